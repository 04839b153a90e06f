/*
 * Reads the theme the app runs with.
 */
package com.ixlerel.dev23549.app144483;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public class ThemeHelper {
    /**
     * The application theme resource id from the manifest, 0 if none is set.
     */
    public static int getThemeId(Context context) {
        return context.getApplicationInfo().theme;
    }

    public static int getWindowColor(Context context) {
        // Reads colorBackground from the context's theme, white if unset; finally recycles the
        // array even when reading throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        try {
            return a.getColor(0, Color.WHITE);
        } finally {
            a.recycle();
        }
    }
}
