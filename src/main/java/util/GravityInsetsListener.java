/*
 * Pads a view on the sides named by a list of gravity constants so that its content clears the
 * system window insets. For each entry it sets that side's padding to the current inset plus the
 * matching InitialPadding value and leaves the other sides as they are. Entries it does not
 * recognise are skipped, and the insets are returned unchanged.
 */
package util;

import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class GravityInsetsListener implements View.OnApplyWindowInsetsListener {
   public final int[] gravities;
   public final InitialPadding initialPadding;

   public GravityInsetsListener(int[] gravities, InitialPadding initialPadding) {
      this.gravities = gravities;
      this.initialPadding = initialPadding;
   }

   @Override
   public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
      int[] gravities = this.gravities;
      Intrinsics.checkNotNullParameter(gravities, "$gravities");
      InitialPadding initialPadding = this.initialPadding;
      Intrinsics.checkNotNullParameter(initialPadding, "$initialPadding");
      int length = gravities.length;
      int index = 0;

      // 3/8388611 are LEFT/START, 5/8388613 RIGHT/END, 48 TOP and 80 BOTTOM
      while (index < length) {
         // Adding the initial padding rather than the current padding keeps repeated dispatches
         // from piling up. For example, a top inset of 63 with an initial top of 16 gives a top
         // padding of 79 every time.
         int gravity = gravities[index];
         index++;
         // Both 3 and 8388611 fail every test below and reach the left-padding code at the end of
         // the loop body.
         if (gravity != 3) {
            if (gravity == 5) {
               Intrinsics.checkNotNullExpressionValue(view, "v");
               int right = insets.getSystemWindowInsetRight() + initialPadding.right;
               view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), right, view.getPaddingBottom());
               continue;
            }

            if (gravity == 48) {
               Intrinsics.checkNotNullExpressionValue(view, "v");
               int top = insets.getSystemWindowInsetTop() + initialPadding.top;
               view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
               continue;
            }

            if (gravity == 80) {
               Intrinsics.checkNotNullExpressionValue(view, "v");
               int bottom = insets.getSystemWindowInsetBottom() + initialPadding.bottom;
               view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
               continue;
            }

            // START and END map to absolute left and right, so layout direction is not taken into
            // account.
            if (gravity != 8388611) {
               if (gravity != 8388613) {
                  // Any other value, such as a center gravity, leaves the padding untouched.
                  continue;
               }

               Intrinsics.checkNotNullExpressionValue(view, "v");
               int right = insets.getSystemWindowInsetRight() + initialPadding.right;
               view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), right, view.getPaddingBottom());
               continue;
            }
         }

         // Reached only for 3 or 8388611.
         Intrinsics.checkNotNullExpressionValue(view, "v");
         int left = insets.getSystemWindowInsetLeft() + initialPadding.left;
         view.setPadding(left, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
      }

      return insets;
   }
}
