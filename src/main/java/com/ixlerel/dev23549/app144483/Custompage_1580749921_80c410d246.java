/*
 * Shows one web page in a WebView, with a toolbar, an ad slot, a refresh menu item and back-key
 * navigation through the page history. onCreate sets up the WebView, installs AppWebViewClient and
 * AppWebChromeClient, and picks the first page from an intent extra, saved state or a string
 * resource. AppWebViewClient sends each navigation through handleUrl, which passes non-web schemes
 * to other apps through intents and lets the WebView load ordinary web links. It also keeps
 * currentUrl, lastUrl and the loading flag, which drive the refresh indicator and the connection
 * error dialog. AppWebChromeClient answers geolocation prompts and parks the callback in fields
 * until onRequestPermissionsResult finishes it with request code 1.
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

/**
 * Activity whose content is the webview_main layout; the lifecycle methods forward pause, resume,
 * save and destroy to the WebView and check it for null, because onRenderProcessGone can drop it.
 */
public class Custompage_1580749921_80c410d246 extends AndromoActivity {

    /**
     * Both location permissions are requested together under request code 1, and the result counts
     * as accepted only when every entry is granted.
     */
    private static String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Static, so all instances share it; isParentReachable queries it with the "material" key.
     */
    private static AndromoActivity.ParentChecker appHelper = new AndromoActivity.ParentChecker();

    WebView webView;
    MenuItem refreshMenuItem;
    int retryAttempts = -1;
    /**
     * The last URL other than about:blank whose load started; refresh and Retry reload it, and
     * load errors are only reported when the failing URL matches it.
     */
    private String currentUrl;
    /**
     * True from onResume until onPause; the connection error dialog is only shown while this is
     * true.
     */
    private boolean resumed;
    private int pendingRequestCode = -1;
    /**
     * When true, handleUrl loads web links in the WebView and sends other unknown schemes to
     * outside apps; when false, sms and smsto links go to openUriInApp and unknown schemes reach
     * the final checks in handleUrl.
     */
    private boolean openExternalLinksInApp = true;
    /**
     * onPageStarted sets it and onPageFinished clears it; onCreateOptionsMenu reads it so a menu
     * built during a load still expands the refresh item.
     */
    private boolean loading = false;
    /**
     * Left false here, so onCreate never turns on WebView geolocation and the chrome client denies
     * every location prompt.
     */
    private boolean geolocationEnabled = false;
    private boolean zoomControlsEnabled = true;
    /**
     * The pending geolocation request, kept while the system permission dialog is open;
     * onRequestPermissionsResult answers it and then clears both fields.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    /**
     * Looks up a public no-argument WebView method by name and calls it; a missing method, or one
     * that throws, is silently ignored, and nothing happens once the WebView has been nulled.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                WebView.class
                        .getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException ignored) {
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException ignored) {
            }
        }
    }

    @Override
    public String[] getParentClassNamesArray() {
        // Parent activity class names come from a string-array resource.
        String[] parentClasses = getResources().getStringArray(R.array.activity_000_classes);
        return parentClasses;
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1580749921_80c410d246_activity_title);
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
    public void onBackPressed() {
        // onKeyDown consumes back presses while the WebView has history, so this only runs once
        // there is nothing left to go back to.
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        // Fills the contentAdLayout container with the content ad, the same call made at the end
        // of onCreate.
        AdLoader
                .loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), com.ixlerel.dev23549.app144483.AdConfig.CONTENT);
    }

    @Override
    protected boolean isParentReachable() {
        return appHelper.isReachable(this, "material");
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Custompage_1580749921_80c410d246_activity_title);
        // onPause and onResume call CookieSyncManager.getInstance, which requires this instance to
        // exist first.
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new AppWebChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new AppWebViewClient());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // The path is built from the package name, e.g. package "p" gives
        // "/data/data/p/databases/".
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);

        webView.getSettings().setDomStorageEnabled(true);
        // The mixed content mode and third-party cookie settings only exist from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        //enable zooming for webview
        webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
        // Pinch zoom follows zoomControlsEnabled, but the on-screen zoom buttons stay hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomControlsEnabled);
        // Overview mode and the wide viewport follow the same flag, so pages lay out at full width
        // and start zoomed out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
        webView.getSettings().setUseWideViewPort(zoomControlsEnabled);

        // Downloads are not saved by the WebView. The URL goes to whatever app can view it with
        // the server's MIME type.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // No app found for the file type; fall back to opening the URL.
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });


        String page = "";
        Intent intent = getIntent();
        if (intent != null) {
            String key = "com.ixlerel.dev23549.app144483.NAVIGATION_PAGE";
            // getStringExtra returns null when the extra is absent, which the null check below
            // covers.
            page = intent.getStringExtra(key);
        }
        if (page != null && !page.equals("")) {
            String pageUrl = "file:///android_asset/Custompage_1580749921_80c410d246" + page;
            webView.loadUrl(pageUrl);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage_1580749921_80c410d246_webview_content));
        }

        AdLoader
                .loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), com.ixlerel.dev23549.app144483.AdConfig.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // Kept so the page callbacks can expand or collapse this item's action view later.
        refreshMenuItem = menu.findItem(R.id.refresh);
        if (loading) {
            startRefreshIndicator();
        }
        return super.onCreateOptionsMenu(menu);
    }

    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the WebView's resources; the field may already be null after
            // onRenderProcessGone.
            webView.destroy();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The back key walks WebView history first and reaches the activity only when there is
        // none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        }
        return handled || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // currentUrl never holds about:blank. After an error has replaced the page
                    // with about:blank, refresh loads the page that failed rather than the blank
                    // page.
                    if (currentUrl != null) {
                        webView.loadUrl(currentUrl);
                    } else {
                        webView.reload();
                    }
                }
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    protected final void startRefreshIndicator() {
        if (refreshMenuItem != null) {
            // Expanding the refresh item's action view marks a load in progress; onPageFinished
            // collapses it.
            MenuItemCompat.expandActionView(refreshMenuItem);
        }
    }

    public void onPause() {
        super.onPause();
        // The WebView pauses with the activity, and cookie syncing stops until onResume starts it
        // again.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 1, which the geolocation prompt uses, is handled here.
        if (requestCode != 1) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // No prompt is pending, for example because it was already answered, so the result goes to
        // the superclass.
        if (geoCallback == null || geoOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty results array, which happens when the request is interrupted, counts as denied;
        // {GRANTED, DENIED} also gives false.
        boolean allAccepted = true;
        if (grantResults.length > 0) {
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    allAccepted = false;
                    break;
                }
            }
        } else {
            allAccepted = false;
        }

        // The last argument false means the page's permission is not kept, so the page will prompt
        // again next time.
        geoCallback.invoke(geoOrigin, allAccepted, false);
        geoCallback = null;
        geoOrigin = null;
    }

    public void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        if (webView != null) {
            // Stores the back/forward list in the bundle; onCreate restores it when no page extra
            // is given.
            webView.saveState(out);
        }
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    final class AppWebViewClient extends WebViewClient {
        /**
         * The last URL that handleUrl or an intent launch dealt with; a page's about:blank
         * navigation replays it.
         */
        String lastUrl = "";

        /**
         * Only a failure of the main page counts, which is detected by failingUrl equal to
         * currentUrl, so failed images or scripts are ignored. The error page is replaced with
         * about:blank. The dialog appears only while the activity is resumed and not finishing,
         * and Retry reloads currentUrl, which about:blank never overwrites.
         */
        private void showConnectionErrorDialog(final WebView webView, String failingUrl) {
            if (currentUrl != null && currentUrl.equals(failingUrl)) {
                webView.loadUrl("about:blank");
                if (resumed) {
                    if (!isFinishing()) {
                        AlertDialog.Builder al = new AlertDialog.Builder(Custompage_1580749921_80c410d246.this);
                        al.setTitle("No Internet connection");
                        al.setMessage("Please check your connection and try again.");
                        al.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (currentUrl != null) {
                                    webView.loadUrl(currentUrl);
                                }
                            }
                        });
                        al.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        android.support.v7.app.AlertDialog ad = al.create();
                        ad.show();
                    }
                }
            }
        }

        /**
         * Records the URI as lastUrl, then starts the intent built by IntentHelper.createIntent;
         * any exception gives a toast and false.
         */
        private boolean openUriInApp(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentHelper.createIntent(uri, scheme);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(),
                        R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Returns true when the navigation was consumed (sent to another app or replayed) and
         * false to let the WebView load it. Checks run in order: app URIs, then fixed schemes,
         * then the external-link rule, then the asset, about:blank and default cases.
         */
        private boolean handleUrl(WebView webView, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            // App URIs never load in the WebView; a failed launch only shows a toast and still
            // returns true.
            if (UriUtils.isAppUri(uri)) {
                boolean handled = IntentHelper.openAppUri(Custompage_1580749921_80c410d246.this, uri);
                if (!handled) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)),
                            Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            } else {
                if ("tel".equals(scheme)) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    startIntentWithToast(Intent.ACTION_DIAL, UriBuilder.build(UriUtils.toDialUri(uri), 5432),
                            R.string.dialer_not_available);
                    return true;
                } else if (!openExternalLinksInApp && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                    openUriInApp(UriBuilder.build(uri, 5432), scheme);
                    return true;
                } else if ("mailto".equals(scheme)) {
                    startIntentWithToast(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418),
                            R.string.no_email_clients_configured);
                    return true;
                } else if ("geo".equals(scheme)) {
                    startIntentWithToast(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418),
                            R.string.no_app_found_to_open_map_location);
                    return true;
                } else if ("market".equals(scheme)) {
                    startIntentWithToast(Intent.ACTION_VIEW, UriBuilder.build(uri, 5432),
                            R.string.no_app_found_to_open_market_link);
                    return true;
                } else if ("vnd.youtube".equals(scheme)) {
                    startIntentWithToast(Intent.ACTION_VIEW, UriBuilder.build(uri, 5383),
                            R.string.no_app_found_to_open_url);
                    return true;
                } else if (openExternalLinksInApp) {
                    // Open the link outside the WebView unless it should be loaded here.
                    Uri potentialAppLinkUri = null;
                    String appLinkUrl = null;
                    try {
                        if (UriUtils.isWebUri(uri)) {
                            lastUrl = url;
                            return false;
                        }
                        potentialAppLinkUri = UriBuilder.toExternalUri(uri);
                        appLinkUrl = potentialAppLinkUri.toString();

                        try {
                            IntentHelper.openUrl(webView.getContext(), appLinkUrl);
                        } catch (ActivityNotFoundException anfEx) {
                            Toast.makeText(getApplicationContext(),
                                    R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }
                        lastUrl = appLinkUrl;
                        return true;
                    } catch (Exception ex) {
                        // fall through and report the failure
                    }
                    // Reached only when something other than ActivityNotFoundException was thrown
                    // above. The toast names the original web URI, the converted URI or the
                    // original URI, depending on how far the attempt got.
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url,
                                        UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))),
                                Toast.LENGTH_SHORT).show();
                    } else if (potentialAppLinkUri != null) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(potentialAppLinkUri)),
                                Toast.LENGTH_SHORT).show();
                        lastUrl = appLinkUrl;
                        return true;
                    } else {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)),
                                Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = url;
                    return true;
                }
            }
            // The asset webkit root loads in the WebView as is.
            if ("file:///android_asset/webkit/".equals(url)) {
                return false;
            } else if ("about:blank".equalsIgnoreCase(url)) {
                // about:blank: handle the last URL again or reload it
                Uri lUri = Uri.parse(lastUrl);
                boolean isAndroidIntent = false;
                if (lUri != null) {
                    String initialScheme = lUri.getScheme();
                    isAndroidIntent |= "andromo".equals(initialScheme);
                    isAndroidIntent |= "tel".equals(initialScheme);
                    isAndroidIntent |= "mailto".equals(initialScheme);
                    isAndroidIntent |= "geo".equals(initialScheme);
                    isAndroidIntent |= "market".equals(initialScheme);
                    isAndroidIntent |= "vnd.youtube".equals(initialScheme);
                    isAndroidIntent |= "sms".equals(initialScheme);
                    isAndroidIntent |= "smsto".equals(initialScheme);
                }
                if (isAndroidIntent) {
                    handleUrl(webView, lUri);
                } else {
                    webView.loadUrl(lastUrl);
                }
                return true;
            } else {
                // Any other URL is recorded and loaded by the WebView.
                lastUrl = url;
                return false;
            }
        }

        private boolean startIntentWithToast(String action, Uri uri, int messageResId) {
            // lastUrl is set before the launch, so even a failed launch is what about:blank
            // replays; a message id of 0 suppresses the toast.
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                if (messageResId != 0) {
                    Toast.makeText(getApplicationContext(), messageResId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The load is done: clear the flag, collapse the refresh item and flush cookies to
            // storage.
            loading = false;
            if (refreshMenuItem != null) {
                MenuItemCompat.collapseActionView(refreshMenuItem);
            }
            CookieSyncManager.getInstance().sync();
            // Clearing history after the blank error page stops the back key from returning to it
            // or to the failed page.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is skipped so currentUrl keeps the page that refresh and Retry should
            // load.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            loading = true;
            startRefreshIndicator();
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description,
                                    String failingUrl) {
            // Both error overloads lead to showConnectionErrorDialog.
            showConnectionErrorDialog(webView, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            int errorCode = error.getErrorCode();
            // This overload also fires for subresources; the currentUrl comparison in
            // showConnectionErrorDialog filters those out.
            String failingUrl = request.getUrl().toString(); // Url that caused the error.
            showConnectionErrorDialog(webView, failingUrl);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // This is the activity's WebView field, because the parameter is named view.
            // Destroying it and setting it to null lets the null checks in the lifecycle, refresh
            // and back-key code skip it from now on.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true; // The app continues executing.
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String webUrl) {
            return super.shouldInterceptRequest(webView, webUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            // Both shouldOverrideUrlLoading overloads route through handleUrl.
            return handleUrl(webView, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // A null or empty URL is consumed and nothing loads.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true; // Nothing to load
            }
            Uri uri = Uri.parse(url);
            return handleUrl(webView, uri);
        }
    }

    final class AppWebChromeClient extends WebChromeClient {

        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier,
                                            long quota, long estimatedDatabaseSize,
                                            long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The quota is set to twice the estimated size, e.g. an estimate of 5 MB grants 10 MB.
            long newQuota = estimatedDatabaseSize * 2;
            // Set the new quota.
            quotaUpdater.updateQuota(newQuota);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            // geolocationEnabled is false, so only the final else, which denies, actually runs.
            if (geolocationEnabled) {
                // Location permission has been granted?
                if ((android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1580749921_80c410d246.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) &&
                        (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1580749921_80c410d246.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION) ==
                                PackageManager.PERMISSION_GRANTED)) {

                    // Location permission is granted. Invoke the callback immediately.
                    callback.invoke(origin, true, false);

                } else {

                    // Location permission has not been granted yet.
                    // Create listener's and ask user for permission.
                    geoCallback = callback;
                    // Kept so onRequestPermissionsResult or the dialog listeners can answer the
                    // page later.
                    geoOrigin = origin;

                    // When the system asks for an explanation, a dialog comes first: OK requests
                    // the permissions, while Cancel or dismissing the dialog denies the page. One
                    // listener serves both buttons by switching on which.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580749921_80c410d246.this,
                            Manifest.permission.ACCESS_FINE_LOCATION) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580749921_80c410d246.this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)) {

                        DialogInterface.OnClickListener dialogPositiveListener = new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Custompage_1580749921_80c410d246.this,
                                                locationPermissions,
                                                1);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                }
                            }
                        };

                        DialogInterface.OnCancelListener onDialogCancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };

                        String message = getString(R.string.location_permission_request);
                        AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1580749921_80c410d246.this);
                        AlertDialog ad = builder.setMessage(message)
                                .setPositiveButton(android.R.string.ok, dialogPositiveListener)
                                .setNegativeButton(android.R.string.cancel, dialogPositiveListener)
                                .setOnCancelListener(onDialogCancelListener)
                                .create();

                        ad.show();

                    } else {
                        // Location permission has not been granted yet, request it.
                        ActivityCompat.requestPermissions(Custompage_1580749921_80c410d246.this, locationPermissions, 1);
                    }
                }
            } else {
                // Geolocation is off, so the page is denied and the answer is not kept.
                callback.invoke(origin, false, false);
            }
        }
    }
}
