/*
 * Stand-in for the Android support library's MenuItemCompat under its release build's names:
 * b shows an item's collapsible action view, a collapses it again.
 */
package android.support.v4.view;

import android.view.MenuItem;

public class MenuItemCompat {
    public static boolean a(MenuItem item) {
        return item.collapseActionView();
    }

    public static boolean b(MenuItem item) {
        return item.expandActionView();
    }
}
