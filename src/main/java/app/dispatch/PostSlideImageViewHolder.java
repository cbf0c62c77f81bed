/*
 * Holds an image slide's view binding together with the default image quality and the tap callback
 * the adapter hands it. The binding's root becomes the item view. onBindViewHolder, the Glide
 * ready listener and the progress callback all reach the photo view and progress indicator through
 * this binding. Construction rejects a null quality or callback.
 */
package app.dispatch;

import app.dao.TransitionController;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.mute.TapCallback;

import app.settings.ImageQuality;

import kotlin.jvm.internal.Intrinsics;

public final class PostSlideImageViewHolder extends SlideViewHolder {
    public final TransitionController binding;
    public final ImageQuality quality;
    public final TapCallback onTap;

    public PostSlideImageViewHolder(TransitionController transitionController, ImageQuality imageQuality, TapCallback tapCallback) {
        super((ConstraintLayout) transitionController.root);
        Intrinsics.checkNotNullParameter(imageQuality, "quality");
        Intrinsics.checkNotNullParameter(tapCallback, "onTap");
        Intrinsics.checkNotNullExpressionValue((ConstraintLayout) transitionController.root, "getRoot(...)");
        this.binding = transitionController;
        this.quality = imageQuality;
        this.onTap = tapCallback;
    }
}
