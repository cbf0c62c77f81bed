/*
 * Holds one comment row's binding so CommentAdapter can set its text views on each bind; the
 * binding's root becomes the item view.
 */
package app.comments;

import androidx.appcompat.widget.LinearLayoutCompat;

import databinding.CommentItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final CommentItemBinding binding;

    public CommentViewHolder(CommentItemBinding commentItemBinding) {
        super((LinearLayoutCompat) commentItemBinding.root);
        this.binding = commentItemBinding;
    }
}
