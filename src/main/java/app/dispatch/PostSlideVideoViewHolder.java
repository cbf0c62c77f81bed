/*
 * Holds the binding, tap callback and video player of one video slide, which click listeners reach
 * through these public fields.
 */
package app.dispatch;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import player.VideoPlayer;

import databinding.VideoSlideBinding;

import app.mute.TapCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PostSlideVideoViewHolder extends SlideViewHolder {
    public final VideoSlideBinding binding;
    public final TapCallback onTap;
    /**
     * Left null by the constructor and assigned later; the volume toggle throws if it is still
     * unset.
     */
    public VideoPlayer player;

    public PostSlideVideoViewHolder(final VideoSlideBinding binding,
                                    final TapCallback onTap) {
        super((CoordinatorLayout) binding.root);
        Intrinsics.checkNotNullParameter(onTap, "onTap");
        this.binding = binding;
        this.onTap = onTap;
        View root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    }
}
