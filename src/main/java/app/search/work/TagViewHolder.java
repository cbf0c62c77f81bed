/*
 * Row holder that keeps the inflated tag layout binding, so binding code reaches the tag TextView
 * and root directly.
 */
package app.search.work;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.recyclerview.widget.RecyclerView;

import databinding.TagLayoutBinding;

public final class TagViewHolder extends RecyclerView.ViewHolder {

    public final TagLayoutBinding binding;

    public TagViewHolder(TagLayoutBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
