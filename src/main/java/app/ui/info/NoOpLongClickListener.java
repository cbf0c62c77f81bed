/*
 * Long-click listener that ignores every long press and returns false, leaving the press
 * unconsumed.
 */
package app.ui.info;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {
   @Override
   public final boolean onLongClick(View view) {
      return false;
   }
}
