/*
 * Re-syncs a behavior's dependent view with an expandable button just before the next draw. The
 * callback unregisters itself, and only if the behavior's currentState still equals the state
 * captured at construction does it call onExpandedStateChange with the button's current expanded
 * flag.
 */
package app.behavior;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableWidget;

public final class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final ExpandableBehavior behavior;
   public final View view;
   public final int expandedState;
   public final ExpandableWidget button;

   public ExpandableBehaviorPreDrawListener(ExpandableBehavior behavior, View view, int expandedState, ExpandableWidget button) {
      this.behavior = behavior;
      this.view = view;
      this.expandedState = expandedState;
      this.button = button;
   }

   @Override
   public final boolean onPreDraw() {
      // Removing itself first makes the callback run once per registration, whatever the state
      // check decides.
      this.view.getViewTreeObserver().removeOnPreDrawListener(this);
      if (this.behavior.currentState == this.expandedState) {
         ExpandableBehavior behavior = this.behavior;
         ExpandableWidget button = this.button;
         // The cast fails with ClassCastException unless the widget is a FloatingActionButton;
         // false asks for the change without animation.
         behavior.onExpandedStateChange((View)button, this.view, ((FloatingActionButton)button).expandableWidgetHelper.expanded, false);
      }

      // Returning false cancels the current drawing pass, so the view is drawn again with the
      // updated state.
      return false;
   }
}
