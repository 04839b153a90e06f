/*
 * Hosts one web page inside an AndromoActivity screen. onCreate configures the WebView for
 * JavaScript, storage, zoom, cookies and downloads, then loads an asset path passed in the
 * launching Intent, a restored state, or a URL from string resources. PageWebViewClient records
 * the page being loaded in currentUrl and the last handled link in lastUrl. It routes non-web
 * schemes such as tel, mailto, geo and market to other apps, and replaces a failed main page with
 * about:blank plus a retry prompt. PageChromeClient answers geolocation prompts, parking the
 * WebView callback in pendingGeoCallback and pendingGeoOrigin until onRequestPermissionsResult
 * delivers the outcome.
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

import com.ixlerel.dev23549.app144483.AdConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage_1580971878_4c3d88eb90 extends AndromoActivity {
    
    /**
     * Shared by all instances of this activity; here it is used only for the theme check in
     * isParentReachable.
     */
    private static AndromoActivity.ParentChecker activityHelper = new AndromoActivity.ParentChecker();
    
    /**
     * onRequestPermissionsResult matches this code to recognise the location request started by
     * PageChromeClient.
     */
    private static final int GEO_PERMISSIONS_REQUEST_CODE = 0x01;

    /**
     * Both permissions are requested together, and onRequestPermissionsResult treats the request
     * as granted only if every returned entry is granted.
     */
    private static String[] LOCATION_PERMISSIONS = {
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Assigned in onCreate and set to null by onRenderProcessGone after it is destroyed, which is
     * why invokeWebViewMethod, refresh and onSaveInstanceState check for null.
     */
    WebView webView;
    
    /**
     * Stays null until onCreateOptionsMenu runs, so updateRefreshItem and onPageFinished must
     * check it before use.
     */
    MenuItem refreshItem;
    
    /**
     * URL of the latest page load other than about:blank. Refresh and Retry reload it, and
     * handleLoadError compares failing URLs against it so that only failures of that page trigger
     * error handling.
     */
    private String currentUrl;
    
    /**
     * True between onResume and onPause; the no-connection prompt is shown only while this is
     * true.
     */
    private boolean resumed;
    
    int navigationIndex = -1;
    
    @SuppressWarnings("unused")
    private int itemId = -1;
    
    /**
     * When true, handleUrl keeps web URIs in the WebView and sends other schemes to fallback
     * handling. When false, sms and smsto go through launchUriIntent and the about:blank recovery
     * branch becomes reachable.
     */
    private boolean useIntentHandling = true;
    
    /**
     * Set in onPageStarted and cleared in onPageFinished, so onCreateOptionsMenu can apply the
     * loading state to a menu created while a load is already running.
     */
    private boolean pageLoading = false;
    
    /**
     * Private, defaults to false and is never assigned in this class, so onCreate skips
     * setGeolocationEnabled and every geolocation prompt is denied at once.
     */
    private boolean geolocationEnabled = false;
    
    /**
     * A single switch for five zoom and viewport settings in onCreate.
     */
    private boolean zoomControlsEnabled = true;
    
    /**
     * Holds the WebView's pending geolocation answer while a system permission request is
     * outstanding; onRequestPermissionsResult invokes it and then clears it together with
     * pendingGeoOrigin.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    
    private String pendingGeoOrigin = null;

    /**
     * Looks up a public no-argument WebView method by name and calls it. If the method is missing,
     * inaccessible or throws, nothing happens. onPause and onResume use it with "onPause" and
     * "onResume".
     */
    private void invokeWebViewMethod(String methodName) {
        if(webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(this.webView);
            } catch (NoSuchMethodException e) {
                
            } catch (IllegalAccessException e) {
                
            } catch (InvocationTargetException e) {
                                
            }
        }
    }
    
    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }
    
    protected final void updateRefreshItem() {
        // Returns early if the menu has not been built yet; onCreateOptionsMenu calls this again
        // once the item exists and a load is in progress.
        if (this.refreshItem == null) {
            return;
        }
        
        android.support.v4.view.MenuItemCompat.expandActionView(this.refreshItem);
    }
    
    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }
    
    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }
    
    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1580971878_4c3d88eb90_activity_title);
    }
    
    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }
    
    @Override
    protected boolean isParentReachable() {
        // Parent navigation counts as reachable only when the current theme style is "material".
        return activityHelper.isReachable(this, "material");
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Custompage_1580971878_4c3d88eb90_activity_title);
        
        // The CookieSyncManager singleton must exist before onResume, onPause and onPageFinished
        // call getInstance on it.
        CookieSyncManager.createInstance(this);
        
        this.webView = (WebView) findViewById(R.id.webView1);
        // The chrome client is attached before any load so that geolocation and database-quota
        // callbacks reach PageChromeClient.
        this.webView.setWebChromeClient(new PageChromeClient());
        if (this.geolocationEnabled) {
            this.webView.getSettings().setGeolocationEnabled(true);
        }
        this.webView.setWebViewClient(new PageWebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // The path is built from the package name; for package "x.y" it becomes
        // "/data/data/x.y/databases/".
        this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        // Mixed-content mode and third-party cookie acceptance are API 21 calls, hence the version
        // gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // All zoom-related settings follow zoomControlsEnabled, while the on-screen zoom buttons
        // stay hidden regardless of it.
        this.webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setSupportZoom(zoomControlsEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
        this.webView.getSettings().setUseWideViewPort(zoomControlsEnabled);
        // A download is handed to another app as a VIEW intent typed with the server's MIME type.
        // If no app accepts that type, the bare URL is passed to IntentHelper.openUrl instead.
        this.webView.setDownloadListener(new DownloadListener() {

            @Override
            public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimeType);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });
        
        String urlPath = "";
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra yields null when the extra is absent, so the check below handles both
            // null and empty.
            urlPath = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
        }
        
        if ((urlPath != null)  && !urlPath.equals("")) {
            String url = "file:///android_asset/Custompage_1580971878_4c3d88eb90" + urlPath;        
            this.webView.loadUrl(url);
        } else {
            // Without an extra, saved WebView state is restored after recreation; only a fresh
            // start loads the webview_content URL.
            if (savedInstanceState != null) {
                this.webView.restoreState(savedInstanceState);
            } else {
                this.webView.loadUrl(getString(R.string.Custompage_1580971878_4c3d88eb90_webview_content));
            }
        }
        
        // Loads a banner into contentAdLayout; onDelayedAdLoad repeats this same call.
        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT); // Ad
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        this.refreshItem = menu.findItem(R.id.refresh);
        // If onPageStarted ran before the menu existed, its updateRefreshItem call returned early,
        // so the loading state is applied here instead.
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
            this.webView.destroy();
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps through WebView history first and falls through to the activity only
        // when there is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuItemId = item.getItemId();
        
        // Refresh loads currentUrl rather than calling reload(), because after a failed load the
        // WebView shows about:blank and reload() would only reload the blank page. reload() is the
        // fallback before any page has started.
        if (menuItemId == R.id.refresh) {
            if (this.webView != null) {
                if (this.currentUrl != null) {
                    this.webView.loadUrl(this.currentUrl);
                } else {
                    this.webView.reload();
                }
            }
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // The WebView's own onPause is reached through reflection, and cookie syncing stops while
        // the activity is in the background.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        this.resumed = false;
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case GEO_PERMISSIONS_REQUEST_CODE:
                // Only a location result with a stored callback is handled here; every other
                // result goes to the superclass.
                if ((this.pendingGeoCallback != null) && (this.pendingGeoOrigin != null)) {
                    boolean allPermissionsGranted = true;
                    // An empty result array, as from an interrupted request, counts as denied;
                    // otherwise one denial is enough, so {GRANTED, DENIED} gives false.
                    if (grantResults.length > 0) {
                        for (int result : grantResults) {
                            if (result != PackageManager.PERMISSION_GRANTED) {
                                allPermissionsGranted = false;
                                break;
                            }
                        }
                    } else {
                        allPermissionsGranted = false;
                    }
                    
                    // The third argument false tells the WebView not to retain the decision, so
                    // the origin's next prompt asks again.
                    this.pendingGeoCallback.invoke(this.pendingGeoOrigin, allPermissionsGranted, false);
                    
                    // Clearing both fields means a later result with no new prompt falls through
                    // to the superclass.
                    this.pendingGeoCallback = null;
                    this.pendingGeoOrigin = null;
                } else {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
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
    public void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        this.resumed = true;
    }
    
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {        
        super.onSaveInstanceState(savedInstanceState);
        // The saved history becomes the savedInstanceState that onCreate restores when no
        // NAVIGATION_PAGE extra is present.
        if (this.webView != null) {
            this.webView.saveState(savedInstanceState);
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
     * Tracks page loads for currentUrl and the refresh item, turns main-page failures into a blank
     * page plus retry prompt, and decides per link whether the WebView loads it or another app
     * handles it.
     */
    final class PageWebViewClient extends WebViewClient {
        
        // Last handled URL, used to recover when about:blank is loaded
        String lastUrl = "";
        
        private void handleLoadError(final WebView view, String url) {
            // Failures whose URL differs from currentUrl, such as a failed image or script, are
            // ignored so the page stays visible.
            if (currentUrl != null && currentUrl.equals(url)) {
            
                // Loading about:blank leads onPageFinished to clear history, so back does not
                // return to the failed page.
                view.loadUrl("about:blank");
                // The prompt is skipped when the activity is not in the foreground or is
                // finishing, though the page is still blanked.
                if (resumed && !isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580971878_4c3d88eb90.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        
                        // Retry reads currentUrl when tapped, and onPageStarted never stores
                        // about:blank there, so this reloads the failed page.
                        public final void onClick(DialogInterface dialog, int which) {
                            if (currentUrl != null) {
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    android.support.v7.app.AlertDialog alerDialog = builder.create();
                    alerDialog.show();
                }
            }
        }
        
        @Override
        public final void onLoadResource(WebView view, String url) {
        }
        
        @Override
        public final void onPageFinished(WebView view, String url) {
            // Clears the loading state set in onPageStarted and flushes cookies to storage after
            // each finished page.
            Custompage_1580971878_4c3d88eb90.this.pageLoading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();
            // History is cleared after the error placeholder so the back key leaves the activity
            // instead of stepping into the failed page.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }
        
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is excluded so currentUrl keeps the failed page's URL for Refresh and
            // Retry.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            pageLoading = true;
            updateRefreshItem();
        }
        
        @SuppressWarnings("deprecation")
        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both error callbacks funnel into handleLoadError with the failing URL; the filtering
            // to the current page happens there.
            handleLoadError(view, failingUrl);
        }
        
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            error.getErrorCode();
            handleLoadError(view, request.getUrl().toString());
        }
        
        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // After the renderer dies, the WebView is destroyed and the field nulled. Returning
            // true tells the system the app handled the loss, so the app process is not killed.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }
        
        @SuppressWarnings("deprecation")
        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
        
        /**
         * Records the URI in lastUrl before launching so the about:blank branch can retry it. Any
         * exception shows the given message, unless the id is 0, and returns false; callers ignore
         * the result and report the link as handled.
         */
        private boolean startExternalActivity(String action, Uri uri, int errorMessageResId) {
            lastUrl = uri.toString();
            
            try {
                Intent intentToSend = new Intent(action, uri);
                startActivity(intentToSend);
                return true;
            } catch (Exception e) {
                if (errorMessageResId != 0) {
                    Toast.makeText(Custompage_1580971878_4c3d88eb90.this.getApplicationContext(), errorMessageResId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }
        
        /**
         * Same pattern as startExternalActivity, but the intent comes from
         * IntentHelper.createIntent and the failure message is fixed.
         */
        private boolean launchUriIntent(Uri uri, String scheme) {
            lastUrl = uri.toString();
            
            try {
                Intent intentToSend = IntentHelper.createIntent(uri, scheme);
                startActivity(intentToSend);
                return true;
            } catch (Exception e) {
                Toast.makeText(Custompage_1580971878_4c3d88eb90.this.getApplicationContext(), 
                    R.string.no_app_found_to_open_url, 
                    Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The API 24 overload forwards the request's URI to handleUrl; the legacy overload
            // below parses the string first.
            return handleUrl(view, request.getUrl());
        }
        
        /**
         * Returns true when the link was consumed, so the WebView must not load it, and false to
         * let the WebView load it. Checks run in order: app URIs, tel, sms, mailto, geo, market,
         * vnd.youtube, then intent or legacy handling. Every path records lastUrl.
         */
        private boolean handleUrl(final WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();
            
            if (UriUtils.isAppUri(uri)) {
                // A failed app-URI launch only shows a message; the link is still consumed.
                if (!IntentHelper.openAppUri(Custompage_1580971878_4c3d88eb90.this, uri)) {
                    Toast.makeText(Custompage_1580971878_4c3d88eb90.this.getApplicationContext(), 
                        getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), 
                        Toast.LENGTH_SHORT).show();
                }
                lastUrl = uri.toString();
                return true;
            }
            
            if ("tel".equals(scheme)) {
                // tel links are converted by UriUtils.toDialUri and opened with ACTION_DIAL, which
                // fills in the dialer without placing the call.
                startExternalActivity(
                    Intent.ACTION_DIAL, 
                    UriBuilder.build(UriUtils.toDialUri(uri), 5432), 
                    R.string.dialer_not_available);
                return true;
            }
            
            // sms and smsto get this direct launch only without intent handling; otherwise they
            // reach the fallback path below.
            if (!useIntentHandling) {
                if ("sms".equals(scheme) || "smsto".equals(scheme)) {
                    launchUriIntent(UriBuilder.build(uri, 5432), scheme);
                    return true;
                }
            }
            
            if ("mailto".equals(scheme)) {
                startExternalActivity(
                    Intent.ACTION_VIEW, 
                    UriBuilder.build(uri, 5418), 
                    R.string.no_email_clients_configured);
                return true;
            }
            
            if ("geo".equals(scheme)) {
                startExternalActivity(
                    Intent.ACTION_VIEW, 
                    UriBuilder.build(uri, 5418), 
                    R.string.no_app_found_to_open_map_location);
                return true;
            }
            
            if ("market".equals(scheme)) {
                startExternalActivity(
                    Intent.ACTION_VIEW, 
                    UriBuilder.build(uri, 5432), 
                    R.string.no_app_found_to_open_market_link);
                return true;
            }
            
            if ("vnd.youtube".equals(scheme)) {
                startExternalActivity(
                    Intent.ACTION_VIEW, 
                    UriBuilder.build(uri, 5383), 
                    R.string.no_app_found_to_open_url);
                return true;
            }
            
            if (useIntentHandling) {
                String fallbackUrlStr = null;
                Uri fallbackUri = null;
                try {
                    // Web URIs stay in the WebView. Any other scheme is mapped by
                    // UriBuilder.toFallbackUri and opened with IntentHelper.openUrl; a missing app
                    // shows a message, but the link is still consumed.
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
                        return false;
                    }
                    fallbackUri = UriBuilder.toExternalUri(uri);
                    fallbackUrlStr = fallbackUri.toString();
                    try {
                        IntentHelper.openUrl(view.getContext(), fallbackUrlStr);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Custompage_1580971878_4c3d88eb90.this.getApplicationContext(), 
                            R.string.no_app_found_to_open_url, 
                            Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = fallbackUrlStr;
                    return true;
                } catch (Exception e2) {
                    // On any other exception the message names the original web URI, else the
                    // fallback URI if one was built, else the original URI. The link is always
                    // consumed.
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(Custompage_1580971878_4c3d88eb90.this.getApplicationContext(), 
                            getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))), 
                            Toast.LENGTH_SHORT).show();
                    } else if (fallbackUri != null) {
                        Toast.makeText(Custompage_1580971878_4c3d88eb90.this.getApplicationContext(), 
                            getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(fallbackUri)), 
                            Toast.LENGTH_SHORT).show();
                        lastUrl = fallbackUrlStr;
                        return true;
                    } else {
                        Toast.makeText(Custompage_1580971878_4c3d88eb90.this.getApplicationContext(), 
                            getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), 
                            Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = url;
                    return true;
                }
            } else if ("file:///android_asset/webkit/".equals(url)) {
                return false;
            } else if ("about:blank".equalsIgnoreCase(url)) {
                // about:blank is replaced by re-handling lastUrl. An external scheme goes back
                // through handleUrl, so a lastUrl with scheme mailto re-enters the mailto branch;
                // any other URL is loaded in the WebView.
                Uri lastUri = Uri.parse(lastUrl);
                if (lastUri != null) {
                    String scheme2 = lastUri.getScheme();
                    boolean schemeFound = false;
                    if ("andromo".equals(scheme2) ||
                        "tel".equals(scheme2) ||
                        "mailto".equals(scheme2) ||
                        "geo".equals(scheme2) ||
                        "market".equals(scheme2) || 
                        "vnd.youtube".equals(scheme2) || 
                        "sms".equals(scheme2) || 
                        "smsto".equals(scheme2)) {
                        schemeFound = true;
                    }

                    if (schemeFound) {
                        handleUrl(view, lastUri);
                    } else {
                        view.loadUrl(lastUrl);
                    }
                } else {
                    view.loadUrl(lastUrl);
                }
                return true;
            }
            
            // Remaining URLs, such as plain web pages in the legacy path, are recorded and left
            // for the WebView to load.
            lastUrl = url;
            return false;
        }
        
        @SuppressWarnings("deprecation")
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is recorded and consumed, so the WebView does not try to load
            // it.
            if ((url != null) && !url.equals("")) {
                return handleUrl(view, Uri.parse(url));
            } else {
                lastUrl = url;
            }
            return true;
        }
    }
    
    /**
     * Grants database quota growth and turns WebView geolocation prompts into Android runtime
     * permission requests when geolocation is enabled.
     */
    final class PageChromeClient extends WebChromeClient {
        
        @Override
        public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Every quota request is granted at twice the estimate; an estimated 5 MB allows 10
            // MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }
        
        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // With geolocation off, the origin is refused without retaining the decision.
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }
                
            // check if user granted permissions for the app
            // to access location features
            if ((ContextCompat.checkSelfPermission(Custompage_1580971878_4c3d88eb90.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(Custompage_1580971878_4c3d88eb90.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                
                // Both permissions are already held, so the origin is allowed at once, again
                // without retaining the decision.
                callback.invoke(origin, true, false);
                return;
            }
            
            // save callback and origin
            pendingGeoCallback = callback;
            pendingGeoOrigin = origin;
                
            // An explanation is shown first if the system advises a rationale for either
            // permission; otherwise the system request starts directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580971878_4c3d88eb90.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580971878_4c3d88eb90.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    
                // display an explanation before requesting the permissions
                    
                String message = getString(R.string.location_permission_request);
                    
                // A negative choice denies the stored origin, and a positive choice starts the
                // system request whose answer arrives in onRequestPermissionsResult.
                DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                    
                    public final void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                // user declined, invoke callback
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                // request permissions
                                ActivityCompat.requestPermissions(Custompage_1580971878_4c3d88eb90.this, LOCATION_PERMISSIONS, GEO_PERMISSIONS_REQUEST_CODE);
                                break;
                        }
                    }
                };
                    
                // Dismissing the explanation without a choice counts as a refusal.
                DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                    
                    public final void onCancel(DialogInterface dialog) {
                        // user canceled, invoke callback
                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                    }
                };
                
                // show dialog
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580971878_4c3d88eb90.this);

                // The same clickListener is passed twice; its switch on which tells the two
                // outcomes apart.
                android.support.v7.app.AlertDialog dialog = builder.setMessage(message)
                                .setPositiveButton(android.R.string.ok, clickListener)
                                .setNegativeButton(android.R.string.cancel, clickListener)
                                .setOnCancelListener(cancelListener)
                                .create();

                dialog.show();
            } else {
                // request permissions
                ActivityCompat.requestPermissions(Custompage_1580971878_4c3d88eb90.this, LOCATION_PERMISSIONS, GEO_PERMISSIONS_REQUEST_CODE);
            }
        }
    }
}
