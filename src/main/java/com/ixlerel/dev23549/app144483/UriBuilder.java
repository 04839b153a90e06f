/*
 * Readies a link's Uri for the intent that hands it to another app.
 */
package com.ixlerel.dev23549.app144483;

import android.net.Uri;

public class UriBuilder {
    /** The link's Uri for its intent; the code travels with the call and is not read. */
    public static Uri build(Uri uri, int code) {
        return uri;
    }

    /** The Uri another app is given for a link the WebView does not load. */
    public static Uri toExternalUri(Uri uri) {
        if (uri.getScheme() == null) {
            throw new IllegalArgumentException("No scheme: " + uri);
        }
        return uri.normalizeScheme();
    }
}
