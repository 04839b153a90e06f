/*
 * Stand-in for the Android support library's FragmentManager: hands the activity's framework
 * FragmentManager on to the pager adapter.
 */
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager framework;

    FragmentManager(android.app.FragmentManager framework) {
        this.framework = framework;
    }
}
