/*
 * Corner size that shifts another corner size by a fixed offset and floors the result at zero.
 * Equality and hashing use the innermost wrapped size plus the summed offset.
 */
package shape;

import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class AdjustedCornerSize implements CornerSize {
    public final CornerSize wrapped;
    public final float adjustment;

    public AdjustedCornerSize(float adjustment, CornerSize delegate) {
        // Flatten nested adjustments into a single one around the innermost size.
        while (delegate instanceof AdjustedCornerSize) {
            // For example, an offset of 2 around an offset of -3 around size S becomes one offset
            // of -1 around S.
            adjustment += ((AdjustedCornerSize) delegate).adjustment;
            delegate = ((AdjustedCornerSize) delegate).wrapped;
        }
        this.wrapped = delegate;
        this.adjustment = adjustment;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // If the wrapped size is 10, an adjustment of -4 gives 6, while -15 gives -5, which is
        // clamped to 0.
        return Math.max(0.0f, this.wrapped.getCornerSize(bounds) + this.adjustment);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return !(o instanceof AdjustedCornerSize) ? false : this.wrapped.equals(((AdjustedCornerSize) o).wrapped) && this.adjustment == ((AdjustedCornerSize) o).adjustment;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.wrapped, Float.valueOf(this.adjustment)});
    }
}
