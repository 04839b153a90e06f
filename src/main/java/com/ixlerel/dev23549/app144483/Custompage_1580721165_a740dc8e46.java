/*
 * Shows one web page inside the app, either from bundled assets or from a URL, and handles the
 * WebView's navigation, errors, downloads and geolocation prompts. onCreate configures the WebView
 * and attaches a page client and a chrome client. It then loads an asset page named by an intent
 * extra, or the saved history, or a default URL from resources. The page client tracks the page
 * being loaded in currentUrl and the last routed URL in lastUrl, updates the refresh menu item
 * while loading, and replaces a failed main page with about:blank plus a retry dialog. The chrome
 * client and onRequestPermissionsResult share geoCallback and geoOrigin to answer a site's
 * location prompt after a runtime permission request with code 1.
 */
package com.ixlerel.dev23549.app144483;

import android.Manifest;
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

public class Custompage_1580721165_a740dc8e46 extends AndromoActivity {

    /**
     * Both location permissions are requested together with request code 1, and
     * onRequestPermissionsResult allows the site only if every returned result is granted.
     */
    private static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    int lastRequestCode = -1;
    private int lastResultCode = -1;

    private MenuItem refreshItem;
    private String currentUrl;
    /**
     * True between onResume and onPause; handleLoadError reads it so the no-connection dialog only
     * appears while the activity is in the foreground.
     */
    private boolean resumed;
    /**
     * When true, routeUrl sends every link that is not classed as a WebView URI to an outside
     * handler. When false, sms and smsto links go through openExternalUri, and remaining URLs fall
     * through to the later branches, which mostly load them here.
     */
    private boolean handleExternalLinks = true;
    /**
     * Set in onPageStarted and cleared in onPageFinished; onCreateOptionsMenu checks it because
     * the menu can be built after a load has already begun.
     */
    private boolean loading = false;
    /**
     * Gates both the WebView geolocation setting in onCreate and the chrome client's prompt
     * handling; while false, every site prompt is answered with deny.
     */
    private boolean geolocationEnabled = false;
    /**
     * Drives built-in zoom, zoom support, overview mode and wide viewport together in onCreate,
     * while the on-screen zoom buttons stay hidden.
     */
    private boolean zoomEnabled = true;

    /**
     * Pending answer for a site's location prompt, kept while a rationale dialog or permission
     * request is open; geoOrigin is the origin passed back with it. onRequestPermissionsResult
     * clears both after answering.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    /**
     * Shared by all instances; isParentReachable asks it with the "material" key.
     */
    private static ParentChecker helper = new ParentChecker();

    /**
     * Set to null by onRenderProcessGone, which is why refresh, saving state and
     * invokeWebViewMethod check it first.
     */
    WebView webView;

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1580721165_a740dc8e46_activity_title);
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
    protected boolean isParentReachable() {
        return helper.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.Custompage_1580721165_a740dc8e46_activity_title);

        // The CookieSyncManager.getInstance calls in onResume, onPause and onPageFinished need
        // this instance to exist, so it is created before the WebView is set up.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new CustomWebChromeClient());

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Web databases are kept inside the app's private data folder, built from the package
        // name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // From API 21 on, mixed content compatibility mode lets a secure page load some insecure
        // content, and third-party cookies are accepted for this WebView.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads go to another app through a view intent carrying the URL and the reported MIME
        // type; when no activity handles that type, IntentHelper.openUrl gets the bare URL.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        // getStringExtra may return null, and the check below treats null and empty the same: no
        // asset page.
        String assetPage = "";

        Intent intent = getIntent();

        if (intent != null) {
            assetPage = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
        }

        if (assetPage != null && !assetPage.equals("")) {
            String url = "file:///android_asset/Custompage_1580721165_a740dc8e46" + assetPage;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage_1580721165_a740dc8e46_webview_content));
        }

        // Ads go into contentAdLayout; onDelayedAdLoad repeats the same call later.
        AdLoader.loadAd(this,
                (LinearLayout) findViewById(R.id.contentAdLayout),
                AdConfig.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // The item is kept so page callbacks can update it; if a load started before the menu
        // existed, refreshMenuIcon is applied now to catch up.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            refreshMenuIcon();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        AdLoader.loadAd(this,
                (LinearLayout) findViewById(R.id.contentAdLayout),
                AdConfig.CONTENT);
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
        // The back key steps back through WebView history first; the activity handles it only when
        // there is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh loads currentUrl, the last started page other than about:blank. After an error
        // has replaced the content with a blank page, this retries the failed URL rather than
        // reloading the blank one. reload() is only used before any page has started.
        if (id == R.id.refresh) {
            if (webView != null) {
                if (currentUrl != null) {
                    webView.loadUrl(currentUrl);
                } else {
                    webView.reload();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calls a public no-argument WebView method by name through reflection. A missing method, an
     * access failure or an exception thrown inside are all ignored, so these lifecycle calls are
     * best effort.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        // Cleared after pausing so that any load error from now on shows no dialog.
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 1 with a pending location callback and origin is handled here;
        // everything else goes to the superclass. An empty results array, as from an interrupted
        // request, counts as denied.
        if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
            boolean allow = false;
            if (grantResults.length > 0) {
                allow = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allow = false;
                        break;
                    }
                }
            }

            // The last argument false asks the WebView not to retain the decision, so the origin
            // is asked again next time. Clearing the fields keeps a later result from answering a
            // stale callback.
            geoCallback.invoke(geoOrigin, allow, false);
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's back/forward list in the bundle; onCreate restores it when no asset
        // page extra is present.
        if (webView != null) {
            webView.saveState(outState);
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
     * Reads and writes the activity's currentUrl, loading, resumed and refreshItem. lastUrl is its
     * own record of the last URL routed or launched, which the about:blank branch of routeUrl
     * replays.
     */
    final class CustomWebViewClient extends WebViewClient {
        String lastUrl = "";

        @Override
        public void onLoadResource(WebView view, String url) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the loading state for the menu item and flushes cookies to storage.
            loading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();

            // about:blank only arrives here when handleLoadError put it in place of a failed page,
            // and clearing history then keeps the back key from stepping onto or past the blank
            // page.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is never stored, so after an error currentUrl still names the failed
            // page for the refresh item and the retry button.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            loading = true;
            refreshMenuIcon();
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // do not crash if WebView render process gone
            if (webView != null) {
                // Returning true tells the system the render crash was handled, so the app process
                // survives; the dead view is destroyed and the field nulled.
                webView.destroy();
                webView = null;
            }
            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            error.getErrorCode();
            // Both onReceivedError overloads pass the failing URL as a string into
            // handleLoadError.
            handleLoadError(view, request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            handleLoadError(view, failingUrl);
        }

        private void handleLoadError(final WebView view, final String failingUrl) {
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");

                // The dialog needs a live foreground window, so it is skipped while paused or
                // finishing; the blank page is still loaded either way.
                if (resumed && !isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580721165_a740dc8e46.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");

                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (currentUrl != null) {
                                // currentUrl still holds the failed URL because onPageStarted
                                // skipped about:blank.
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            return routeUrl(view, uri);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is swallowed: it is recorded in lastUrl and never loaded.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }
            Uri uri = Uri.parse(url);
            return routeUrl(view, uri);
        }

        @SuppressWarnings("deprecation")
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Checks in a fixed order: app URIs, tel, sms and smsto (only when external link handling
         * is off), mailto, geo, market, vnd.youtube, then external link handling, then the two
         * internal URLs. Because of this order, with handleExternalLinks on, sms links reach the
         * external branch, and the last two branches only run when it is off.
         */
        private boolean routeUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String urlString = uri.toString();

            // An app URI is always consumed; a failure to open it only shows a toast with its
            // display text.
            if (UriUtils.isAppUri(uri)) {
                if (!IntentHelper.openAppUri(Custompage_1580721165_a740dc8e46.this, uri)) {
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // The phone URI is cleaned and tagged before ACTION_DIAL, which opens the dialer
                // with the number without placing a call.
                uri = UriUtils.toDialUri(uri);
                uri = UriBuilder.build(uri, 5432);
                launchIntent(Intent.ACTION_DIAL, uri, R.string.dialer_not_available);

                return true;
            } else if (!handleExternalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                uri = UriBuilder.build(uri, 5432);
                openExternalUri(uri, scheme);

                return true;
            } else if ("mailto".equals(scheme)) {
                uri = UriBuilder.build(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_email_clients_configured);

                return true;
            } else if ("geo".equals(scheme)) {
                uri = UriBuilder.build(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_map_location);

                return true;
            } else if ("market".equals(scheme)) {
                uri = UriBuilder.build(uri, 5432);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_market_link);

                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                uri = UriBuilder.build(uri, 5383);
                launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_url);

                return true;
            } else if (handleExternalLinks) {
                String extBrowserUrlString = null;
                Uri extBrowserUri = null;

                boolean status = false;

                // URIs the utilities class as WebView URIs return false and load here. Anything
                // else becomes a browser URI and is opened outside, with a toast if no app takes
                // it. Any other exception thrown in this block falls through to the fallback
                // toasts below.
                try {
                    // such URLs stay in the WebView
                    if (UriUtils.isWebUri(uri)) {
                        status = false;
                        lastUrl = urlString;
                        return status;
                    }

                    extBrowserUri = UriBuilder.toExternalUri(uri);
                    extBrowserUrlString = extBrowserUri.toString();
                    status = true;

                    try {
                        IntentHelper.openUrl(view.getContext(), extBrowserUrlString);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(),
                                R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = extBrowserUrlString;
                    return status;
                } catch (Exception e) {
                }

                // After an exception, the toast chosen shows how far the block got. A WebView URI
                // shows the shortened original, a converted URI shows the browser URI, and
                // otherwise the original is shown. All three paths consume the URL.
                if (UriUtils.isWebUri(uri)) {
                    status = true;
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
                    lastUrl = urlString;
                    return status;
                }

                if (extBrowserUri != null) {
                    status = true;

                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(extBrowserUri)), Toast.LENGTH_SHORT).show();
                    lastUrl = extBrowserUrlString;
                    return status;
                }

                Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                lastUrl = urlString;
                return true;
            } else if ("file:///android_asset/webkit/".equals(urlString)) {
                return false;
            } else if ("about:blank".equalsIgnoreCase(urlString)) {
                uri = Uri.parse(lastUrl);
                if (uri != null) {
                    scheme = uri.getScheme();

                    boolean handle = "andromo".equals(scheme) || "tel".equals(scheme) || "mailto".equals(scheme) || "geo".equals(scheme) || "market".equals(scheme) || "vnd.youtube".equals(scheme) || "sms".equals(scheme) || "smsto".equals(scheme);
                    if (handle) {
                        routeUrl(view, uri);
                    } else {
                        view.loadUrl(lastUrl);
                    }
                } else {
                    view.loadUrl(lastUrl);
                }
                return true;
            } else {
                // Any other URL loads in the WebView and is remembered for a later about:blank
                // replay.
                lastUrl = urlString;
                return false;
            }
        }

        /**
         * lastUrl is set before the attempt, so a later about:blank replay can retry it even if
         * this launch fails. Any exception, not only a missing activity, gives false, and a toast
         * is shown unless the resource id is 0.
         */
        private boolean launchIntent(String action, Uri uri, int errorResourceId) {
            lastUrl = uri.toString();

            boolean status;
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                status = true;
            } catch (Exception e) {
                status = false;
                if (errorResourceId != 0) {
                    Toast.makeText(getApplicationContext(), errorResourceId, Toast.LENGTH_SHORT).show();
                }
            }

            return status;
        }

        /**
         * Same pattern as launchIntent, with the intent built by IntentHelper.createViewIntent
         * from the URI and scheme, and a fixed no-app toast on failure.
         */
        private boolean openExternalUri(Uri uri, String scheme)
        {
            boolean result;
            lastUrl = uri.toString();

            try
            {
                Intent intent = IntentHelper.createIntent(uri, scheme);
                startActivity(intent);
                result = true;
            }
            catch (Exception localException)
            {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();

                result = false;
            }
            return result;
        }
    }

    final class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String origin_url, String database_name, long current_quota, long quota_increase, long total_used_quota, WebStorage.QuotaUpdater quota_updater) {
            // The value passed on is twice the increase asked for, not added to current_quota: an
            // increase of 1048576 gives 2097152.
            final long quota_new = quota_increase * 2;
            quota_updater.updateQuota(quota_new);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // If both location permissions are already granted, the site is allowed at once.
            // Otherwise the callback and origin are stored and either a rationale dialog or the
            // permission request follows. The answer then comes from the dialog or from
            // onRequestPermissionsResult.
            if (geolocationEnabled) {
                if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1580721165_a740dc8e46.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1580721165_a740dc8e46.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    geoCallback = callback;
                    geoOrigin = origin;

                    if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580721165_a740dc8e46.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580721165_a740dc8e46.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        String message = getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Negative answers the stored callback with deny at once; positive
                                // starts the permission request, and onRequestPermissionsResult
                                // answers later.
                                switch (whichButton) {
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Custompage_1580721165_a740dc8e46.this, locationPermissions, 1);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                // Dismissing the dialog without a button counts as a denial, so
                                // the site is never left without an answer.
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580721165_a740dc8e46.this);
                        builder.setMessage(message).setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, listener).setOnCancelListener(cancelListener).create().show();
                    } else {
                        ActivityCompat.requestPermissions(Custompage_1580721165_a740dc8e46.this, locationPermissions, 1);
                    }
                }
            } else {
                callback.invoke(origin, false, false);
            }
        }

    }

    /**
     * Does nothing until the menu exists; onCreateOptionsMenu calls it again if a load was already
     * running by then.
     */
    protected final void refreshMenuIcon() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }
}
