/*
 * Stand-in: the support library's MenuItemCompat under its release build's name.
 */
package android.support.v4.view;

public class g extends MenuItemCompat {
}
