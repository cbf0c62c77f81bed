/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves: an
 * ImageView that reports taps to an OnViewTapListener, without the pinch zoom of the real one.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        // The listener gets the view's centre rather than the tap point PhotoView reports.
        setOnClickListener(listener == null ? null : v -> listener.onViewTap(v, getWidth() / 2f, getHeight() / 2f));
    }
}
