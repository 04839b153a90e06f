/*
 * Stand-in for the Android support library's ContextCompat: only the members this app calls,
 * handing on to the framework.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
