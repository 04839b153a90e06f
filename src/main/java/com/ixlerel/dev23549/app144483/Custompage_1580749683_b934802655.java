/*
 * Shows one page in a WebView under a toolbar, loading a bundled asset named by an intent extra,
 * else a saved WebView state, else a default URL from resources. The lifecycle callbacks pause and
 * resume the WebView through reflection and start and stop cookie syncing. PageViewClient routes
 * each navigation: special schemes go to other apps through intents, web URLs stay in the WebView
 * or go out depending on externalLinks, and a failed load of the current page is swapped for
 * about:blank with a retry dialog. It also keeps pageUrl and isLoading, which the refresh menu
 * item reads. PageChromeClient answers geolocation prompts, parking the WebView callback in
 * pendingGeoCallback and pendingGeoOrigin until onRequestPermissionsResult receives request code
 * 1.
 */
package com.ixlerel.dev23549.app144483;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.view.MenuInflater;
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

public class Custompage_1580749683_b934802655 extends AndromoActivity {

    /**
     * Shared by every instance of this activity; isParentReachable asks it whether the parent
     * screen can be reached, passing "material".
     */
    private static ParentChecker parentChecker = new ParentChecker();
    WebView webView;
    MenuItem refreshItem;
    int reservedCode = -1;
    /**
     * Last non-blank URL a load started for, set in onPageStarted; refresh reloads it and
     * handleError compares against it to decide whether a failure concerns the main page.
     */
    private String pageUrl;
    private int reservedIndex = -1;
    /**
     * When true, web URIs load in place and other URIs are converted and handed to other apps;
     * when false, sms links go through openUri and an about:blank navigation replays lastUrl.
     */
    private boolean externalLinks = true;
    /**
     * True between onPageStarted and onPageFinished, so a menu created in the middle of a load can
     * still start the refresh animation.
     */
    private boolean isLoading = false;
    /**
     * Set in onResume and cleared in onPause; handleError shows its retry dialog only while this
     * is true.
     */
    private boolean isResumed;
    /**
     * Gates both the WebView geolocation setting and the answer PageChromeClient gives to location
     * prompts.
     */
    private boolean geolocationEnabled = false;
    private boolean zoomControlsEnabled = true;
    /**
     * Set together with pendingGeoOrigin when runtime location permission must be requested;
     * onRequestPermissionsResult answers and clears the pair.
     */
    private GeolocationPermissions.Callback pendingGeoCallback = null;
    private String pendingGeoOrigin = null;
    /**
     * Fine and coarse location are requested together under request code 1, the code
     * onRequestPermissionsResult matches.
     */
    private static String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    //region ACTIVITY LIFECYCLE
    @Override
    public void onPause() {
        super.onPause();
        // Called after super so the WebView pauses with the activity; it goes through reflection,
        // so an unavailable method is a silent no-op.
        invokeWebViewMethod("onPause");
        // Cookie syncing runs only while the activity is resumed; onResume restarts it.
        CookieSyncManager.getInstance().stopSync();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: resumes the WebView, restarts cookie syncing and marks the activity as
        // able to show dialogs.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        isResumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            // Writes the back/forward list into the same bundle; onCreate restores it only when no
            // navigation page extra is given.
            webView.saveState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check matters because onRenderProcessGone may already have destroyed the
        // WebView and cleared the field.
        if (webView != null) {
            webView.destroy();
        }
    }
    //endregion

    /**
     * Calls WebView methods via reflection.
     */
    private void invokeWebViewMethod(String name) {
        // Looks up a public no-argument WebView method by name and calls it on the current
        // WebView; every reflection failure is swallowed, and nothing runs when the WebView is
        // null.
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
                // Ignore
            } catch (IllegalAccessException e) {
                // Ignore
            } catch (InvocationTargetException e) {
                // Ignore
            }
        }
    }

    protected final void animateRefresh() {
        // Does nothing until onCreateOptionsMenu has stored the item; that method calls this again
        // when a load is already running.
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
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
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isParentReachable() {
        return parentChecker.isReachable(this, "material");
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1580749683_b934802655_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

    public String[] getParentClassNamesArray() {
        // Reads the parent class names from the activity_000_classes resource array.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // CookieSyncManager.createInstance must run here, before onResume, onPause and
        // onPageFinished call getInstance on it.
        super.onCreate(savedInstanceState);

        // Sets the title of this activity
        setToolbarTitle(R.string.Custompage_1580749683_b934802655_activity_title);

        // Initialize the CookieSyncManager
        CookieSyncManager.createInstance(this);

        // Find the webview
        webView = (WebView) findViewById(R.id.webView1);

        // Create the webchromeclient object
        final PageChromeClient chromeClient = new PageChromeClient();

        // Set the webchromeclient object to the webview
        webView.setWebChromeClient(chromeClient);

        // Geolocation is turned on in the settings only when geolocationEnabled is set;
        // PageChromeClient checks the same flag again when a page asks.
        if (geolocationEnabled) {
            // Enable geolocation
            webView.getSettings().setGeolocationEnabled(true);
        }

        // The client is installed before any loadUrl below, so the first navigation already passes
        // through handleUrl.
        webView.setWebViewClient(new PageViewClient());

        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database path is built from the package name, e.g. package "a.b" gives
        // "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Mixed content mode and third-party cookies are set only on Lollipop and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Plugin state is set only on API levels above ECLAIR_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // zoomControlsEnabled drives built-in zoom, zoom support, overview mode and wide viewport
        // together, while the on-screen zoom buttons stay hidden, so pinch zoom works without
        // them.
        webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomControlsEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
        webView.getSettings().setUseWideViewPort(zoomControlsEnabled);
        // Downloads are not saved by the WebView; they are handed to a viewer for the URL and MIME
        // type, falling back to IntentHelper.openUrl when no activity accepts that intent.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        // Ends up null when the extra is missing; null and empty are both treated as no navigation
        // page.
        String navigationPage = "";

        Intent intent = getIntent();

        if (intent != null) {
            navigationPage = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
        }

        if (navigationPage != null && !navigationPage.equals("")) {
            String filePath = "file:///android_asset/Custompage_1580749683_b934802655" + navigationPage;
            webView.loadUrl(filePath);
        } else {
            // If we have a saved state, let's restore the webview state
            if (savedInstanceState != null) {
                // A saved state is used only when no navigation page is requested, and only when
                // there is no saved state does the default content URL load.
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Custompage_1580749683_b934802655_webview_content));
            }
        }

        // Loads the content ad into contentAdLayout; onDelayedAdLoad repeats the same call.
        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);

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
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        // Get the refresh item
        refreshItem = menu.findItem(R.id.refresh);
        // In case there is an ongoing page load animate the refresh item to show that
        if (isLoading) {
            animateRefresh();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first and goes to the default handling only when
        // there is no history or the WebView is gone.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(

            MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    // pageUrl never holds about:blank, so after a failed load that was replaced by
                    // the blank page, refresh reloads the failed URL instead of the blank page.
                    if (pageUrl != null) {
                        webView.loadUrl(pageUrl);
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
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();

        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Code 1 is the code used by both requestPermissions calls in PageChromeClient; when no
        // callback is pending, the result falls through to the superclass.
        switch (requestCode) {
            case 1:
                if (pendingGeoCallback != null && pendingGeoOrigin != null) {
                    // Granted only if every requested permission was granted
                    boolean granted = grantResults.length > 0;
                    for (int r : grantResults) {
                        if (r != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                            break;
                        }
                    }
                    // Answers the WebView with retain false, so the origin is asked again next
                    // time; then clears the pair so a later result cannot answer a stale callback.
                    pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
                    pendingGeoCallback = null;
                    pendingGeoOrigin = null;
                    return;
                }
                // fall through
            default:

                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * WebView client that decides for each navigation whether to load it in place or send it to
     * another app, and that reports load state back to the activity.
     */
    final class PageViewClient extends WebViewClient {

        /**
         * Last URL handled by this client; launchAction and openUri record the built URI before
         * starting it, and an about:blank navigation replays it.
         */
        String lastUrl = "";

        private void handleError(final WebView view, final String failingUrl) {
            // Only failures of the main page count; errors for other URLs, such as subresources,
            // are ignored.
            if (pageUrl != null && pageUrl.equals(failingUrl)) {

                // Hides the WebView's own error page; onPageStarted does not overwrite pageUrl for
                // about:blank, so Retry and refresh still point at the failed page.
                view.loadUrl("about:blank");

                // The dialog is skipped when the activity is paused or finishing, leaving only the
                // blank page.
                if (isResumed && !isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580749683_b934802655.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Retry loading the page
                            if (pageUrl != null) {
                                view.loadUrl(pageUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User cancelled the dialog
                            dialog.dismiss();
                        }
                    });
                    // Create and show the dialog
                    builder.create().show();
                }
            }
        }

        /**
         * Starts an intent for the action and URI; on any failure it shows the given message
         * unless the id is 0, and returns whether the activity started. The callers in handleUrl
         * return true either way.
         */
        private boolean launchAction(String action, Uri uri, int errorStringId) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);

                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (errorStringId != 0) {
                    Toast.makeText(getApplicationContext(), errorStringId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Like launchAction but lets IntentHelper build the intent from the URI and scheme, and
         * always uses the no-app message on failure.
         */
        private boolean openUri(Uri uri, String scheme) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentHelper.createIntent(uri, scheme);

                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Returns true when the navigation is consumed here and false to let the WebView load it;
         * the checks run in order: app URIs, tel, sms, mailto, geo, market, vnd.youtube, then the
         * externalLinks branch.
         */
        private boolean handleUrl(final WebView view, final Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();

            if (UriUtils.isAppUri(uri)) {
                // A failed app-URI launch shows a toast with the display URL, and the navigation
                // is still consumed.
                if (!IntentHelper.openAppUri(Custompage_1580749683_b934802655.this, uri)) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)),
                            Toast.LENGTH_SHORT).show();
                }

                lastUrl = uri.toString();

                return true;
            }
            if ("tel".equals(scheme)) {
                // Tel links are rewritten by UriUtils.toDialUri and opened in the dialer through
                // ACTION_DIAL, which shows the number without placing the call.
                launchAction(Intent.ACTION_DIAL, UriBuilder.build(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            }

            // Sms links are handled here only when externalLinks is false; when it is true they
            // reach the external branch below and go through UriBuilder.toExternalUri.
            if (!externalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                openUri(UriBuilder.build(uri, 5432), scheme);
                return true;
            }

            if ("mailto".equals(scheme)) {
                launchAction(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_email_clients_configured);
                return true;
            }

            if ("geo".equals(scheme)) {
                launchAction(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }

            if ("market".equals(scheme)) {
                launchAction(Intent.ACTION_VIEW, UriBuilder.build(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }

            if ("vnd.youtube".equals(scheme)) {
                launchAction(Intent.ACTION_VIEW, UriBuilder.build(uri, 5383), R.string.no_app_found_to_open_url);
                return true;
            }

            if (externalLinks) {
                String newUrl = null;
                Uri newUri = null;
                try {
                    // Web URIs stay in the WebView; everything else is converted and opened
                    // outside, and the navigation is consumed.
                    if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
                        return false;
                    }

                    newUri = UriBuilder.toExternalUri(uri);

                    newUrl = newUri.toString();

                    try {
                        Context context = view.getContext();
                        IntentHelper.openUrl(context, newUrl);
                    } catch (ActivityNotFoundException e) {
                        // No app can open the url
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }

                    lastUrl = newUrl;

                    return true;
                } catch (Exception e) {
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(
                                getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))),
                                Toast.LENGTH_SHORT).show();
                    } else if (newUri != null) {
                        Toast.makeText(
                                getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(newUri)),
                                Toast.LENGTH_SHORT).show();
                        lastUrl = newUrl;

                        return true;

                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)),
                                Toast.LENGTH_SHORT).show();
                    }

                    lastUrl = url;

                    return true;
                }
            } else {
                // Process URL
                if ("file:///android_asset/webkit/".equals(url)) {
                    return false;
                }
                // A blank-page navigation replays lastUrl: if its scheme is one of the special
                // schemes it is dispatched through handleUrl again, e.g. a mailto link reopens the
                // mail app; otherwise it is loaded in the WebView.
                if ("about:blank".equalsIgnoreCase(url)) {
                    Uri lastUri = Uri.parse(lastUrl);

                    boolean searchProtocol = false;
                    if (lastUri != null) {
                        String lastScheme = lastUri.getScheme();
                        searchProtocol = "andromo".equals(lastScheme) || "tel".equals(lastScheme)
                                || "mailto".equals(lastScheme) || "geo".equals(lastScheme)
                                || "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme)
                                || "sms".equals(lastScheme) || "smsto".equals(lastScheme);
                    }

                    if (searchProtocol) {
                        handleUrl(view, lastUri);
                    } else {
                        view.loadUrl(lastUrl);
                    }

                    return true;
                }
            }

            // Plain URLs that no rule caught are recorded and left to the WebView.
            lastUrl = url;

            return false;
        }

        public void onLoadResource(WebView view, String url) {
        }

        public void onPageFinished(final WebView view, final String url) {
            // Clears the loading state and stops the refresh animation started in onPageStarted,
            // and flushes cookies after each page.
            isLoading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();
            // Clearing history on the blank page means the back key cannot step back past it.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank still counts as loading, so the refresh animation runs, but it never
            // replaces pageUrl.
            if (!url.equals("about:blank")) {
                pageUrl = url;
            }
            isLoading = true;

            animateRefresh();
        }

        @SuppressWarnings("deprecation")
        public void onReceivedError(final WebView view, int errorCode, String description,
                                    String failingUrl) {
            // Both error callbacks reach handleError with the failing URL; the newer overload also
            // reports subresource failures, which the pageUrl comparison filters out.
            handleError(view, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            int errorCode = error.getErrorCode();

            handleError(view, request.getUrl().toString());
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // Drop the dead webview and report the crash as handled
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

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer overload; both overloads pass the URL to handleUrl.
            return handleUrl(view, request.getUrl());
        }

        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is consumed without loading and recorded as lastUrl.
            if (url == null || url.equals("")) {
                lastUrl = url;
                return true;
            }

            return handleUrl(view, Uri.parse(url));
        }

    }

    /**
     * Chrome client that sizes web database quotas and answers location prompts from pages.
     */
    final class PageChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(
                String url, String databaseIdentifier, long quota,
                long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Give twice the space required.
            quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
        }

        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       final GeolocationPermissions.Callback callback) {
            // When geolocation is disabled, every prompt is denied at once.
            if (geolocationEnabled) {
                if (ContextCompat.checkSelfPermission(Custompage_1580749683_b934802655.this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED

                        &&

                        ContextCompat.checkSelfPermission(Custompage_1580749683_b934802655.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {

                    // Both location permissions are already granted, so the origin is allowed
                    // without asking; retain false means the WebView will ask again next time.
                    callback.invoke(origin, true, false);

                } else {
                    // Parked until onRequestPermissionsResult or one of the dialog listeners below
                    // answers the WebView.
                    pendingGeoCallback = callback;
                    pendingGeoOrigin = origin;

                    // Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580749683_b934802655.this,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            ||
                            ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580749683_b934802655.this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // Show an explanation to the user; after the user
                        // sees the explanation, try again to request the permission.

                        String msg = getString(R.string.location_permission_request);

                        // OK requests the permissions, whose result comes back in
                        // onRequestPermissionsResult with code 1; Cancel denies the origin
                        // straight away.
                        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case Dialog.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Custompage_1580749683_b934802655.this,
                                                LOCATION_PERMISSIONS,
                                                1);
                                        break;
                                    case Dialog.BUTTON_NEGATIVE:
                                        pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                                        break;
                                }
                            }
                        };

                        // Dismissing the dialog without a button also denies, so the waiting
                        // callback gets an answer when the dialog is dismissed.
                        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
                            }
                        };

                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580749683_b934802655.this);
                        builder.setMessage(msg)
                                .setPositiveButton(android.R.string.ok, onClickListener)
                                .setNegativeButton(android.R.string.cancel, onClickListener)
                                .setOnCancelListener(onCancelListener)
                                .create()
                                .show();

                    } else {
                        // No explanation needed, we can request the permission.
                        ActivityCompat.requestPermissions(Custompage_1580749683_b934802655.this,
                                LOCATION_PERMISSIONS,
                                1);
                    }
                }
            } else {
                callback.invoke(origin, false, false);
            }
        }
    }

}
