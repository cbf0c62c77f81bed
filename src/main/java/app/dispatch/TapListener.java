package app.dispatch;

import android.view.View;

import com.github.chrisbanes.photoview.OnViewTapListener;

/** Taps on an image slide (kind 0) go to the slide's tap callback. */
public final class TapListener implements OnViewTapListener {
    public final int kind;
    public final PostSlideImageViewHolder holder;

    public TapListener(int kind, PostSlideImageViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Every tap runs onTap, wherever it lands on the image.
        holder.onTap.invoke();
    }
}
