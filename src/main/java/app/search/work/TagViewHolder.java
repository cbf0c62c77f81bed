package app.search.work;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.recyclerview.widget.RecyclerView;

public final class TagViewHolder extends RecyclerView.ViewHolder {

    public final kotlinx.coroutines.flow.x_2 binding;

    public TagViewHolder(kotlinx.coroutines.flow.x_2 binding) {
        // The item view is the binding's LinearLayoutCompat.
        super((LinearLayoutCompat) binding.g);
        this.binding = binding;
    }
}
