/*
 * Corner treatment that draws a straight diagonal cut instead of an arc, with its length given by
 * interpolation times angle.
 */
package shape;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class EdgeTreatment extends CornerTreatment {
    @Override
    public final void getCornerPath(float angle, float interpolation, ShapePath shapePath) {
        shapePath.reset(0.0f, interpolation * angle, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = (double) interpolation;
        // Because sin(90°) is 1 and sin(0°) is 0, the path runs from (0, interpolation*angle) to
        // (interpolation*angle, 0).
        float x = (float) (sin * d * ((double) angle));
        float y = (float) (Math.sin(Math.toRadians(0.0f)) * d * ((double) angle));
        shapePath.lineTo(x, y);
    }

    public EdgeTreatment() {
        super();
    }
}
