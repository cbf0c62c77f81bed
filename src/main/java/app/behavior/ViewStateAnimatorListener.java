/*
 * Adjusts a view when an animation starts and ends, in one of two modes chosen by the constructor.
 * Mode 0 shows the view at the start if it is to become visible and hides it at the end otherwise.
 * Mode 1 reuses visible as a flag meaning that it switched on a hardware layer at start, so the
 * end can restore full transition alpha and drop only that layer.
 */
package app.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewStateAnimatorListener extends AnimatorListenerAdapter {
   // 0 toggles visibility, 1 restores alpha and the hardware layer
   public final int mode;
   public boolean visible;
   public final View view;

   public ViewStateAnimatorListener(View view, boolean visible) {
      this.mode = 0;
      this.visible = visible;
      this.view = view;
   }

   public ViewStateAnimatorListener(View view) {
      this.mode = 1;
      this.visible = false;
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.mode) {
      case 0:
         if (!this.visible) {
            // 4 is View.INVISIBLE, so the hidden view keeps its layout space.
            this.view.setVisibility(4);
         }
         return;
      default:
         View view = this.view;
         view.setTransitionAlpha(1.0F);
         if (this.visible) {
            // 0 is LAYER_TYPE_NONE; a layer the view already had before the animation is left in
            // place.
            view.setLayerType(0, null);
         }
         return;
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      View view = this.view;
      switch(this.mode) {
      case 0:
         if (this.visible) {
            view.setVisibility(0);
         }
         return;
      default:
         if (ViewCompat.hasOverlappingRendering(view) && view.getLayerType() == 0) {
            this.visible = true;
            // 2 is LAYER_TYPE_HARDWARE, set only for views with overlapping rendering that have no
            // layer yet.
            view.setLayerType(2, null);
         }
         return;
      }
   }
}
