/*
 * How the galleries hand a photo to a wallpaper app.
 */
package com.ixlerel.dev23549.app144483;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

public class SetWallpaperHelper {
    /** The set-as chooser (ACTION_ATTACH_DATA) needs API 9. */
    public static boolean isChooserSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    /** The app ships no picker of its own to fall back on when no app takes the chooser. */
    public static boolean hasFallbackHandler() {
        return false;
    }

    /** Opens the system's wallpaper picker. */
    public static void startFallback(Activity activity) {
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), null));
    }
}
