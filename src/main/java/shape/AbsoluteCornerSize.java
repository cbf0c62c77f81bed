/*
 * Corner size that reports the same fixed value whatever bounds it is given, with value-based
 * equality on that value.
 */
package shape;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return this.size;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares floats with ==, so NaN sizes are never equal while 0.0f and -0.0f are.
        return !(o instanceof AbsoluteCornerSize) ? false : this.size == ((AbsoluteCornerSize) o).size;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
