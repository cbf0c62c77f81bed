/*
 * Keeps the paints, path and derived colors used to draw shadows. setBaseColor turns one color
 * into three alpha variants and applies the first to shadowPaint; the constructor starts from
 * opaque black.
 */
package app.ui.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {

  /**
   * Color arrays start zero-filled, while the position arrays hold 3 and 4 stops to match their
   * lengths.
   */
  public static final int[] AMBIENT_COLORS =
      new int[3];
  public static final float[] AMBIENT_POSITIONS = new float[]{0.0f, 0.5f, 1.0f};

  public static final int[] SPOT_COLORS =
      new int[4];
  public static final float[] SPOT_POSITIONS = new float[]{0.0f, 0.0f, 0.5f, 1.0f};

  public final Path path = new Path();
  public final Paint clearPaint = new Paint();
  public final Paint shadowPaint = new Paint();
  public final Paint fillPaint;
  public final Paint blurPaint;

  public int shadowAlpha;
  public int penumbraAlpha;
  public int umbraAlpha;

  public ShadowPainter() {
    // Can run before fillPaint is assigned because it only touches shadowPaint, which its field
    // initializer has already created.
    setBaseColor(0xff000000);
    clearPaint.setColor(0);

    fillPaint = new Paint(Paint.DITHER_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    // Copied after fillPaint is configured, so blurPaint inherits the dither flag and FILL style.
    blurPaint = new Paint(fillPaint);
  }

  public final void setBaseColor(int color) {
    // Keeps the RGB and replaces the alpha, e.g. black gives 0x44000000, 0x14000000 and
    // 0x00000000.
    shadowAlpha = ColorUtils.setAlphaComponent(color, 0x44);
    penumbraAlpha = ColorUtils.setAlphaComponent(color, 0x14);
    umbraAlpha = ColorUtils.setAlphaComponent(color, 0);
    shadowPaint.setColor(shadowAlpha);
  }
}
