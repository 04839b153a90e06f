/*
 * Starts other apps and the app's own screens for links.
 */
package com.ixlerel.dev23549.app144483;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentHelper {
    static final String NAVIGATION_PAGE = "com.ixlerel.dev23549.app144483.NAVIGATION_PAGE";

    /** Opens the URL in another app; ActivityNotFoundException is left to the caller. */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The intent for an sms or smsto link. */
    public static Intent createIntent(Uri uri, String scheme) {
        return new Intent("smsto".equals(scheme) ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, uri);
    }

    /** Opens andromo://Screen[/page.html]; false when there is no such screen. */
    public static boolean openAppUri(Activity activity, Uri uri) {
        try {
            Class<?> screen = Class.forName(IntentHelper.class.getPackage().getName() + "." + uri.getHost());
            Intent intent = new Intent(activity, screen);
            String page = uri.getPath();
            if (page != null && !page.isEmpty()) {
                intent.putExtra(NAVIGATION_PAGE, page);
            }
            activity.startActivity(intent);
            return true;
        } catch (ClassNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /** Setting a wallpaper is not switched off for this app. */
    public static boolean isWallpaperDisabled() {
        return false;
    }
}
