/*
 * Holds a video slide's root and its player view, both set once in the constructor.
 */
package databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/** View binding of a video slide (R.layout.main_slide_video). */
public final class VideoSlideBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * The PlayerView that shows the slide's video.
     */
    public final PlayerView player;

    public VideoSlideBinding(CoordinatorLayout root, PlayerView player) {
        this.root = root;
        this.player = player;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
