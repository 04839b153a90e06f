/*
 * Hosts one WebView page inside the activity. onCreate configures the view, attaches the two inner
 * clients and a download listener, then loads a page named by the launching intent, a saved state,
 * or a default string resource. PageWebViewClient decides for each navigation whether the WebView
 * loads the URL itself or hands it to another app through an intent, and it remembers the last
 * handled URL so an about:blank load can replay it. Page start and finish toggle the loading flag
 * and the refresh item's expanded action view. PageChromeClient answers geolocation prompts and
 * keeps the callback in fields until onRequestPermissionsResult delivers the outcome.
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
import android.support.v4.content.ContextCompat;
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

/**
 * An activity containing a web view.
 */
public class Custompage_1580971966_48052a48e3 extends AndromoActivity {

    /**
     * These are requested together with request code 1, and onRequestPermissionsResult treats code
     * 1 as the geolocation request.
     */
    private static String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * One instance is shared by every instance of the activity; isParentReachable queries it with
     * the "material" key.
     */
    private static ParentChecker activityHelper = new ParentChecker();
    /**
     * Set in onCreate and reset to null when the render process dies, so each later use checks for
     * null first.
     */
    WebView webView;
    /**
     * Stays null until onCreateOptionsMenu runs, and the loading callbacks can fire before that.
     */
    MenuItem refreshItem;

    /**
     * Holds the most recent URL whose load started, excluding about:blank. Refresh and retry
     * reload it, and handleError compares failing URLs against it.
     */
    private String lastUrl;
    /**
     * True between onResume and onPause; the no-connection dialog is shown only while it is true.
     */
    private boolean resumed;
    int currentPosition = -1;
    private int retryCount = -1;
    /**
     * When true, sms and smsto links skip their own branch in handleUrl and are handled by the
     * generic custom-scheme branch.
     */
    private boolean useCustomSchemes = true;
    private boolean loading = false;
    /**
     * Starts false, so onCreate leaves WebView geolocation off and the chrome client denies every
     * prompt.
     */
    private boolean geolocationEnabled = false;
    /**
     * One flag drives built-in zoom, zoom support, overview mode and the wide viewport together in
     * onCreate.
     */
    private boolean zoomEnabled = true;
    /**
     * Holds a pending geolocation answer across the asynchronous permission request;
     * onRequestPermissionsResult invokes it and clears it along with geoOrigin.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;


    /**
     * Calls a public no-argument WebView method by name through reflection, so a name missing on
     * the running platform is skipped silently. A call made while webView is null does nothing.
     * onPause and onResume use this to forward the lifecycle.
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException unused) {

                // Doesn't exist. Simply ignore.
            } catch (IllegalAccessException unused) {

                // Can not happen.
            } catch (InvocationTargetException unused) {

                // Do nothing.
            }
        }
    }

    final class PageWebViewClient extends WebViewClient {
        /**
         * The empty override means resource loads cause no side effects here.
         */
        @Override
        public final void onLoadResource(WebView view, String url) {
        }

        /**
         * Returns the superclass's default response, so requests pass through without
         * interception.
         */
        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = super.shouldInterceptRequest(view, url);
            return response;
        }

        /**
         * Older string-based callback. A null or empty URL is consumed with a true return so
         * nothing loads; any other URL is parsed and goes through the same handleUrl logic as the
         * request-based overload.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            if (url == null || url.equals("")) {
                lastHandledUrl = url;
                return true;
            }
            final Uri uri = Uri.parse(url);
            return handleUrl(view, uri);
        }

        /**
         * Request-based callback for API 24 and up, passing the request's URL straight to
         * handleUrl.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(view, request.getUrl());
        }

        /**
         * Returns true when the navigation was handled here (an intent started, a toast shown or a
         * replay done), and false to let the WebView load it. Checks run in a fixed order and the
         * first match wins: app URIs, tel, sms/smsto only when custom schemes are off, mailto,
         * geo, market, vnd.youtube, then the custom branch. For example, with useCustomSchemes
         * true, "sms:123" skips the sms check and the custom branch opens it outside the WebView.
         */
        private boolean handleUrl(final WebView view, final Uri uri) {

            String lastScheme;

            final String scheme = uri.getScheme();
            final String url = uri.toString();

            // regular url
            if (UriUtils.isAppUri(uri)) {
                // A failed open only shows a toast; the URI is still consumed and recorded.
                if (IntentHelper.openAppUri(Custompage_1580971966_48052a48e3.this, uri) == false) {
                    Toast.makeText(Custompage_1580971966_48052a48e3.this.getApplicationContext(), Custompage_1580971966_48052a48e3.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                }
                lastHandledUrl = uri.toString();
                return true;
            }

            // tel
            if ("tel".equals(scheme)) {
                // The tel URI is converted to a dial URI before it is built, and ACTION_DIAL opens
                // the dialer with the number filled in instead of placing the call.
                startIntent(Intent.ACTION_DIAL, UriBuilder.build(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            }

            // sms
            if (useCustomSchemes == false && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                // Reached only when useCustomSchemes is false; otherwise the custom branch below
                // routes sms links.
                startSmsIntent(UriBuilder.build(uri, 5432), scheme);
                return true;
            }

            // email
            if ("mailto".equals(scheme)) {
                startIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }

            // geo
            if ("geo".equals(scheme)) {
                startIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }

            // market
            if ("market".equals(scheme)) {
                startIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }

            // youtube
            if ("vnd.youtube".equals(scheme)) {
                startIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }

            // custom
            if (useCustomSchemes == true) {
                String loadUrl = null;
                Uri plainUri = null;
                try {

                    // A web URI returns false so the WebView loads it, and it is recorded so a
                    // later about:blank can replay it.
                    if (UriUtils.isWebUri(uri)) {
                        lastHandledUrl = url;
                        return false;
                    }

                    // A non-web URI is converted and opened outside the WebView. If no app can
                    // handle it, only a toast appears, and the navigation still counts as handled.
                    plainUri = UriBuilder.toExternalUri(uri);
                    loadUrl = plainUri.toString();
                    try {

                        IntentHelper.openUrl(view.getContext(), loadUrl);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Custompage_1580971966_48052a48e3.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastHandledUrl = loadUrl;
                    return true;
                } catch (Exception e) {
                    // Determine if its a local or bad uri
                    if (UriUtils.isWebUri(uri)) {
                        // Any exception thrown while converting or opening ends up here. A web URI
                        // gets a formatted display URL in its toast and is consumed instead of
                        // loaded.
                        Toast.makeText(Custompage_1580971966_48052a48e3.this.getApplicationContext(), Custompage_1580971966_48052a48e3.this.getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
                        lastHandledUrl = url;
                        return true;
                    } else {
                        // plainUri is set only after toExternalUri succeeded, so the toast names
                        // the converted URI when one exists and the original URI otherwise.
                        if (plainUri != null) {
                            Toast.makeText(Custompage_1580971966_48052a48e3.this.getApplicationContext(), Custompage_1580971966_48052a48e3.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(plainUri)), Toast.LENGTH_SHORT).show();
                            lastHandledUrl = loadUrl;
                            return true;
                        } else {
                            Toast.makeText(Custompage_1580971966_48052a48e3.this.getApplicationContext(), Custompage_1580971966_48052a48e3.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
                            lastHandledUrl = url;
                            return true;
                        }
                    }
                }
            }

            // webkit asset page
            if ("file:///android_asset/webkit/".equals(url)) {
                // Everything from here down runs only when useCustomSchemes is false, because
                // every path of the custom branch returns.
                return false;
            }

            // about:blank
            if ("about:blank".equalsIgnoreCase(url)) {
                // An about:blank navigation replays the previously handled URL. If that URL used
                // one of the listed schemes, it goes through handleUrl again and its intent fires
                // a second time; otherwise the WebView loads it directly. For example, after
                // "mailto:x" was handled, a following about:blank reopens the email intent.
                Uri uriLast = Uri.parse(lastHandledUrl);
                boolean handle = false;
                if (uriLast != null) {
                    lastScheme = uriLast.getScheme();
                    if ("andromo".equals(lastScheme)) {
                        handle = true;
                    } else if ("tel".equals(lastScheme)) {
                        handle = true;
                    } else if ("mailto".equals(lastScheme)) {
                        handle = true;
                    } else if ("geo".equals(lastScheme)) {
                        handle = true;
                    } else if ("market".equals(lastScheme)) {
                        handle = true;
                    } else if ("vnd.youtube".equals(lastScheme)) {
                        handle = true;
                    } else if ("sms".equals(lastScheme)) {
                        handle = true;
                    } else if ("smsto".equals(lastScheme)) {
                        handle = true;
                    }
                }
                if (handle == true) {
                    handleUrl(view, uriLast);
                } else {
                    view.loadUrl(lastHandledUrl);
                }
                return true;
            }

            // Any other URL is recorded and left for the WebView to load.
            lastHandledUrl = url;
            return false;
        }

        /**
         * The URI is recorded before the intent starts, so an about:blank replay can repeat it.
         * Any exception, including no matching activity, becomes a toast and a false return, which
         * handleUrl does not check.
         */
        private boolean startSmsIntent(Uri uri, String scheme) {
            lastHandledUrl = uri.toString();
            try {
                final Intent intent = IntentHelper.createIntent(uri, scheme);
                Custompage_1580971966_48052a48e3.this.startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(Custompage_1580971966_48052a48e3.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Follows the same pattern as startSmsIntent but with a plain action intent; a message id
         * of 0 suppresses the failure toast.
         */
        private boolean startIntent(String action, Uri uri, int failToastMsgId) {
            lastHandledUrl = uri.toString();
            try {
                final Intent intent = new Intent(action, uri);
                Custompage_1580971966_48052a48e3.this.startActivity(intent);
                return true;
            } catch (Exception e) {
                if (failToastMsgId != 0) {
                    Toast.makeText(Custompage_1580971966_48052a48e3.this.getApplicationContext(), failToastMsgId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Last URL that handleUrl consumed or passed through. It starts empty and is read by the
         * about:blank replay branch.
         */
        String lastHandledUrl = "";

        /**
         * Older error callback, which forwards only the failing URL.
         */
        @Override
        public final void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
            handleError(view, failingUrl);
        }

        /**
         * Request-based error callback, which forwards the request's URL.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
            error.getErrorCode();
            handleError(view, request.getUrl().toString());
        }

        /**
         * Failures of subresources are ignored. Only a failure of the page held in lastUrl swaps
         * the view to about:blank, and if the activity is resumed and not finishing, a dialog
         * offers to retry. Retry can reload lastUrl because onPageStarted never overwrites it with
         * about:blank.
         */
        private void handleError(final WebView view, final String failingUrl) {
            // Handle the error
            if (lastUrl != null && lastUrl.equals(failingUrl)) {
                // The blank page replaces the error page, and onPageFinished then clears the
                // history behind it.
                view.loadUrl("about:blank");
                if (resumed == true && !isFinishing()) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(Custompage_1580971966_48052a48e3.this);
                    alert.setTitle("No Internet connection");
                    alert.setMessage("Please check your connection and try again.");
                    alert.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (lastUrl != null) {
                                view.loadUrl(lastUrl);
                            }
                        }
                    });
                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                    alert.create().show();
                }
            }
        }

        /**
         * Destroys and drops the dead WebView, then returns true so the app process keeps running.
         * Afterwards, code elsewhere finds webView null.
         */
        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        @Override
        public final void onPageStarted(final WebView view, String url, Bitmap favicon) {
            // about:blank is excluded so lastUrl keeps the real page for refresh, retry and error
            // matching.
            if (!url.equals("about:blank")) {
                lastUrl = url;
            }

            // -Report loading
            loading = true;
            // Expanding the refresh item's action view serves as the loading indicator; the call
            // does nothing until the menu exists.
            updateRefreshItem();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            // -Report loading
            loading = false;
            com.ixlerel.dev23549.app144483.Custompage_1580971966_48052a48e3 activity = com.ixlerel.dev23549.app144483.Custompage_1580971966_48052a48e3.this;
            if (activity.refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(activity.refreshItem);
            }

            // Persists cookies after every finished load, using the sync manager created in
            // onCreate.
            CookieSyncManager.getInstance().sync();

            // Clearing history on the blank page keeps back navigation from stepping into the
            // failed page.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }
    }

    final class PageChromeClient extends WebChromeClient {
        @Override
        public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The quota becomes twice the estimated size whatever the current usage; an estimate
            // of 5 MB gives 10 MB.
            long newQuota = estimatedSize * 2;
            quotaUpdater.updateQuota(newQuota);
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                String permission_fine_location = Manifest.permission.ACCESS_FINE_LOCATION;
                String permission_coarse_location = Manifest.permission.ACCESS_COARSE_LOCATION;

                int perm_fine_loc = ContextCompat.checkSelfPermission(Custompage_1580971966_48052a48e3.this, permission_fine_location);
                int perm_coarse_loc = ContextCompat.checkSelfPermission(Custompage_1580971966_48052a48e3.this, permission_coarse_location);
                // The origin is allowed at once only if fine and coarse location are both already
                // granted. The third argument, false, means the allowance is not retained.
                if (perm_fine_loc == PackageManager.PERMISSION_GRANTED && perm_coarse_loc == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    // Stored so the permission result or the dialog buttons can answer later; a
                    // second prompt before then overwrites the first.
                    geoCallback = callback;
                    geoOrigin = origin;
                    String msg = null;
                    // If either permission calls for a rationale, a dialog explains first. OK
                    // requests both permissions, while Cancel or dismissing the dialog denies the
                    // origin.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580971966_48052a48e3.this, permission_fine_location)
                            || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580971966_48052a48e3.this, permission_coarse_location)) {
                        msg = Custompage_1580971966_48052a48e3.this.getString(R.string.location_permission_request);
                        DialogInterface.OnClickListener dic = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Custompage_1580971966_48052a48e3.this, LOCATION_PERMISSIONS, 1);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener dcl = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Custompage_1580971966_48052a48e3.this);
                        dialogBuilder.setMessage(msg)
                                .setPositiveButton(android.R.string.ok, dic)
                                .setNegativeButton(android.R.string.cancel, dic)
                                .setOnCancelListener(dcl)
                                .create()
                                .show();
                    } else {
                        // no explanation needed, we can request the permission.
                        ActivityCompat.requestPermissions(Custompage_1580971966_48052a48e3.this, LOCATION_PERMISSIONS, 1);
                    }
                }
            } else {
                // With geolocation off, every prompt is denied without asking the user.
                callback.invoke(origin, false, false);
            }
        }
    }


    @Override
    public String[] getParentClassNamesArray() {
        // Parent class names come from a string array resource, not from code.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isParentReachable() {
        return activityHelper.isReachable(this, "material");
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1580971966_48052a48e3_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    /**
     * Order matters here: the cookie sync manager must exist before onResume, onPause and
     * onPageFinished use it, and the clients are attached before any load starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.Custompage_1580971966_48052a48e3_activity_title);

        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new PageChromeClient());
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Web databases are stored under the app's own data directory, built from the package
        // name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Enable mixed content and 3rd party cookies on Android Lollipop
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // turn on plugins/flash
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // Zoom the webview
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);

        // Hides the on-screen zoom buttons; pinch zoom still follows zoomEnabled.
        webView.getSettings().setDisplayZoomControls(false);

        // this is required to actually make it zoom
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);

        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads go to any app that views the URL with its MIME type. If none exists, the URL
        // is opened through IntentHelper instead.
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

        // any links passed in to the intent via NAVIGATION_PAGE should be interpreted relative to this directory
        String base = "file:///android_asset/Custompage_1580971966_48052a48e3";

        String page = "";

        // parameters
        Intent intent = getIntent();
        if (intent != null) {
            page = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
        }

        // An empty extra counts as absent.
        if (page != null && !page.equals("")) {
            String navigationPage = base + page;
            webView.loadUrl(navigationPage);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage_1580971966_48052a48e3_webview_content));
        }

        // Fills the content ad layout once the page load has been started.
        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        // Repeats the content ad load when the base class triggers its delayed ad hook.
        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);

        // When a load began before the menu existed, the earlier onPageStarted had no item to
        // expand, so the indicator is shown here.
        if (loading) {
            updateRefreshItem();
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Expands the refresh item's action view to show that a load is in progress; onPageFinished
     * collapses it again.
     */
    protected final void updateRefreshItem() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks back through WebView history first, and the activity handles it only
        // when no history remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        switch (menuItemId) {
            // Refresh loads lastUrl instead of calling reload(), which brings back the real page
            // after an error swapped in about:blank. reload() is used only if no page has started
            // yet.
            case R.id.refresh: {
                if (webView != null) {
                    if (lastUrl != null) {
                        webView.loadUrl(lastUrl);
                    } else {
                        webView.reload();
                    }
                }
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView may already be null here if the render process was lost.
        if (webView != null) {
            webView.destroy();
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
    public void onPause() {
        super.onPause();

        // Pauses WebView work through reflection and stops cookie syncing; clearing resumed keeps
        // error dialogs from appearing while in the background.
        invokeWebViewMethod("onPause");

        CookieSyncManager.getInstance().stopSync();

        resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 1 with a pending callback and origin is handled here. The origin is
        // allowed only if the results are non-empty and every one is granted, so an empty array,
        // as from an interrupted request, means denial. The pending fields are then cleared so the
        // origin is not answered twice.
        if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
            boolean allAllowed = true;
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allAllowed = false;
                        break;
                    }
                }
            } else {
                allAllowed = false;
            }
            geoCallback.invoke(geoOrigin, allAllowed, false);
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Mirrors onPause: resumes the WebView, restarts cookie syncing and allows error dialogs
        // again.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Saves the WebView's back/forward state; onCreate restores it only when no
            // NAVIGATION_PAGE extra is present.
            webView.saveState(outState);
        }
    }
}
