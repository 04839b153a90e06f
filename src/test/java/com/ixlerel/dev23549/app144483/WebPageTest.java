package com.ixlerel.dev23549.app144483;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toolbar;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of every web page, each page reached from the app's start. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebPageTest {
    /**
     * open returns the launched screen unchanged when asked for this page with an empty path; with
     * any other path even this page goes through a link.
     */
    static final String HOME = "Custompage_1580271900_360f6e73c3";
    /** The pages whose code refuses a ".." segment in the navigation page. */
    static final List<String> REFUSE_PARENT_SEGMENT = Arrays.asList("Custompage_1580280201_30bf3840ff",
            "Custompage_1580720367_7dd2d67e85", "Custompage_1580971687_e9e6e67307");

    /**
     * Each row becomes the one constructor argument of a test instance, and name = "{0}" labels
     * each run with its page name.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> pages() {
        return Arrays.asList(new Object[][] {
                {HOME},
                {"Custompage_1580280069_c8ab3a68c8"},
                {"Custompage_1580280148_c0e07690e5"},
                {"Custompage_1580280201_30bf3840ff"},
                {"Custompage_1580458568_7973b5e13e"},
                {"Custompage_1580458844_62063358fd"},
                {"Custompage_1580718402_887dbd246a"},
                {"Custompage_1580720250_4c0097cac8"},
                {"Custompage_1580720367_7dd2d67e85"},
                {"Custompage_1580720546_211c3598c5"},
                {"Custompage_1580721165_a740dc8e46"},
                {"Custompage_1580749393_335cb069c3"},
                {"Custompage_1580749630_3db4f4b58b"},
                {"Custompage_1580749683_b934802655"},
                {"Custompage_1580749817_fad02b482f"},
                {"Custompage_1580749921_80c410d246"},
                {"Custompage_1580971687_e9e6e67307"},
                {"Custompage_1580971878_4c3d88eb90"},
                {"Custompage_1580971966_48052a48e3"},
        });
    }

    private final String page;
    /**
     * The fields below are filled again by setUp before every test, so no test sees another's
     * screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity activity;
    private WebView webView;
    private WebViewClient client;

    public WebPageTest(String page) {
        this.page = page;
    }

    /** Opens the page as a user would: the launcher screen, then its link to the page. */
    static Activity open(String page, String path) throws Exception {
        Activity home = LaunchApp.launch();
        // Only HOME with no path skips the link, because the launched screen already shows it.
        if (page.equals(HOME) && path.isEmpty()) {
            return home;
        }
        WebView homeView = home.findViewById(R.id.webView1);
        assertTrue(shadowOf(homeView).getWebViewClient().shouldOverrideUrlLoading(homeView, "andromo://" + page + path));
        // getNextStartedActivity removes and returns the intent the link started; null means no
        // screen was started, which the next line reports.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull("no screen started for " + page, intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private String string(String suffix) {
        // Looks up the string resource named page + suffix, for example page + "_activity_title".
        // A name that is absent gives id 0, and getString then throws Resources.NotFoundException.
        return app.getString(app.getResources().getIdentifier(page + suffix, "string", app.getPackageName()));
    }

    private String indexUrl() {
        return "file:///android_asset/" + page + "/index.html";
    }

    @Before
    public void setUp() throws Exception {
        // An empty path, so every test starts on the page's index.
        activity = open(page, "");
        webView = activity.findViewById(R.id.webView1);
        client = shadowOf(webView).getWebViewClient();
    }

    private boolean click(String url) {
        return client.shouldOverrideUrlLoading(webView, url);
    }

    private void noAppAnswers() {
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no registered activity resolves, as a device with no matching app would.
        shadowOf(app).checkActivities(true);
    }

    @Test
    public void opensWithTitleIndexAndUp() {
        assertEquals(string("_activity_title"), activity.getActionBar().getTitle());
        assertEquals(indexUrl(), string("_webview_content"));
        assertEquals(indexUrl(), shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.contentAdLayout).getVisibility());
        // The DISPLAY_HOME_AS_UP bit decides whether the up arrow shows.
        boolean up = (activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        assertEquals(!page.equals(HOME), up);
        if (up) {
            shadowOf(activity).clickMenuItem(android.R.id.home);
            // getShortClassName gives ".Name" relative to the package, so substring(1) drops the
            // dot before comparing with the page name. Pressing up must start HOME and finish this
            // screen.
            assertEquals(HOME, shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName().substring(1));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void appLinksOpenOtherAppsWithTheTappedTarget() {
        // True here means the client handled the URL by starting another app rather than loading
        // it.
        assertTrue(click("tel:555-0100"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getData().toString());
        // Each of these must become ACTION_VIEW with the exact URL as its data, while tel: becomes
        // ACTION_DIAL.
        for (String url : new String[] {"mailto:a@b.org", "geo:0,0?q=Paris", "market://details?id=x.y", "vnd.youtube:abc"}) {
            assertTrue(url, click(url));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(url, Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getData().toString());
        }
    }

    @Test
    public void appLinksWithNoAppShowThePagesToast() {
        noAppAnswers();
        String[][] cases = {
                {"tel:555-0100", "dialer_not_available"},
                {"mailto:a@b.org", "no_email_clients_configured"},
                {"geo:0,0", "no_app_found_to_open_map_location"},
                {"market://details?id=x.y", "no_app_found_to_open_market_link"},
                {"vnd.youtube:abc", "no_app_found_to_open_url"},
        };
        // The string resource named in c[1] must equal the latest toast; the URL is the message
        // shown if the assertion fails.
        for (String[] c : cases) {
            assertTrue(click(c[0]));
            int id = app.getResources().getIdentifier(c[1], "string", app.getPackageName());
            assertEquals(c[0], app.getString(id), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void webLinksStayOtherLinksLeave() {
        for (String url : new String[] {"http://example.org/", "https://example.org/a", "file:///android_asset/x.html"}) {
            // False leaves http, https and asset URLs to the web view, and none of them may start
            // an activity.
            assertFalse(url, click(url));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(click("sms:555-0100"));
        assertEquals("sms:555-0100", shadowOf(activity).getNextStartedActivity().getData().toString());
        // An andromo link to an unknown screen is still handled, and it shows failed_to_open_url
        // formatted with that URL.
        assertTrue(click("andromo://NoSuchScreen"));
        assertEquals(app.getString(R.string.failed_to_open_url, "andromo://NoSuchScreen"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshReloadsTheCurrentPageWithProgress() {
        // Idles the main looper so that work posted during setup has run before the toolbar's menu
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem refresh = toolbar.getMenu().findItem(R.id.refresh);
        String other = "file:///android_asset/" + page + "/other.html";
        // The refresh item's action view is expanded while a page loads and collapsed when it
        // finishes.
        client.onPageStarted(webView, other, null);
        assertTrue(refresh.isActionViewExpanded());
        client.onPageFinished(webView, other);
        assertFalse(refresh.isActionViewExpanded());
        // Loading about:blank changes the last loaded URL. The reload check below can then pass
        // only if refresh reloads the page last started, other.html.
        webView.loadUrl("about:blank");
        assertTrue(activity.onOptionsItemSelected(refresh));
        assertEquals(other, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backWalksTheHistoryFirst() {
        // Two history entries make canGoBack true, so the first back press must be consumed by
        // exactly one goBack, which leaves no history.
        shadowOf(webView).pushEntryToHistory(indexUrl());
        shadowOf(webView).pushEntryToHistory("file:///android_asset/" + page + "/second.html");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(webView.canGoBack());
        // With no history left, the back key no longer calls goBack, so the count stays at 1.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // A gone render process given null detail must still be reported as handled, and the back
        // key must still be consumed after it.
        assertTrue(client.onRenderProcessGone(webView, null));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void loadErrorOfTheCurrentPageOffersRetry() {
        String current = "https://example.org/down";
        client.onPageStarted(webView, current, null);
        // An error for a resource other than the page last started must not raise the dialog.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "down", "https://example.org/other.png");
        assertNull(ShadowDialog.getLatestDialog());
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "down", current);
        // An error for the current page blanks the view with about:blank and shows a dialog whose
        // positive button loads that page again.
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet connection", shadowOf(dialog).getTitle().toString());
        assertNotNull(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so that work posted by the click has run before the URL is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(current, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void downloadsGoToAnAppForTheirType() {
        String url = "https://example.org/a.pdf";
        // The arguments are URL, user agent, an empty content disposition, MIME type and length
        // 10. A typed VIEW intent is expected when an app resolves it.
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "ua", "", "application/pdf", 10);
        Intent typed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, typed.getAction());
        assertEquals(Uri.parse(url), typed.getData());
        assertEquals("application/pdf", typed.getType());

        // With checkActivities on, only the registered browser resolves anything. Its https VIEW
        // filter names no MIME type, so the application/x-none intent cannot resolve, and a plain
        // intent carrying no type is expected instead.
        noAppAnswers();
        ComponentName browser = new ComponentName("browser", "browser.Browser");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, links);
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "ua", "", "application/x-none", 10);
        Intent plain = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(url), plain.getData());
        assertNull(plain.getType());
    }

    @Test
    public void navigationPageAndSavedStateAreLoaded() throws Exception {
        Activity paged = open(page, "/page.html");
        assertEquals("file:///android_asset/" + page + "/page.html",
                shadowOf((WebView) paged.findViewById(R.id.webView1)).getLastLoadedUrl());
        Activity outside = open(page, "/../x.html");
        // Pages in REFUSE_PARENT_SEGMENT fall back to their index for a ".." path; the others load
        // the URL as given.
        String expected = REFUSE_PARENT_SEGMENT.contains(page) ? indexUrl() : "file:///android_asset/" + page + "/../x.html";
        assertEquals(expected, shadowOf((WebView) outside.findViewById(R.id.webView1)).getLastLoadedUrl());

        shadowOf(webView).pushEntryToHistory(indexUrl());
        shadowOf(webView).pushEntryToHistory("file:///android_asset/" + page + "/saved.html");
        Bundle state = new Bundle();
        // Saves the state of the open screen while saved.html is the current history entry.
        // setup(state) then passes that state to a new screen built from the same class and
        // intent.
        new Instrumentation().callActivityOnSaveInstanceState(activity, state);
        Activity restored = Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
        WebView restoredView = restored.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/" + page + "/saved.html", restoredView.copyBackForwardList().getCurrentItem().getUrl());
    }

    @Test
    public void geolocationPromptIsRefused() {
        // answer starts true, so a callback that is never called fails the test. The callback
        // stores false only when it gets this origin with both allow and retain false.
        boolean[] answer = {true};
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.org",
                (origin, allow, retain) -> answer[0] = allow || retain || !origin.equals("https://example.org"));
        assertFalse(answer[0]);
    }
}
