/*
 * Tells the kinds of link apart and names them for messages.
 */
package com.ixlerel.dev23549.app144483;

import android.net.Uri;

public class UriUtils {
    /** The longest text a toast shows of a link. */
    static final int MAX_DISPLAY_LENGTH = 60;

    /** An in-app link, andromo://Screen[/page.html]. */
    public static boolean isAppUri(Uri uri) {
        return "andromo".equals(uri.getScheme());
    }

    /** http, https and file links stay in the WebView. */
    public static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme);
    }

    /** The tel: Uri rebuilt from the link's number, as the dialer takes it. */
    public static Uri toDialUri(Uri uri) {
        String number = uri.getSchemeSpecificPart();
        if (number.startsWith("//")) {
            number = number.substring(2);
        }
        return Uri.fromParts("tel", number, null);
    }

    public static String getDisplayUrl(Uri uri) {
        return Uri.decode(uri.toString());
    }

    public static String formatForDisplay(String text) {
        if (text == null || text.length() <= MAX_DISPLAY_LENGTH) {
            return text;
        }
        return text.substring(0, MAX_DISPLAY_LENGTH - 3) + "...";
    }
}
