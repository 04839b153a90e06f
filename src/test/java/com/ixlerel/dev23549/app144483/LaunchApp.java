/*
 * The app's start under Robolectric: does what a launcher does (resolves the MAIN/LAUNCHER
 * activity through the PackageManager and starts it), then prints what the screen shows.
 * Run with the README's start command.
 */
package com.ixlerel.dev23549.app144483;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /** Starts the launcher screen as the home screen would, and returns it. */
    static Activity launch() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        Intent start = new Intent(main).setClassName(context, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(type, start).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity home = launch();
        WebView webView = home.findViewById(R.id.webView1);
        System.out.println("Screen:  " + home.getClass().getSimpleName());
        System.out.println("Toolbar: " + home.getActionBar().getTitle());
        System.out.println("Loaded:  " + shadowOf(webView).getLastLoadedUrl());
    }
}
