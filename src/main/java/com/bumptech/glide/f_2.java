package com.bumptech.glide;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Base of the API request classes (GetTag, GetTags, GetTagsSummary, GetComments, SearchTag); it
 * also holds Material's colour helpers under the names the code calls them by.
 */
public abstract class f_2 {
    public static int C(View view, int colorAttribute) {
        return MaterialColors.getColor(view, colorAttribute);
    }

    public static int H(int backgroundColor, float overlayAlpha, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
