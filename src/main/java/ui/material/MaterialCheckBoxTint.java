/*
 * Check box that can tint its button from the Material theme. setUseMaterialThemeColors(true)
 * applies a four-state tint list built from the theme's activated, surface and on-surface colours;
 * false removes the button tint. onAttachedToWindow applies the theme tint again when the flag is
 * set but the button has no tint.
 */
package ui.material;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.color.MaterialColors;

public final class MaterialCheckBoxTint extends AppCompatCheckBox {
    /**
     * ColorStateList takes the first matching row, and a negated attribute means that state must
     * be absent. The rows line up with colors[0..3]: enabled checked, enabled unchecked, disabled
     * checked, disabled unchecked.
     */
    public static final int[][] STATE_COLORS = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialCheckBoxTint(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use only; afterwards the cached list is returned even if the theme
        // colours would now differ.
        if (this.tintList == null) {
            int[] colors = new int[STATE_COLORS.length];
            int checkedColor = MaterialColors.getColor(this, androidx.appcompat.R.attr.colorControlActivated);
            int uncheckedColor = MaterialColors.getColor(this, com.google.android.material.R.attr.colorSurface);
            int baseColor = MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnSurface);
            // layer puts the second colour over the base at the given alpha. Enabled checked shows
            // the activated colour fully, enabled unchecked shows surface at 0.54, and both
            // disabled states show surface at 0.38.
            colors[0] = MaterialColors.layer(baseColor, checkedColor, 1.0f);
            colors[1] = MaterialColors.layer(baseColor, uncheckedColor, 0.54f);
            colors[2] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            colors[3] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            this.tintList = new ColorStateList(STATE_COLORS, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies only when no tint is set, so a tint set elsewhere is not replaced.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
