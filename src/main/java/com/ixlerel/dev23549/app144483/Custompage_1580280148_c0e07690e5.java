/*
 * Shows one app page in a WebView and routes each link either into that view or out to another
 * app. onCreate sets up JavaScript, storage, zoom and cookies, then loads an asset page named by
 * an intent extra, a saved WebView state, or a URL from string resources. PageViewClient writes
 * the current page URL and loading flag into activity fields; the refresh menu item and the
 * connection-error dialog read them back. PageChromeClient keeps a pending location prompt in
 * shared fields until onRequestPermissionsResult or a dialog button answers it. The lifecycle
 * methods pass pause and resume on to the WebView and start or stop cookie syncing.
 */
package com.ixlerel.dev23549.app144483;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;


import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage_1580280148_c0e07690e5 extends AndromoActivity {
    /**
     * Both permissions are requested together with request code 1, which is the code
     * onRequestPermissionsResult checks for.
     */
    private static String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * Static, so every instance of this activity shares one checker; isParentReachable asks it
     * about this activity.
     */
    private static AndromoActivity.ParentChecker sharedHelper = new AndromoActivity.ParentChecker();
    WebView webView;
    MenuItem refreshItem;
    /**
     * A value of -1 means the theme has not been looked up yet; onCreate fills it only in that
     * case.
     */
    int themeIndex = -1;
    private int pendingIndex = -1;
    /**
     * When true, handleUrlLoad loads web URIs in the view and opens other URIs in external apps.
     * When false, sms and smsto links go through launchExternalIntent, and an about:blank load
     * replays the last routed link.
     */
    private boolean handleExternalUrls = true;
    /**
     * Set in onPageStarted and cleared in onPageFinished. onCreateOptionsMenu reads it because the
     * menu can be built after a load has already started.
     */
    private boolean pageLoading = false;
    /**
     * Holds the last page that started loading, other than about:blank. It stays null until the
     * first onPageStarted. Refresh reloads it, and showConnectionError reacts only to failures of
     * this exact URL.
     */
    private String currentUrl;
    /**
     * True between onResume and onPause; showConnectionError opens its dialog only while this is
     * set.
     */
    private boolean resumed;
    /**
     * Controls both the WebView geolocation setting in onCreate and whether PageChromeClient asks
     * for location at all; while false, every page prompt is denied.
     */
    private boolean geolocationEnabled = false;
    /**
     * One flag drives four WebView zoom and viewport settings in onCreate.
     */
    private boolean zoomEnabled = true;
    /**
     * A pending page location prompt, kept together with geoOrigin across the system permission
     * request. Both are non-null only while such a request is pending, and
     * onRequestPermissionsResult clears them after answering.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    // Invokes a no-argument WebView method by reflection, ignoring any failure.
    private void callWebViewMethod(String method) {
        if (this.webView != null) {
            // An exception thrown inside the invoked method reaches here wrapped in
            // InvocationTargetException, so it is swallowed as well. A missing method name simply
            // does nothing.
            try {
                Method m = WebView.class.getMethod(method);
                m.invoke(this.webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
            }
        }
    }

    /**
     * Expands the refresh item's action view to show that a load is running; onPageFinished
     * collapses it again. Before the menu exists this does nothing, which is why
     * onCreateOptionsMenu repeats the call when pageLoading is already set.
     */
    protected final void updateRefreshItem() {
        if (this.refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(this.refreshItem);
        }
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1580280148_c0e07690e5_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        // Reachability of the parent screen is delegated to the shared checker under the
        // "material" key.
        return sharedHelper.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against looking the theme up again if the field was already set before this
        // point.
        if (this.themeIndex == -1) {
            this.themeIndex = ThemeHelper.getThemeId(this);
        }
        setToolbarTitle(R.string.Custompage_1580280148_c0e07690e5_activity_title);
        // Must run before the CookieSyncManager.getInstance calls in onResume, onPause and
        // onPageFinished, which fail when no instance was created.
        CookieSyncManager.createInstance(this);
        this.webView = (WebView) findViewById(R.id.webView1);
        this.webView.setWebChromeClient(new PageChromeClient());
        if (this.geolocationEnabled) {
            this.webView.getSettings().setGeolocationEnabled(true);
        }
        this.webView.setWebViewClient(new PageViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // The path is built from the package name; for a package named a.b it becomes
        // /data/data/a.b/databases/.
        this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets HTTPS pages load HTTP content, where the platform allows it.
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Third-party cookies are off by default on Lollipop and later, so they are enabled
            // here for this WebView only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        // ECLAIR_MR1 is API 7, so plugins are switched on from API 8 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        // Hides the on-screen zoom buttons while pinch zoom stays available whenever zoomEnabled
        // is set.
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setSupportZoom(this.zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
        // Downloads are not saved by the WebView. The URL and MIME type go to any app that can
        // view them, and if none exists the bare URL goes to IntentHelper.openUrl.
        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(url), mimeType);
                try {
                    Custompage_1580280148_c0e07690e5.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(Custompage_1580280148_c0e07690e5.this.webView.getContext(), url);
                }
            }
        });
        // getStringExtra returns null when the extra is absent, so the check below tests for both
        // null and empty.
        String navigationPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navigationPage = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
        }
        if (navigationPage != null && !navigationPage.equals("")) {
            this.webView.loadUrl("file:///android_asset/Custompage_1580280148_c0e07690e5".concat(String.valueOf(navigationPage)));
        } else if (savedInstanceState != null) {
            // Puts back the history that onSaveInstanceState wrote, but only when no page was
            // named by the intent.
            this.webView.restoreState(savedInstanceState);
        } else {
            this.webView.loadUrl(getString(R.string.Custompage_1580280148_c0e07690e5_webview_content));
        }
        // The same ad load runs again in onDelayedAdLoad.
        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // Kept so that the page callbacks can expand and collapse this item's action view later.
        this.refreshItem = menu.findItem(R.id.refresh);
        if (this.pageLoading) {
            updateRefreshItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.webView != null) {
            // The null check matters because onRenderProcessGone may already have destroyed the
            // view and cleared the field.
            this.webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key first walks the WebView history and leaves the activity only when there is
        // no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.refresh) {
            return super.onOptionsItemSelected(item);
        }
        if (this.webView != null) {
            // Loading currentUrl instead of calling reload() matters after an error, when the view
            // holds about:blank: refresh then returns to the failed page. reload() is used only
            // when no page has started yet.
            if (this.currentUrl != null) {
                this.webView.loadUrl(this.currentUrl);
            } else {
                this.webView.reload();
            }
        }
        // The refresh item is consumed even when there is no WebView to reload.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's own work through reflection; if the view is null or was destroyed,
        // nothing happens.
        callWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        this.resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = true;
        // Only code 1 with a pending prompt is handled here. Any other result, or a result
        // arriving after the prompt was cleared, goes to the superclass.
        if (requestCode != 1 || this.geoCallback == null || this.geoOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Permission is granted only if every result is PERMISSION_GRANTED. An empty
        // result array, such as one from an interrupted request, counts as a denial.
        if (grantResults.length > 0) {
            int length = grantResults.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    // For example, results {GRANTED, DENIED} stop at index 1 with granted set to
                    // false.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
        } else {
            granted = false;
        }
        // The retain argument is false, so the WebView asks again the next time the page wants
        // location. The fields are then cleared so that a later code-1 result goes to the
        // superclass.
        this.geoCallback.invoke(this.geoOrigin, granted, false);
        this.geoCallback = null;
        this.geoOrigin = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        this.resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.webView != null) {
            // The back/forward list written here is what onCreate hands to restoreState when no
            // page extra is present.
            this.webView.saveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Decides per navigation whether the WebView loads a URL or hands it to another app. It also
     * feeds page state back into the activity fields. lastUrl records the most recently routed
     * link for the about:blank replay in handleUrlLoad.
     */
    final class PageViewClient extends WebViewClient {
        String lastUrl = "";

        private PageViewClient() {
        }

        /**
         * Failures whose URL differs from currentUrl, such as images or scripts, are ignored here.
         * For the main page, the view is replaced with about:blank, which onPageStarted does not
         * store, so Retry can still load the failed URL.
         */
        private void showConnectionError(final WebView webView, String url) {
            if (Custompage_1580280148_c0e07690e5.this.currentUrl != null && Custompage_1580280148_c0e07690e5.this.currentUrl.equals(url)) {
                webView.loadUrl("about:blank");
                // The dialog is skipped while the activity is paused or finishing, since there is
                // no window to show it over.
                if (Custompage_1580280148_c0e07690e5.this.resumed && !Custompage_1580280148_c0e07690e5.this.isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580280148_c0e07690e5.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            if (Custompage_1580280148_c0e07690e5.this.currentUrl != null) {
                                // Retry reads currentUrl when the button is pressed, not when the
                                // dialog was built.
                                webView.loadUrl(Custompage_1580280148_c0e07690e5.this.currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        /**
         * Records the URI as lastUrl before the attempt. Any exception from starting the activity
         * is caught, not only ActivityNotFoundException. A message id of 0 suppresses the toast,
         * and the return value reports whether an app was started.
         */
        private boolean startIntentOrToast(String action, Uri uri, int errMsgResourceId) {
            this.lastUrl = uri.toString();
            try {
                Custompage_1580280148_c0e07690e5.this.startActivity(new Intent(action, uri));
                return true;
            } catch (Exception e) {
                if (errMsgResourceId != 0) {
                    Toast.makeText(Custompage_1580280148_c0e07690e5.this.getApplicationContext(), errMsgResourceId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Used on API 24 and later; the String overload below covers older releases, and both
            // end in handleUrlLoad.
            return handleUrlLoad(view, request.getUrl());
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // A null or empty URL is consumed so the WebView does not try to load it.
            if (url == null || url.equals("")) {
                this.lastUrl = url;
                return true;
            }
            return handleUrlLoad(webView, Uri.parse(url));
        }

        /**
         * Unlike startIntentOrToast, IntentHelper builds the intent from the URI and its scheme,
         * and the failure toast text is fixed.
         */
        private boolean launchExternalIntent(Uri uri, String scheme) {
            this.lastUrl = uri.toString();
            try {
                Intent intent = IntentHelper.createIntent(uri, scheme);
                Custompage_1580280148_c0e07690e5.this.startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(Custompage_1580280148_c0e07690e5.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Routes special schemes to external apps; returns false when the WebView should load the URL itself.
        private boolean handleUrlLoad(WebView view, Uri uri) {
            // Checks run in this order: app URIs, tel, sms or smsto when handleExternalUrls is
            // off, mailto, geo, market, vnd.youtube, then everything else. A true result keeps the
            // WebView on its current page.
            String scheme = uri.getScheme();
            String url = uri.toString();
            // App URIs are consumed even when opening them fails; the user gets a toast instead.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentHelper.openAppUri(Custompage_1580280148_c0e07690e5.this, uri)) {
                    Toast.makeText(Custompage_1580280148_c0e07690e5.this.getApplicationContext(), Custompage_1580280148_c0e07690e5.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                }
                this.lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // DIAL opens the dialer with the number filled in rather than placing the call.
                // The link counts as handled whether or not a dialer was found.
                startIntentOrToast("android.intent.action.DIAL", UriBuilder.build(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            } else {
                if (!Custompage_1580280148_c0e07690e5.this.handleExternalUrls) {
                    if ("sms".equals(scheme) || "smsto".equals(scheme)) {
                        launchExternalIntent(UriBuilder.build(uri, 5432), scheme);
                        return true;
                    }
                }
                if ("mailto".equals(scheme)) {
                    startIntentOrToast("android.intent.action.VIEW", UriBuilder.build(uri, 5418), R.string.no_email_clients_configured);
                    return true;
                } else if ("geo".equals(scheme)) {
                    startIntentOrToast("android.intent.action.VIEW", UriBuilder.build(uri, 5418), R.string.no_app_found_to_open_map_location);
                    return true;
                } else if ("market".equals(scheme)) {
                    startIntentOrToast("android.intent.action.VIEW", UriBuilder.build(uri, 5432), R.string.no_app_found_to_open_market_link);
                    return true;
                } else if ("vnd.youtube".equals(scheme)) {
                    startIntentOrToast("android.intent.action.VIEW", UriBuilder.build(uri, 5383), R.string.no_app_found_to_open_url);
                    return true;
                } else {
                    // In this mode web URIs load in the view, while anything else is converted to
                    // an external URI and opened in another app.
                    if (Custompage_1580280148_c0e07690e5.this.handleExternalUrls) {
                        Uri openableUri = null;
                        String openableUrl = null;
                        try {
                            if (!UriUtils.isWebUri(uri)) {
                                openableUri = UriBuilder.toExternalUri(uri);
                                openableUrl = openableUri.toString();
                                try {
                                    IntentHelper.openUrl(view.getContext(), openableUrl);
                                    this.lastUrl = openableUrl;
                                    return true;
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(Custompage_1580280148_c0e07690e5.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                                    this.lastUrl = openableUrl;
                                    return true;
                                }
                            }
                            // Only web URIs reach this point, and returning false lets the WebView
                            // load them itself.
                            this.lastUrl = url;
                            return false;
                        } catch (Exception e2) {
                            if (UriUtils.isWebUri(uri)) {
                                Toast.makeText(Custompage_1580280148_c0e07690e5.this.getApplicationContext(), Custompage_1580280148_c0e07690e5.this.getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
                                this.lastUrl = url;
                                return true;
                            } else if (openableUri != null) {
                                Toast.makeText(Custompage_1580280148_c0e07690e5.this.getApplicationContext(), Custompage_1580280148_c0e07690e5.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(openableUri)), Toast.LENGTH_SHORT).show();
                                this.lastUrl = openableUrl;
                                return true;
                            } else {
                                Toast.makeText(Custompage_1580280148_c0e07690e5.this.getApplicationContext(), Custompage_1580280148_c0e07690e5.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                                this.lastUrl = url;
                                return true;
                            }
                        }
                    } else if ("file:///android_asset/webkit/".equals(url)) {
                        return false;
                    } else if ("about:blank".equalsIgnoreCase(url)) {
                        // A blank page after an intent-only scheme means the previous link should be handled again.
                        Uri lastUri = Uri.parse(this.lastUrl);
                        // For example, if lastUrl was "mailto:x", the blank load sends it back
                        // through handleUrlLoad into the mailto branch. An ordinary lastUrl is
                        // simply loaded into the view again.
                        boolean reopenAsIntent = false;
                        if (lastUri != null) {
                            String lastScheme = lastUri.getScheme();
                            if ("andromo".equals(lastScheme) || "tel".equals(lastScheme) || "mailto".equals(lastScheme) || "geo".equals(lastScheme) || "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme) || "sms".equals(lastScheme) || "smsto".equals(lastScheme)) {
                                reopenAsIntent = true;
                            }
                        }
                        if (reopenAsIntent) {
                            handleUrlLoad(view, lastUri);
                        } else {
                            view.loadUrl(this.lastUrl);
                        }
                        return true;
                    } else {
                        // Any other URL loads in the view and becomes the new lastUrl.
                        this.lastUrl = url;
                        return false;
                    }
                }
            }
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            error.getErrorCode();
            // Called for every failing request on API 23 and later. showConnectionError then keeps
            // only failures of the main page by comparing URLs.
            showConnectionError(webView, request.getUrl().toString());
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showConnectionError(view, failingUrl);
        }

        @Override
        public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // Skipping about:blank keeps currentUrl on the page that failed, for Retry and for
            // refresh.
            if (!url.equals("about:blank")) {
                Custompage_1580280148_c0e07690e5.this.currentUrl = url;
            }
            Custompage_1580280148_c0e07690e5.this.pageLoading = true;
            Custompage_1580280148_c0e07690e5.this.updateRefreshItem();
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            Custompage_1580280148_c0e07690e5.this.pageLoading = false;
            if (Custompage_1580280148_c0e07690e5.this.refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(Custompage_1580280148_c0e07690e5.this.refreshItem);
            }
            // Writes cookies to storage after each page finishes, not only on the timed sync.
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank")) {
                // Clearing history after the blank error page means canGoBack is false, so the
                // next Back in onKeyDown leaves the activity instead of stepping through the blank
                // page.
                webView.clearHistory();
            }
        }

        @Override
        public final void onLoadResource(WebView webView, String url) {
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // Defers to the default handling, so every request loads from the network as usual.
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
            // After the renderer dies this WebView cannot be used again. It is destroyed and the
            // field is cleared, and returning true keeps the app process alive. Code that uses
            // webView afterwards, such as onKeyDown, checks it for null.
            if (Custompage_1580280148_c0e07690e5.this.webView != null) {
                Custompage_1580280148_c0e07690e5.this.webView.destroy();
                Custompage_1580280148_c0e07690e5.this.webView = null;
            }
            return true;
        }
    }

    /**
     * Answers page requests for more database storage and for location.
     */
    final class PageChromeClient extends WebChromeClient {
        private PageChromeClient() {
        }

        @Override
        public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The new quota is twice the estimated size; for example, an estimate of 5 MB gets 10
            // MB.
            quotaUpdater.updateQuota(2 * estimatedDatabaseSize);
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (Custompage_1580280148_c0e07690e5.this.geolocationEnabled) {
                // If both permissions are already granted, the page is allowed at once and no
                // state is stored.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1580280148_c0e07690e5.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1580280148_c0e07690e5.this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                    return;
                }
                // Stored before any dialog or request, so the dialog listeners and
                // onRequestPermissionsResult can answer the same prompt later.
                Custompage_1580280148_c0e07690e5.this.geoCallback = callback;
                Custompage_1580280148_c0e07690e5.this.geoOrigin = origin;
                // An explanation dialog appears first if either permission needs a rationale;
                // otherwise the system request runs directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580280148_c0e07690e5.this, "android.permission.ACCESS_FINE_LOCATION") || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580280148_c0e07690e5.this, "android.permission.ACCESS_COARSE_LOCATION")) {
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            // The negative button denies access; the positive button goes on to
                            // the system permission request.
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    Custompage_1580280148_c0e07690e5.this.geoCallback.invoke(Custompage_1580280148_c0e07690e5.this.geoOrigin, false, false);
                                    return;
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat.requestPermissions(Custompage_1580280148_c0e07690e5.this, Custompage_1580280148_c0e07690e5.locationPermissions, 1);
                                    return;
                                default:
                                    return;
                            }
                        }
                    };
                    // OK goes on to the system request, Cancel denies, and dismissing the dialog
                    // by Back or an outside touch also denies through onCancel.
                    new android.support.v7.app.AlertDialog.Builder(Custompage_1580280148_c0e07690e5.this).setMessage(Custompage_1580280148_c0e07690e5.this.getString(R.string.location_permission_request)).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public final void onCancel(DialogInterface dialogInterface) {
                            Custompage_1580280148_c0e07690e5.this.geoCallback.invoke(Custompage_1580280148_c0e07690e5.this.geoOrigin, false, false);
                        }
                    }).create().show();
                    return;
                }
                ActivityCompat.requestPermissions(Custompage_1580280148_c0e07690e5.this, Custompage_1580280148_c0e07690e5.locationPermissions, 1);
                return;
            }
            // With location disabled, the prompt is denied without asking the user.
            callback.invoke(origin, false, false);
        }
    }
}
