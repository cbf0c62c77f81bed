/*
 * Link movement method for TextView that catches exceptions thrown while a touch is handled, so
 * they do not propagate to the caller. Its single instance is created lazily through
 * LinkMovementMethodFactory on the first read of INSTANCE.
 */
package util;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class SafeLinkMovementMethod extends LinkMovementMethod {
   /**
    * Holds the shared instance; getValue builds it on first call and returns the same object
    * afterwards.
    */
   public static final Lazy INSTANCE;

   static {
      LinkMovementMethodFactory factory = LinkMovementMethodFactory.INSTANCE;
      INSTANCE = LazyKt.lazy(factory);
   }

   @Override
   public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
      Intrinsics.checkNotNullParameter(widget, "widget");
      Intrinsics.checkNotNullParameter(buffer, "buffer");
      Intrinsics.checkNotNullParameter(event, "event");
      // A failing link handler still counts the touch as handled.
      boolean handled = true;
      try {
         // When no exception occurs, the superclass result is returned as is.
         handled = super.onTouchEvent(widget, buffer, event);
      } catch (Exception e) {
      }

      return handled;
   }
}
