package work

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Mode 0 hides the view when it has faded out; mode 1 shows it as it starts fading in. */
class FadeListener(private val target: View, private val mode: Int) : AnimatorListenerAdapter() {
    /**
     * A mode other than 0 or 1 never changes visibility. Showing the view at start makes the
     * fade-in visible.
     */
    override fun onAnimationStart(animation: Animator) {
        if (mode == 1) target.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        if (mode == 0) target.visibility = View.GONE
    }
}
