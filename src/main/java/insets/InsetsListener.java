/*
 * Moves a view inside the area left by the system bars and the display cutout by setting its
 * margins to their combined insets, whatever the kind.
 */
package insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Kind 5 keeps the server edit screen clear of the system bars and the display cutout. */
public final class InsetsListener implements OnApplyWindowInsetsListener {
  public final int kind;

  public InsetsListener(int kind) {
    this.kind = kind;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
    Insets inset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
    // The view's layout params must be margin params, or this cast throws.
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
    params.setMargins(inset.left, inset.top, inset.right, inset.bottom);
    v.setLayoutParams(params);
    // Consumed insets reach none of the view's children, so they add no padding of their own.
    return WindowInsetsCompat.CONSUMED;
  }
}
