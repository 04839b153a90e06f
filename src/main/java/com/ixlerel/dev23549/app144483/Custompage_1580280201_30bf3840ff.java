/*
 * Shows one web page inside an activity: a bundled asset page named by an intent extra, a saved
 * WebView state, or a default page from resources. PageViewClient routes each navigation. Intent
 * URIs and the tel, mailto, geo, market and vnd.youtube schemes go to other apps through intents;
 * other links go to an external handler while handleExternalLinks is set, and a failed main-page
 * load blanks the view and offers a retry. PageChromeClient answers geolocation prompts, parking
 * the WebView callback and origin in geoCallback and geoOrigin until onRequestPermissionsResult
 * resolves and clears them. Lifecycle methods pause and resume the WebView and cookie syncing, and
 * the refresh menu item follows pageLoading.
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
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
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

public class Custompage_1580280201_30bf3840ff extends AndromoActivity {

    /**
     * One checker is shared by every instance; isParentReachable queries it.
     */
    private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();

    /**
     * Stays null until onCreateOptionsMenu runs, so every use checks for null. A page load that
     * starts before the menu exists is caught up in onCreateOptionsMenu through pageLoading.
     */
    MenuItem refreshItem;

    WebView webView;

    /**
     * -1 means the theme is not yet resolved; onCreate asks ThemeHelper only in that case.
     */
    int themeId = -1;

    /**
     * Holds the last page whose load started, excluding about:blank. The retry dialog, Retry and
     * the refresh item all reload it, and showRetryDialog only reacts to errors for this URL.
     */
    private String currentUrl;
    /**
     * True only between onResume and onPause; the retry dialog is shown only while this is true.
     */
    private boolean resumed;

    private int selectedIndex = -1;

    /**
     * When true, links that match no earlier scheme in handleUrl open outside the WebView. When
     * false, sms and smsto links go through openInApp and other links load in place.
     */
    private boolean handleExternalLinks = true;

    /**
     * Set in onPageStarted and cleared in onPageFinished, so it is true while a load is in
     * progress.
     */
    private boolean pageLoading = false;

    /**
     * It is false as declared and is not reassigned in this class. So onCreate leaves WebView
     * geolocation off and every prompt is denied at once.
     */
    private boolean geolocationEnabled = false;

    /**
     * Drives the five zoom and viewport settings applied in onCreate.
     */
    private boolean zoomEnabled = true;

    /**
     * Hold one pending geolocation request while a permission dialog is open; a newer prompt
     * overwrites an older pending one.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    final class PageChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                            long currentQuota, long estimatedSize,
                                            long totalUsedQuota,
                                            WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size the page estimates it needs, e.g. an estimate of 5,000,000
            // bytes yields a quota of 10,000,000.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Denies without remembering the choice (retain false), so the page may ask again.
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }

            // Allows only when both fine and coarse location are already granted. Passing retain
            // false makes the WebView ask again on later prompts instead of caching the answer.
            if (ContextCompat.checkSelfPermission(Custompage_1580280201_30bf3840ff.this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(Custompage_1580280201_30bf3840ff.this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(origin, true, false);
            } else {
                // Stored before any dialog or request, because the answer arrives later in the
                // click listener or in onRequestPermissionsResult.
                geoCallback = callback;
                geoOrigin = origin;
                // The rationale dialog appears only when the system reports that either permission
                // was declined before; otherwise the system request is made directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        Custompage_1580280201_30bf3840ff.this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                        Custompage_1580280201_30bf3840ff.this,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    final String message = getString(R.string.location_permission_request);
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // Negative denies the origin at once. Positive starts the system
                            // request, whose result comes back to onRequestPermissionsResult with
                            // REQUEST_LOCATION_PERMISSIONS_GEOLOCATION.
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    geoCallback.invoke(geoOrigin, false, false);
                                    break;
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat
                                        .requestPermissions(Custompage_1580280201_30bf3840ff.this,
                                            locationPermissions,
                                            REQUEST_LOCATION_PERMISSIONS_GEOLOCATION);
                                    break;
                            }
                        }
                    };
                    new AlertDialog.Builder(Custompage_1580280201_30bf3840ff.this)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, onClickListener)
                        .setNegativeButton(android.R.string.cancel, onClickListener)
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            // Cancelling the dialog, for example with the back key, counts as a
                            // denial so the page is not left waiting.
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        })
                        .create()
                        .show();
                } else {
                    // No rationale is needed, so the system permission dialog is requested
                    // directly.
                    ActivityCompat.requestPermissions(
                        Custompage_1580280201_30bf3840ff.this,
                        locationPermissions,
                        REQUEST_LOCATION_PERMISSIONS_GEOLOCATION);
                }
            }
        }
    }

    /**
     * Lets onRequestPermissionsResult tell location results apart from requests that the
     * superclass handles.
     */
    private static final int REQUEST_LOCATION_PERMISSIONS_GEOLOCATION = 1;

    private static String[] locationPermissions = new String[]{
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Acts only when a geolocation request is pending. Other request codes, or a result with
        // nothing pending, go to the superclass.
        if (requestCode == REQUEST_LOCATION_PERMISSIONS_GEOLOCATION
            && geoCallback != null && geoOrigin != null) {
            boolean granted = false;
            // An empty result array, as from an interrupted request, counts as denied. Otherwise
            // every entry must be granted, e.g. {GRANTED, DENIED} gives false.
            if (grantResults.length > 0) {
                granted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }
            geoCallback.invoke(geoOrigin, granted, false);
            // Cleared so a later result with the same code cannot invoke a callback that was
            // already answered.
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    final class PageViewClient extends WebViewClient {

        /**
         * Last URL that was loaded or handed to another app. When the WebView later navigates to
         * about:blank, handleUrl replays it.
         */
        String lastUrl = "";

        private void showRetryDialog(final WebView webView, String url) {
            // Errors for subresources or other URLs are ignored; only a failure of the page in
            // currentUrl blanks the view. onPageStarted skips about:blank, so currentUrl still
            // holds the failing URL for Retry.
            if (currentUrl != null && currentUrl.equals(url)) {
                webView.loadUrl("about:blank");
                // Avoids showing a dialog from a paused or finishing activity, whose window may no
                // longer accept one.
                if (resumed && !isFinishing()) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1580280201_30bf3840ff.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null) {
                                webView.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description,
                                    String failingUrl) {
            // The older callback gives the failing URL as a string; both error callbacks feed the
            // same main-page check.
            showRetryDialog(webView, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError
            webResourceError) {
            webResourceError.getErrorCode();
            // The request's URL is passed on, so the currentUrl comparison in showRetryDialog
            // decides whether to react.
            showRetryDialog(webView, request.getUrl().toString());
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // After the renderer is gone the WebView cannot be used again, so the activity's field
            // is destroyed and nulled. Returning true tells the system the app handled the crash
            // rather than letting it end the app.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        /**
         * Records the URI before trying, so a later about:blank can replay it. Any failure returns
         * false, and an error of 0 suppresses the toast.
         */
        private boolean startIntent(final String action, final Uri uri, final int error) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (error != 0) {
                    Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Builds the intent from the URI and scheme through IntentHelper. It also records lastUrl
         * and shows a generic toast when no app accepts it.
         */
        private boolean openInApp(final Uri uri, final String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentHelper.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),
                    R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Returns true when the WebView must not load the URI and false to let it load. Branches
         * are checked in order: intent URIs, tel, sms or smsto (only while handleExternalLinks is
         * false), mailto, geo, market, vnd.youtube, the generic external branch, the asset webkit
         * folder, about:blank, then plain in-place loading.
         */
        private boolean handleUrl(final WebView webView, final Uri uri) {
            final String scheme = uri.getScheme();
            final String url = uri.toString();

            // Intent URIs are always consumed, even when no app opens them; a toast names the
            // target instead.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentHelper.openAppUri(Custompage_1580280201_30bf3840ff.this, uri)) {
                    Toast.makeText(getApplicationContext(),
                        getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)),
                        Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }

            if ("tel".equals(scheme)) {
                final Uri callUri = UriUtils.toDialUri(uri);
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                startIntent(Intent.ACTION_DIAL,
                    UriBuilder.build(callUri, 5432),
                    R.string.dialer_not_available);
                return true;
            } else if (!handleExternalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                openInApp(
                    UriBuilder.build(uri, 5432),
                    scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                startIntent(Intent.ACTION_VIEW,
                    UriBuilder.build(uri, 5418),
                    R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                startIntent(Intent.ACTION_VIEW,
                    UriBuilder.build(uri, 5418),
                    R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                startIntent(Intent.ACTION_VIEW,
                    UriBuilder.build(uri, 5432),
                    R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                startIntent(Intent.ACTION_VIEW,
                    UriBuilder.build(uri, 5383),
                    R.string.no_app_found_to_open_url);
                return true;
            } else if (handleExternalLinks) {
                Uri buildUri = null;
                try {
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
                        return false;
                    }
                    buildUri = UriBuilder.toExternalUri(uri);
                    final String strUri = buildUri.toString();
                    try {
                        IntentHelper.openUrl(webView.getContext(), strUri);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(),
                            R.string.no_app_found_to_open_url,
                            Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = strUri;
                    return true;
                } catch (Exception ignored) {
                }
                // Reached only when building or opening threw something other than
                // ActivityNotFoundException. The toast names the rebuilt URI when building
                // succeeded and the original otherwise, and the link is still consumed.
                if (UriUtils.isWebUri(uri)) {
                    Toast.makeText(getApplicationContext(),
                        getString(R.string.failed_to_open_url,
                            UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))),
                        Toast.LENGTH_SHORT)
                        .show();
                } else if (buildUri != null) {
                    Toast.makeText(getApplicationContext(),
                        getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(buildUri)),
                        Toast.LENGTH_SHORT)
                        .show();
                    lastUrl = buildUri.toString();
                    return true;
                } else {
                    Toast.makeText(getApplicationContext(),
                        getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)),
                        Toast.LENGTH_SHORT)
                        .show();
                }
                lastUrl = url;
                return true;
            } else if ("file:///android_asset/webkit/".equals(url)) {
                // Lets the WebView load this asset folder itself.
                return false;
            } else if ("about:blank".equalsIgnoreCase(url)) {
                // about:blank is treated as a return from a handoff. If lastUrl uses one of these
                // schemes it is dispatched again; otherwise lastUrl is loaded in the WebView. E.g.
                // after a mailto link, lastUrl is that mailto URI and the mailto branch runs
                // again.
                final Uri last = Uri.parse(lastUrl);
                boolean isSupportedLast = false;
                if (last != null) {
                    final String lastScheme = last.getScheme();
                    isSupportedLast = "andromo".equals(lastScheme) || "tel".equals(lastScheme) ||
                        "mailto".equals(lastScheme) || "geo".equals(lastScheme) ||
                        "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme) ||
                        "sms".equals(lastScheme) || "smsto".equals(lastScheme);
                }
                if (isSupportedLast) {
                    handleUrl(webView, last);
                } else {
                    webView.loadUrl(lastUrl);
                }
                return true;
            } else {
                // Ordinary links load in the WebView and become the replay target for about:blank.
                lastUrl = url;
                return false;
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads funnel into handleUrl, so routing rules live in one place.
            return handleUrl(view, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String strUrl) {
            // Null or empty URLs are swallowed; returning true stops the WebView from loading
            // them.
            if (strUrl == null || strUrl.equals("")) {
                lastUrl = strUrl;
                return true;
            } else {
                return handleUrl(view, Uri.parse(strUrl));
            }
        }

        @Override
        public void onPageStarted(final WebView webView, final String url, Bitmap favicon) {
            // Skipping about:blank keeps currentUrl on the real page after the error path blanks
            // the view.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            pageLoading = true;
            startRefreshAnimation();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            pageLoading = false;
            if (refreshItem != null) {
                MenuItemCompat.collapseActionView(refreshItem);
            }
            // Flushes cookies to storage once each page finishes.
            CookieSyncManager.getInstance().sync();
            // Clears the back history after a blank page, so onKeyDown finds nothing to go back to
            // and the key falls through to the activity.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }
    }

    /**
     * Title and type reported to analytics for this screen.
     */
    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1580280201_30bf3840ff_activity_title);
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
        // Parent activities come from a resource array rather than from code.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        // Reachability is decided by the shared parentChecker using the "material" key.
        return parentChecker.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Rejects URLs whose decoded path holds a ".." segment. Backslashes count as separators, and
     * tabs, newlines and surrounding spaces are stripped first. E.g. "/x/ ..\n/y" yields the
     * segment " ..\n", which becomes ".." and returns true.
     */
    private static boolean hasParentSegment(final String url) {
        final String path = Uri.parse(url).getPath();
        if (path == null) {
            return false;
        }
        for (String segment : path.replace('\\', '/').split("/")) {
            if ("..".equals(segment.replaceAll("[\\t\\n\\r]", "").trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls a no-argument WebView method by name through reflection. A missing or failing method
     * is ignored, and nothing happens once webView is null.
     */
    private void callWebViewMethod(final String methodName) {
        if (webView != null) {
            try {
                final Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only defers to the superclass; WebView history is handled in onKeyDown instead.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (themeId == -1) {
            themeId = ThemeHelper.getThemeId(this);
        }
        setToolbarTitle(R.string.Custompage_1580280201_30bf3840ff_activity_title);

        // CookieSyncManager.getInstance in onPause, onResume and onPageFinished requires this
        // instance to exist first.
        CookieSyncManager.createInstance(Custompage_1580280201_30bf3840ff.this);

        webView = (WebView) findViewById(R.id.webView1);

        // Both clients are installed before any URL is loaded below, so the first navigation is
        // already routed.
        webView.setWebChromeClient(new PageChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new PageViewClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        // Offline support
        webView.getSettings().setDatabaseEnabled(true);
        // Web databases are kept under the app's own data directory.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings ws = webView.getSettings();

            // On Lollipop and later, mixed content follows the compatibility mode and third-party
            // cookies are accepted for this WebView.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom follows zoomEnabled, but the on-screen zoom buttons are always hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // Downloads are first offered to any app that views the URL with its MIME type. If none
        // exists, the URL goes to IntentHelper.openExternal.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent,
                                        String contentDisposition, final String mimeType,
                                        long contentLength) {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimeType);
                try {
                    Custompage_1580280201_30bf3840ff.this.startActivity(intent);
                } catch (final ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        String page = "";
        Intent intent = getIntent();
        if (intent != null) {
            page = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
        }

        // Precedence: an intent page first, then saved WebView state, then the default content
        // string.
        if (page != null && !page.equals("")) {
            final String url =
                "file:///android_asset/Custompage_1580280201_30bf3840ff".concat(String.valueOf(page));
            // A page containing ".." falls back to the default content, so the extra cannot point
            // outside this page's asset directory.
            if (hasParentSegment(url)) {
                webView.loadUrl(getString(R.string.Custompage_1580280201_30bf3840ff_webview_content));
            } else {
                webView.loadUrl(url);
            }
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage_1580280201_30bf3840ff_webview_content));
        }

        // The layout set in setContentView must contain both webView1 and contentAdLayout.
        LinearLayout contentAdLayout = (LinearLayout) findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, contentAdLayout, AdConfig.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // Kept so page-load callbacks can update this item later.
        refreshItem = menu.findItem(R.id.refresh);
        if (pageLoading) {
            startRefreshAnimation();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        LinearLayout contentAdLayout = (LinearLayout) findViewById(R.id.contentAdLayout);
        // Reloads the ad into the same container used in onCreate.
        AdLoader.loadAd(this, contentAdLayout, AdConfig.CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first, and reaches the activity only when there is
        // nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // Reloading currentUrl rather than the current page means a blanked error page
                    // returns to the page that failed.
                    if (currentUrl != null) {
                        webView.loadUrl(currentUrl);
                    } else {
                        webView.reload();
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused, cookie syncing stops and resumed turns false, so the retry dialog
        // is not shown while paused.
        callWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: the WebView and cookie syncing restart, and resumed turns true.
        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The saved back and forward state is restored in onCreate, but only when no page extra is
        // present.
        if ( webView != null ){
            webView.saveState( outState );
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

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored refreshItem.
     */
    protected final void startRefreshAnimation() {
        if (refreshItem != null) {
            MenuItemCompat.expandActionView(refreshItem);
        }
    }

}
