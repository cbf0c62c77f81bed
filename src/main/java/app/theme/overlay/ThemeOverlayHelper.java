/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute, or returns the
 * input context when no overlay applies. The overlay id comes from the attribute set and the
 * default style. The view's own theme attribute is then layered over that overlay.
 */
package app.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayHelper {
   /**
    * Index 0 is the platform theme attribute and index 1 the AppCompat one. The platform value
    * wins when both are set.
    */
   public static final int[] themeAttrs = new int[]{android.R.attr.theme, androidx.appcompat.R.attr.theme};
   public static final int[] overlayAttrs = new int[]{com.google.android.material.R.attr.materialThemeOverlay};

   public static Context applyThemeOverlay(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
      TypedArray array = context.obtainStyledAttributes(set, overlayAttrs, defStyleAttr, defStyleRes);
      int overlayId = array.getResourceId(0, 0);
      array.recycle();
      boolean alreadyApplied;
      // Avoids wrapping twice: passing in a context returned earlier with the same overlay gives
      // that context back as is.
      if (context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == overlayId) {
         alreadyApplied = true;
      } else {
         alreadyApplied = false;
      }

      if (overlayId != 0 && !alreadyApplied) {
         ContextThemeWrapper themed = new ContextThemeWrapper(context, overlayId);
         TypedArray themeArray = context.obtainStyledAttributes(set, themeAttrs);
         int themeId = themeArray.getResourceId(0, 0);
         int fallbackThemeId = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         if (themeId == 0) {
            themeId = fallbackThemeId;
         }

         if (themeId != 0) {
            // Applied with force true so values from the view's own theme replace matching overlay
            // values.
            themed.getTheme().applyStyle(themeId, true);
         }

         return themed;
      } else {
         return context;
      }
   }
}
