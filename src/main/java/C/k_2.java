package C;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** A colour resource in a theme, under the name the code calls it by. */
public final class k_2 {
    public static int a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }
}
