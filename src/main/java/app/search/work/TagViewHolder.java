package app.search.work;

import androidx.appcompat.widget.LinearLayoutCompat;

import recycler.ItemHolder;

public final class TagViewHolder extends ItemHolder {

    public final kotlinx.coroutines.flow.x_2 binding;

    public TagViewHolder(kotlinx.coroutines.flow.x_2 binding) {
        // The item view is the binding's LinearLayoutCompat.
        super((LinearLayoutCompat) binding.g);
        this.binding = binding;
    }
}
