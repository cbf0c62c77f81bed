/*
 * Listens to one image slide's Glide load and hides the slide's progress indicator once the
 * drawable is ready. It keeps the holder it was given at bind time, so each bind creates a new
 * instance for its own request.
 */
package app.dispatch;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class SlideHolderRef implements RequestListener<Drawable> {
    public final PostSlideImageViewHolder holder;

    public SlideHolderRef(PostSlideImageViewHolder holder) {
        this.holder = holder;
    }

    /** A finished image hides the slide's progress; a failed one keeps it, and Glide shows no image. */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ((CircularProgressIndicator) holder.binding.state).setVisibility(View.GONE);
        // Returning false lets Glide go on to place the drawable into the photo view.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide's defaults.
        return false;
    }
}
