/*
 * Stand-in: the support library's ContextCompat under its release build's name.
 */
package android.support.v4.content;

public class a_2 extends ContextCompat {
}
