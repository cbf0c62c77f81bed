/*
 * Holds one post card in a RecyclerView grid, together with what binding it needs: a click
 * listener, a grid mode, an image quality and two flags. The card's root MaterialCardView becomes
 * the item view. The listener, grid mode and quality are checked for null when the holder is
 * built.
 */
package app.saved.coroutines;

import com.google.android.material.card.MaterialCardView;

import app.dao.PostCardBinding;
import click.PostClickListener;
import app.settings.GridMode;
import app.settings.ImageQuality;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class GridPostViewHolder extends RecyclerView.ViewHolder {
    public final PostCardBinding binding;
    public final PostClickListener listener;
    public final GridMode gridMode;
    public final ImageQuality quality;
    public final boolean highlighted;
    public final boolean animated;

    public GridPostViewHolder(PostCardBinding binding,
        PostClickListener listener, GridMode gridMode, ImageQuality quality,
        boolean highlighted, boolean animated) {
        // super must run first, so the cast happens before the null checks; a null binding or a
        // root that is not a MaterialCardView throws here.
        super((MaterialCardView)binding.root);
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(gridMode, "gridMode");
        Intrinsics.checkNotNullParameter(quality, "quality");
        this.binding = binding;
        this.listener = listener;
        this.gridMode = gridMode;
        this.quality = quality;
        this.highlighted = highlighted;
        this.animated = animated;
    }
}
