package app.comments;

import androidx.appcompat.widget.LinearLayoutCompat;

import databinding.CommentItemBinding;

import recycler.ViewHolderBase;

/**
 * Keeps the binding so rows can be rebound without fresh lookups.
 */
public final class CommentViewHolder extends ViewHolderBase {
    public final CommentItemBinding binding;

    public CommentViewHolder(CommentItemBinding commentItemBinding) {
        super((LinearLayoutCompat) commentItemBinding.root);
        this.binding = commentItemBinding;
    }
}
