/*
 * Waits for a view to be attached and then asks once for window insets to be dispatched again. The
 * listener removes itself first, so later attaches do nothing. Variant 0 calls the framework
 * method after a Kotlin null check, and any other variant goes through ViewCompat.
 */
package util;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsRequestOnAttachListener implements View.OnAttachStateChangeListener {
   public final int variant;

   public InsetsRequestOnAttachListener(int variant) {
      this.variant = variant;
   }

   private final void ignoreView(View view) {
   }

   @Override
   public final void onViewAttachedToWindow(View view) {
      int variant = this.variant;
      if (variant != 0) {
         view.removeOnAttachStateChangeListener(this);
         ViewCompat.requestApplyInsets(view);
      } else {
         Intrinsics.checkNotNullParameter(view, "v");
         view.removeOnAttachStateChangeListener(this);
         view.requestApplyInsets();
      }
   }

   @Override
   public final void onViewDetachedFromWindow(View view) {
      // Detaching needs no work; variant 0 only repeats the null check.
      if (this.variant != 0) {
         ;
      } else {
         Intrinsics.checkNotNullParameter(view, "v");
      }
   }
}
