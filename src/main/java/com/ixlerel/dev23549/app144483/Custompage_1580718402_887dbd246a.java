/*
 * Hosts one WebView page inside a toolbar activity. The page comes from a bundled asset named by
 * the launching intent, else from the saved back stack, else from a URL held in a string resource.
 * PageChromeClient answers storage-quota and geolocation prompts, bridging geolocation to the
 * runtime permission flow through the shared geoCallback and geoOrigin fields, which
 * onRequestPermissionsResult later answers. PageWebViewClient routes every navigation, sending
 * special schemes to other apps and letting web links load in place. It also keeps lastUrl and the
 * loading flag, which the refresh menu item and the connection-error dialog read. Lifecycle
 * callbacks pause and resume the WebView and cookie syncing, and save or destroy its state.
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

public class Custompage_1580718402_887dbd246a extends AndromoActivity {

    /**
     * Both location permissions are requested together under request code 1.
     * onRequestPermissionsResult counts the request as granted only if every returned result is
     * granted.
     */
    private static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    int retainedFlag = -1;
    WebView webView;
    MenuItem refreshItem;
    private int savedIndex = -1;
    /**
     * URL of the last page start other than about:blank. Refresh and the Retry button reload it,
     * and showConnectionError reacts only to failures on this exact URL.
     */
    private String lastUrl;
    /**
     * True between onResume and onPause. showConnectionError shows its dialog only while this is
     * set.
     */
    private boolean resumed;
    /**
     * When true, non-web URIs go to the generic external-app block in handleUrl, and sms/smsto
     * also reach that block. When false, sms/smsto go through startUriIntent instead.
     */
    private boolean handleSchemes = true;
    /**
     * Set by onPageStarted and cleared by onPageFinished. onCreateOptionsMenu reads it so that a
     * menu built in the middle of a load still shows the refresh item expanded.
     */
    private boolean loading = false;
    /**
     * Starts false and is not reassigned here. So the WebView's geolocation setting stays
     * untouched and the chrome client denies every geolocation prompt at once.
     */
    private boolean geolocationEnabled = false;
    /**
     * Drives all five zoom and viewport settings in onCreate together.
     */
    private boolean zoomEnabled = true;
    /**
     * Pending WebView geolocation request, held while the asynchronous permission dialog is open.
     * It is set together with geoOrigin and cleared once onRequestPermissionsResult has answered
     * it.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;
    /**
     * Sets up both clients and the settings before any loadUrl, so the first navigation already
     * goes through PageWebViewClient.handleUrl. Then it chooses the page: an intent extra beats
     * saved state, and saved state beats the default URL.
     */
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.Custompage_1580718402_887dbd246a_activity_title);

        // Must run before the CookieSyncManager.getInstance calls in onResume, onPause and
        // onPageFinished, which throw if no instance was created.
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
        // Keeps WebView databases inside this app's private data directory, built from its package
        // name.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // Mixed-content mode and per-WebView third-party cookies exist only from API 21. On older
        // devices these two settings are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // Pinch zoom stays available when zoomEnabled is set, but the on-screen zoom buttons are
        // hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // The WebView does not save files itself. Each download is handed to an app that can view
        // that URL and MIME type, and IntentHelper.openUrl is the fallback when no activity
        // matches the type.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        // getStringExtra returns null when the extra is absent, which is why the check below tests
        // for null as well as empty.
        String exitPage = "";
        final Intent intent = getIntent();
        if (intent != null) {
            exitPage = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
        }

        if (exitPage != null && (!exitPage.equals(""))) {
            String exitUrl = "file:///android_asset/Custompage_1580718402_887dbd246a" + exitPage;
            webView.loadUrl(exitUrl);
        } else {
            // The saved bundle is used only when no page extra was given. It restores the
            // back/forward list written by onSaveInstanceState.
            if (bundle != null) {
                webView.restoreState(bundle);
            } else {
                webView
                        .loadUrl(getString(R.string.Custompage_1580718402_887dbd246a_webview_content));
            }
        }

        final LinearLayout adLayout = (LinearLayout) findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, adLayout, AdConfig.CONTENT);
    }

    /**
     * Calls a specified WebView method if possible. If the method was not found, silently ignored.
     *
     * @param methodName webview method to invoke
     */
    private void invokeWebViewMethod(final String methodName) {
        // Calls a no-argument WebView method by name through reflection. The null check matters
        // because onRenderProcessGone can set webView to null.
        if (webView == null) {
            return;
        }
        try {
            Method targetMethod = WebView.class.getMethod(methodName);
            targetMethod.invoke(webView);
        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The refresh item's expanded action view marks a load in progress. onPageFinished collapses
     * it again.
     */
    protected final void updateRefreshItem() {
        if (refreshItem != null) {
            MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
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
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1580718402_887dbd246a_activity_title);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }

    /**
     * One ParentChecker shared by every instance of this activity and used only by
     * isParentReachable.
     */
    private static ParentChecker helper = new ParentChecker();

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isParentReachable() {
        return helper.isReachable(this, "material");
    }

    /**
     * Reloads the content ad into the same layout that onCreate filled.
     */
    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        final LinearLayout adLayout = (LinearLayout) findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, adLayout, AdConfig.CONTENT);
    }

    /**
     * webView may already be null here if the render process died and onRenderProcessGone
     * destroyed it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * refreshItem is captured so that the page callbacks can expand or collapse it. If a load
     * started before the menu existed, loading is already true and the item is expanded right
     * away.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
            updateRefreshItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The back key first steps back through WebView history. Only when there is no earlier page
     * does the activity's default handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Refresh prefers lastUrl over reload because, after a connection error, the WebView shows
     * about:blank. onPageStarted never stores about:blank, so lastUrl still names the page that
     * failed.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    if (lastUrl != null) {
                        webView.loadUrl(lastUrl);
                    } else {
                        webView.reload();
                    }
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses the WebView through reflection and stops cookie syncing. Clearing resumed stops
     * showConnectionError from opening a dialog while the activity is in the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    /**
     * Request code 1 matches both requestPermissions calls in the chrome client. An empty result
     * array counts as denied, and any single denial denies the whole request: for example,
     * [GRANTED, DENIED] gives false. The third invoke argument, false, tells the WebView not to
     * remember the decision. Clearing both fields afterwards stops a second answer to the same
     * request.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == 1 && geoCallback != null && geoOrigin != null) {
            boolean granted = false;
            if (grantResults.length > 0) {
                granted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }
            geoCallback.invoke(geoOrigin, granted, false);
            geoCallback = null;
            geoOrigin = null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Mirrors onPause: resumes the WebView through reflection, restarts cookie syncing and marks
     * the activity as being in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }

    /**
     * Writes the WebView's back/forward list into the bundle. onCreate restores it when no page
     * extra is present.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (webView != null) {
            webView.saveState(bundle);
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
     * Answers WebView prompts that need app-level decisions: database quota and geolocation.
     */
    final class PageChromeClient extends WebChromeClient {
        /**
         * For example, an estimated size of 1,000,000 bytes sets the quota to 2,000,000. This
         * happens regardless of the current or total used quota.
         */
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
                                            long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // request twice the estimated database size
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        /**
         * Decides in order: deny if geolocation is off; allow if both location permissions are
         * already held; otherwise store the callback and ask. The answer then arrives later in
         * onRequestPermissionsResult or in the dialog listeners below.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }

            if ((ContextCompat.checkSelfPermission(Custompage_1580718402_887dbd246a.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(Custompage_1580718402_887dbd246a.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                callback.invoke(origin, true, false);
                return;
            }

            // Stored before any dialog or request, because the permission answer comes back
            // asynchronously and must find the original callback and origin.
            geoCallback = callback;
            geoOrigin = origin;
            // An explanation dialog is shown first whenever the system says a rationale is due for
            // either permission. Otherwise the request is made directly below.
            if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580718402_887dbd246a.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580718402_887dbd246a.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                String message = (getString(R.string.location_permission_request));
                final DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // OK starts the system permission request. Cancel denies the WebView
                        // request at once.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                ActivityCompat.requestPermissions(Custompage_1580718402_887dbd246a.this, locationPermissions, 1);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                geoCallback.invoke(geoOrigin, false, false);
                                break;
                        }
                    }
                };
                // Dismissing the dialog with back or an outside tap also counts as a denial.
                final DialogInterface.OnCancelListener onCancel = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        geoCallback.invoke(geoOrigin, false, false);
                    }
                };

                new AlertDialog.Builder(Custompage_1580718402_887dbd246a.this)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, onClick)
                        .setNegativeButton(android.R.string.cancel, onClick)
                        .setOnCancelListener(onCancel)
                        .create().show();

                return;
            }

            ActivityCompat.requestPermissions(Custompage_1580718402_887dbd246a.this, locationPermissions, 1);
        }
    }

    /**
     * Decides how each navigation is handled and tracks loading state and errors for the activity.
     */
    final class PageWebViewClient extends WebViewClient {
        /**
         * Last URL that handleUrl or its helpers acted on. Navigating to about:blank re-opens it.
         * It starts empty.
         */
        String lastHandledUrl = "";

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        /**
         * Ends the loading state and flushes cookies to storage. When the blank error page
         * finishes, history is cleared, so the back key does not return to pages before it.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            loading = false;
            if (refreshItem != null) {
                MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        /**
         * about:blank is never stored, so lastUrl keeps pointing at the real page for refresh and
         * Retry.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!url.equals("about:blank")) {
                lastUrl = url;
            }
            loading = true;
            updateRefreshItem();
        }

        /**
         * Both error overloads pass the failing URL to showConnectionError. Failures of
         * subresources are filtered out there by comparing against lastUrl.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
            showConnectionError(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
            error.getErrorCode();
            showConnectionError(view, request.getUrl().toString());
        }

        /**
         * Returning true tells the system the crash was handled, so the app is not killed. The
         * dead WebView is destroyed and nulled, which is why other methods check webView for null.
         */
        @Override
        public boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
            if (webView != null) {
                webView.destroy();
                webView = null;
            }

            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Newer callback that supplies a Uri. Both overloads end in handleUrl.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest wrr) {
            return handleUrl(view, wrr.getUrl());
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is consumed: true stops the WebView from loading anything.
            if ((url == null) || url.equals("")) {
                lastHandledUrl = url;
                return true;
            }

            return handleUrl(view, Uri.parse(url));
        }

        /**
         * Returns true when the app handled the URI, which stops the WebView from loading it, and
         * false to let it load in place. The checks run in a fixed order: app URIs, tel, sms/smsto
         * (only when handleSchemes is false), mailto, geo, market, vnd.youtube, then the generic
         * block.
         */
        private boolean handleUrl(final WebView view, final Uri uri) {
            final String scheme = uri.getScheme();
            final String urlStr = uri.toString();

            if (UriUtils.isAppUri(uri)) {
                if (!IntentHelper.openAppUri(Custompage_1580718402_887dbd246a.this, uri)) {
                    Toast
                            .makeText(
                                    getApplicationContext(),
                                    getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)),
                                    Toast.LENGTH_SHORT)
                            .show();
                }
                // Recorded even when opening failed, so a later about:blank navigation retries
                // this URI.
                lastHandledUrl = uri.toString();
                return true;
            }

            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            if ("tel".equals(scheme)) {
                Uri dialUri = UriBuilder.build(UriUtils.toDialUri(uri), 5432);

                launchIntent(Intent.ACTION_DIAL, dialUri, R.string.dialer_not_available);
                return true;
            }

            if (!handleSchemes && (("sms".equals(scheme)) || ("smsto".equals(scheme)))) {
                final Uri build = UriBuilder.build(uri, 5432);
                startUriIntent(build, scheme);
                return true;
            }

            if ("mailto".equals(scheme)) {
                Uri mailUri = UriBuilder.build(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, mailUri, R.string.no_email_clients_configured);
                return true;
            }

            if ("geo".equals(scheme)) {
                Uri geoUri = UriBuilder.build(uri, 5418);
                launchIntent(Intent.ACTION_VIEW, geoUri, R.string.no_app_found_to_open_map_location);
                return true;
            }

            if ("market".equals(scheme)) {
                Uri marketUri = UriBuilder.build(uri, 5432);
                launchIntent(Intent.ACTION_VIEW, marketUri, R.string.no_app_found_to_open_market_link);
                return true;
            }

            if ("vnd.youtube".equals(scheme)) {
                Uri youtubeUri = UriBuilder.build(uri, 5383);
                launchIntent(Intent.ACTION_VIEW, youtubeUri, R.string.no_app_found_to_open_url);
                return true;
            }

            // Web URIs return false and load in place. Any other URI is converted by toExternalUri
            // and opened by another app. Every path in this block returns, so the asset and
            // about:blank checks below run only when handleSchemes is false.
            if (handleSchemes) {
                // links not kept in the WebView are opened by another app
                Uri externalUri = null;
                String externalUrl = null;
                try {
                    if (UriUtils.isWebUri(uri)) {
                        lastHandledUrl = urlStr;
                        return false;
                    }

                    externalUri = UriBuilder.toExternalUri(uri);
                    externalUrl = externalUri.toString();
                    try {
                        IntentHelper.openUrl(view.getContext(), externalUrl);
                    } catch (android.content.ActivityNotFoundException e) {
                        Toast
                                .makeText(
                                        getApplicationContext(),
                                        R.string.no_app_found_to_open_url,
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                    lastHandledUrl = externalUrl;
                    return true;
                } catch (Exception e) {
                    if (UriUtils.isWebUri(uri)) {
                        Toast
                                .makeText(
                                        getApplicationContext(),
                                        getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))),
                                        Toast.LENGTH_SHORT)
                                .show();
                        lastHandledUrl = urlStr;
                    } else {
                        if (externalUri != null) {
                            Toast
                                    .makeText(

                                            getApplicationContext(),
                                            getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(externalUri)),
                                            Toast.LENGTH_SHORT)
                                    .show();
                            lastHandledUrl = externalUrl;
                        } else {
                            Toast
                                    .makeText(
                                            getApplicationContext(),
                                            getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)),
                                            Toast.LENGTH_SHORT)
                                    .show();
                            lastHandledUrl = urlStr;
                        }
                    }
                    return true;
                }
            }

            // The bare asset directory URL is always allowed to load in the WebView.
            if ("file:///android_asset/webkit/".equals(urlStr)) {
                return false;
            } else if ("about:blank".equalsIgnoreCase(urlStr)) {
                // try to reload last url
                boolean tryIntent = false;
                final Uri uriToOpen = Uri.parse(lastHandledUrl);

                if (uriToOpen != null) {
                    final String scheme2 = uriToOpen.getScheme();
                    tryIntent = "andromo".equals(scheme2)
                            || "tel".equals(scheme2)
                            || "mailto".equals(scheme2)
                            || "geo".equals(scheme2)
                            || "market".equals(scheme2)
                            || "vnd.youtube".equals(scheme2)
                            || "sms".equals(scheme2)
                            || "smsto".equals(scheme2);
                }
                if (tryIntent) {
                    handleUrl(view, uriToOpen);
                } else {
                    view.loadUrl(lastHandledUrl);
                }

                return true;
            }

            // Any URI not matched above loads normally in the WebView and becomes the last handled
            // URL.
            lastHandledUrl = urlStr;
            return false;
        }

        /**
         * Acts only when the failing URL is the main page in lastUrl, replacing the error page
         * with about:blank. The dialog appears only while the activity is resumed and not
         * finishing, and Retry reloads lastUrl.
         */
        private void showConnectionError(final WebView view, final String url) {
            if ((lastUrl != null) && (lastUrl.equals(url))) {
                view.loadUrl("about:blank");

                if (resumed && !isFinishing()) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1580718402_887dbd246a.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (lastUrl != null) {
                                view.loadUrl(lastUrl);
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

        /**
         * Used for sms/smsto when handleSchemes is false. The intent is built by IntentHelper from
         * the URI and scheme. Any failure shows a toast and returns false.
         */
        private boolean startUriIntent(final Uri build, final String scheme) {
            lastHandledUrl = build.toString();
            try {
                final Intent intent = IntentHelper.createIntent(build, scheme);
                startActivity(intent);
            } catch (final Exception e) {
                Toast
                        .makeText(
                                getApplicationContext(),
                                R.string.no_app_found_to_open_url,
                                Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
            return true;
        }

        /**
         * The URI is recorded before launching, so a failed attempt can be retried later through
         * about:blank. A zero errorMessage id skips the toast when no activity can handle the
         * intent.
         */
        private boolean launchIntent(final String action, final Uri uri, final int errorMessage) {
            lastHandledUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
            } catch (Exception e) {
                if (errorMessage != 0) {
                    Toast
                            .makeText(
                                    getApplicationContext(),
                                    errorMessage,
                                    Toast.LENGTH_SHORT)
                            .show();
                }
                return false;
            }
            return true;
        }
    }
}
