/*
 * Shows one web page in a toolbar activity and decides, for each link the page follows, whether
 * the WebView loads it or another app opens it. onCreate sets up the WebView, installs
 * PageViewClient and ChromeClient, and loads a bundled asset page named by an intent extra, the
 * saved WebView state or a default URL from resources. PageViewClient keeps two URLs: lastUrl is
 * the last URL it handled, including ones sent to other apps, and currentUrl is the last real page
 * that started loading. ChromeClient keeps a geolocation callback and origin in shared fields
 * until onRequestPermissionsResult answers them. The lifecycle methods pause and resume the
 * WebView and cookie sync, and the resumed flag decides whether an error dialog may be shown.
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


import java.lang.reflect.InvocationTargetException;

public class Custompage_1580458844_62063358fd extends AndromoActivity {

  /**
   * Both location permissions are requested together with request code 1, and
   * onRequestPermissionsResult answers a stored geolocation prompt only for that code.
   */
  private static String[] locationPermissions = {
    "android.permission.ACCESS_FINE_LOCATION",
    "android.permission.ACCESS_COARSE_LOCATION"
  };

  private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();
  WebView webView;
  int flags4 = -1;
  MenuItem refreshItem;
  /**
   * Set by onPageStarted for every URL except about:blank. The refresh item and the error dialog's
   * Retry button load this URL again.
   */
  private String currentUrl;
  /**
   * True between onResume and onPause. A connection-error dialog opens only while it is set and
   * the activity is not finishing.
   */
  private boolean resumed;
  private int savedIndex = -1;
  /**
   * When true, routeUrl sends any non-web URI of a scheme it has no branch for to another app.
   * When false, sms and smsto go through launchExternalIntent, and about:blank can reach the
   * branch that replays lastUrl.
   */
  private boolean useExternalApps = true;
  /**
   * Set by onPageStarted and cleared by onPageFinished, so onCreateOptionsMenu can start the
   * refresh animation if the menu is built during a load.
   */
  private boolean pageLoading = false;
  private boolean geolocationEnabled = false;
  private boolean zoomEnabled = true;
  /**
   * Holds the pending geolocation callback and origin between the prompt and the permission
   * result. onRequestPermissionsResult clears both fields after it answers.
   */
  private GeolocationPermissions.Callback geoCallback = null;
  private String geoOrigin = null;

  /**
   * Calls a public no-argument WebView method by name through reflection. It does nothing while
   * webView is null, and a missing or throwing method is caught so the lifecycle callback carries
   * on.
   */
  private void invokeWebViewMethod(String methodName) {
    if (this.webView == null) {

      return;
    }
    try {
      WebView.class.getMethod(methodName).invoke(this.webView);
    } catch (NoSuchMethodException e) {

    } catch (IllegalAccessException e) {

    } catch (InvocationTargetException e) {

    }
  }

  /**
   * Expands the refresh item's action view to show that a page is loading. It does nothing until
   * onCreateOptionsMenu has set refreshItem.
   */
  protected final void startRefreshAnimation() {
    if (this.refreshItem != null) {
      android.support.v4.view.MenuItemCompat.expandActionView(this.refreshItem);
    }
  }

  protected String getActivityTitleForAnalytics() {
    return getString(R.string.Custompage_1580458844_62063358fd_activity_title);
  }

  protected String getActivityTypeForAnalytics() {
    return "Custom Page";
  }

  protected boolean getHandleCustomWindowColor() {
    return false;
  }

  public String[] getParentClassNamesArray() {
    
    return this.getResources().getStringArray(R.array.activity_000_classes);
  }

  protected boolean isDetailActivity() {

    return false;
  }

  protected boolean isParentReachable() {

    return parentChecker.isReachable(this, "material");

  }

  protected boolean isToolbarEnabled() {
    return true;
  }





  /**
   * Sends every navigation through routeUrl and tracks loading for the toolbar. It records each
   * handled URL in lastUrl so that an about:blank navigation can replay the one before it.
   */
  final class PageViewClient extends WebViewClient {

    String lastUrl = "";

    @Override
    public void onLoadResource(WebView view, String url) {

    }

    /**
     * Acts only when the failing URL equals currentUrl, so errors for images or scripts leave the
     * page alone. It then blanks the view and, in the foreground, offers Retry, which reads
     * currentUrl at the moment of the click.
     */
    private void showConnectionError(final WebView view, String failingUrl) {

      if (Custompage_1580458844_62063358fd.this.currentUrl != null && Custompage_1580458844_62063358fd.this.currentUrl.equals(failingUrl)) {

        // about:blank replaces the WebView's error page. onPageStarted skips it, so currentUrl
        // still names the failed page, and onPageFinished clears the history when it finishes.
        view.loadUrl("about:blank");

        if (Custompage_1580458844_62063358fd.this.resumed && !Custompage_1580458844_62063358fd.this.isFinishing()) {

          android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580458844_62063358fd.this);
          builder.setTitle("No Internet connection");
          builder.setMessage("Please check your connection and try again.");
          builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
              if (Custompage_1580458844_62063358fd.this.currentUrl != null) {
                view.loadUrl(Custompage_1580458844_62063358fd.this.currentUrl);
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

    /**
     * Builds the intent through IntentHelper and starts it, returning true on success; any
     * exception shows a toast and returns false. lastUrl is updated before the attempt, so it
     * changes even when no app is found.
     */
    private boolean launchExternalIntent(Uri parsedUri, String scheme) {
      String uriString = parsedUri.toString();
      lastUrl = uriString;
      try {
        Intent intent = IntentHelper.createIntent(parsedUri, scheme);
        startActivity(intent);
        return true;
      } catch (Exception e) {
        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url,
          Toast.LENGTH_SHORT).show();
      }
      return false;
    }

    /**
     * Returns false to let the WebView load the URL and true when the URL was handled here.
     * Branches are tried in order: app URIs, tel, sms or smsto when external apps are off, mailto,
     * geo, market, vnd.youtube, then the external-app rule, the asset URL, about:blank and finally
     * plain loading. For example, "tel:123" opens the dialer and returns true.
     */
    private boolean routeUrl(WebView view, Uri parsedUri) {
      Uri parseUrl;
      String scheme = parsedUri.getScheme();
      String url = parsedUri.toString();
      if (UriUtils.isAppUri(parsedUri)) {

        // A failed open only shows a toast; the method still returns true, so the WebView does not
        // load the app URI.
        if (!IntentHelper.openAppUri(Custompage_1580458844_62063358fd.this, parsedUri)) {
          Toast.makeText(getApplicationContext(),
            getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(parsedUri)),
            Toast.LENGTH_SHORT).show();
        }
        lastUrl = parsedUri.toString();
      } else if ("tel".equals(scheme)) {

        parseUrl = UriBuilder.build(UriUtils.toDialUri(parsedUri), 5432);
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        launchIntent("android.intent.action.DIAL", parseUrl, R.string.dialer_not_available);

      } else if (!Custompage_1580458844_62063358fd.this.useExternalApps && ("sms".equals(scheme) || "smsto".equals(scheme))) {

        // Whether or not an app is found, routeUrl returns true, so the WebView does not load the
        // sms URI.
        launchExternalIntent(UriBuilder.build(parsedUri, 5432), scheme);

      } else if ("mailto".equals(scheme)) {

        parseUrl = UriBuilder.build(parsedUri, 5418);
        launchIntent("android.intent.action.VIEW", parseUrl, R.string.no_email_clients_configured);

      } else if ("geo".equals(scheme)) {

        parseUrl = UriBuilder.build(parsedUri, 5418);
        launchIntent("android.intent.action.VIEW", parseUrl, R.string.no_app_found_to_open_map_location);

      } else if ("market".equals(scheme)) {

        parseUrl = UriBuilder.build(parsedUri, 5432);
        launchIntent("android.intent.action.VIEW", parseUrl, R.string.no_app_found_to_open_market_link);

      } else if ("vnd.youtube".equals(scheme)) {

        parseUrl = UriBuilder.build(parsedUri, 5383);
        launchIntent("android.intent.action.VIEW", parseUrl, R.string.no_app_found_to_open_url);

      } else if (Custompage_1580458844_62063358fd.this.useExternalApps) {
        parseUrl = null;
        String parseUrlStr = null;
        try {
          if (UriUtils.isWebUri(parsedUri)) {
            lastUrl = url;
            return false;
          }
          parseUrl = UriBuilder.toExternalUri(parsedUri);
          parseUrlStr = parseUrl.toString();
          try {
            IntentHelper.openUrl(view.getContext(), parseUrlStr);
          } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url,
              Toast.LENGTH_SHORT).show();
          }
          lastUrl = parseUrlStr;
          return true;
        } catch (Exception ex) {
          if (UriUtils.isWebUri(parsedUri)) {
            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
              UriUtils.formatForDisplay(UriUtils.getDisplayUrl(parsedUri))),
              Toast.LENGTH_SHORT).show();
          } else if (parseUrl != null) {
            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
              UriUtils.getDisplayUrl(parseUrl)),
              Toast.LENGTH_SHORT).show();
            lastUrl = parseUrlStr;
            return true;
          } else {
            Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url,
              UriUtils.getDisplayUrl(parsedUri)),
              Toast.LENGTH_SHORT).show();
          }
          lastUrl = url;
          return true;
        }
      } else if ("file:///android_asset/webkit/".equals(url)) {
        return false;
      } else if ("about:blank".equalsIgnoreCase(url)) {

        parsedUri = Uri.parse(this.lastUrl);
        boolean shouldRoute = false;
        if (parsedUri != null) {
          scheme = parsedUri.getScheme();
          if ("andromo".equals(scheme) || "tel".equals(scheme) || "mailto".equals(scheme) || "geo".equals(scheme) || "market".equals(scheme) || "vnd.youtube".equals(scheme) || "sms".equals(scheme) || "smsto".equals(scheme)) {
            shouldRoute = true;
          }
        }
        if (shouldRoute) {
          routeUrl(view, parsedUri);
        } else {
          view.loadUrl(this.lastUrl);
        }
      } else {
        // Any other URL is recorded and left for the WebView to load.
        lastUrl = url;
        return false;
      }
      return true;
    }

    /**
     * Starts a plain intent with the given action and URI. On any exception it shows the message,
     * unless the resource id is 0, and returns false. The routeUrl callers ignore the result and
     * return true anyway.
     */
    private boolean launchIntent(String action, Uri parsedUri, int errorMessageResource) {
      lastUrl = parsedUri.toString();
      try {
        Intent intent = new Intent(action, parsedUri);
        startActivity(intent);
        return true;
      } catch (Exception e) {
        if (errorMessageResource != 0) {
          Toast.makeText(getApplicationContext(), errorMessageResource, Toast.LENGTH_SHORT).show();
        }
        return false;
      }
    }

    /**
     * Stops the refresh animation and flushes cookies through CookieSyncManager. After about:blank
     * finishes it clears the back history, so Back cannot land on the blank error page.
     */
    public void onPageFinished(WebView view, String url) {
      pageLoading = false;
      if (Custompage_1580458844_62063358fd.this.refreshItem != null) {
        android.support.v4.view.MenuItemCompat.collapseActionView(Custompage_1580458844_62063358fd.this.refreshItem);
      }
      CookieSyncManager.getInstance().sync();
      if (url.equals("about:blank")) {
        view.clearHistory();
      }
    }

    /**
     * about:blank is skipped so that Retry and refresh still target the real page.
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      if (!url.equals("about:blank")) {
        currentUrl = url;
      }
      pageLoading = true;
      startRefreshAnimation();
    }

    /**
     * The request-based overload below passes the request URL in the same way. Both reach
     * showConnectionError, which ignores failures for any URL other than currentUrl.
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      showConnectionError(view, failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public void onReceivedError(WebView view, WebResourceRequest request, final WebResourceError error) {
      Uri targetUri = request.getUrl();
      int statusCode = error.getErrorCode();
      showConnectionError(view, targetUri.toString());
    }

    /**
     * Once the renderer process is gone the view cannot be used, so it is destroyed and the field
     * set to null. Returning true tells the WebView that the app handled the loss. onKeyDown,
     * onOptionsItemSelected and the lifecycle methods check webView for null.
     */
    public boolean onRenderProcessGone (WebView view, RenderProcessGoneDetail detail) {
      if (webView != null) {
        webView.destroy();
        webView = null;
      }
      return true;
    }

    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      return super.shouldInterceptRequest(view, url);
    }

    /**
     * Both overloads go through routeUrl, so the newer and older WebView versions route links the
     * same way.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
      return routeUrl(view, webResourceRequest.getUrl());
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // A null or empty URL returns true, so the WebView loads nothing.
      if (url == null || url.equals("")) {
        lastUrl = url;
        return true;
      }
      return routeUrl(view, Uri.parse(url));
    }
  }

  final class ChromeClient extends WebChromeClient {

    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
      // Grants twice the estimated size the page asked for. For example, an estimate of 5,000,000
      // bytes raises the quota to 10,000,000.
      quotaUpdater.updateQuota(2 * estimatedSize);
    }

    /**
     * With geolocation off, every origin is denied. With both permissions granted, the origin is
     * allowed without keeping the grant (third argument false). Otherwise the callback and origin
     * are stored, and the permissions are requested at once, or after an explanation dialog when
     * the system says a rationale should be shown.
     */
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
      if (Custompage_1580458844_62063358fd.this.geolocationEnabled) {
        if (ContextCompat.checkSelfPermission(Custompage_1580458844_62063358fd.this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Custompage_1580458844_62063358fd.this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
          callback.invoke(origin, true, false);

          return;
        } else {
          // Geo coordinate update requires us to request ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION permissions.
          geoCallback = callback;
          geoOrigin = origin;

          if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580458844_62063358fd.this, "android.permission.ACCESS_FINE_LOCATION")
            && !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580458844_62063358fd.this, "android.permission.ACCESS_COARSE_LOCATION")) {
            // No rationale needed, request permissions directly.
            ActivityCompat.requestPermissions(Custompage_1580458844_62063358fd.this, locationPermissions, 1);

            return;
          }

          String locationRequest = getString(R.string.location_permission_request);

          // One listener serves both buttons: OK requests the permissions, and Cancel denies the
          // stored origin straight away.
          DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                  ActivityCompat.requestPermissions(Custompage_1580458844_62063358fd.this, locationPermissions, 1);
                  break;
                case DialogInterface.BUTTON_NEGATIVE:
                  geoCallback.invoke(geoOrigin, false, false);
                  break;
              }
            }
          };

          // Closing the dialog with Back or an outside tap also denies the origin, so the page's
          // request still gets an answer.
          DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              geoCallback.invoke(geoOrigin, false, false);
            }
          };

          android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580458844_62063358fd.this)
            .setMessage(locationRequest)
            .setPositiveButton(android.R.string.ok, okListener)
            .setNegativeButton(android.R.string.cancel, okListener)
            .setOnCancelListener(cancelListener);
          android.support.v7.app.AlertDialog dlg = builder.create();
          dlg.show();

        }

      } else {

        callback.invoke(origin, false, false);

      }
    }
  }

  /**
   * CookieSyncManager.createInstance must come before the getInstance calls in onResume, onPause
   * and onPageFinished. Both clients are installed before the first loadUrl, so the first page's
   * start, finish and errors reach PageViewClient.
   */
  public void onCreate(Bundle state) {
    super.onCreate(state);
    setToolbarTitle(R.string.Custompage_1580458844_62063358fd_activity_title);
    CookieSyncManager.createInstance(this);
    this.webView = (WebView) findViewById(R.id.webView1);
    this.webView.setWebChromeClient(new ChromeClient());
    if (this.geolocationEnabled) {
      this.webView.getSettings().setGeolocationEnabled(true);
    }

    this.webView.setWebViewClient(new PageViewClient());


    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    this.webView.getSettings().setLightTouchEnabled(true);
    this.webView.getSettings().setDatabaseEnabled(true);
    this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
    this.webView.getSettings().setDomStorageEnabled(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The compatibility mixed-content mode is set only where the API exists (21+), together
      // with third-party cookies.
      this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
    }

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
      this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }

    // zoomEnabled switches built-in zoom, zoom support, overview mode and the wide viewport
    // together. The on-screen zoom buttons stay hidden either way.
    this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
    this.webView.getSettings().setDisplayZoomControls(false);
    this.webView.getSettings().setSupportZoom(this.zoomEnabled);

    this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
    this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);


    // A download is handed to an app that can view the URL with its MIME type. If no such app
    // exists, the URL is opened through IntentHelper.openUrl instead.
    this.webView.setDownloadListener(new DownloadListener() {
      public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimetype);
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
          IntentHelper.openUrl(Custompage_1580458844_62063358fd.this.webView.getContext(), url);
        }
      }
    });
    String url = "";
    Intent intent = getIntent();
    if (intent != null) {
      url = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
    }
    // Without the extra, a saved WebView state is restored when the activity is recreated;
    // otherwise the default page from resources loads.
    if (url == null || url.equals("")) {
      if (state != null) {
        this.webView.restoreState(state);
      } else {

        this.webView.loadUrl(getString(R.string.Custompage_1580458844_62063358fd_webview_content));
      }
    } else {
      url = "file:///android_asset/" + "Custompage_1580458844_62063358fd" + url;
      this.webView.loadUrl(url);
    }

    AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
  }

  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();

    inflater.inflate(R.menu.webview_options_menu, menu);
    // The item is kept so the page callbacks can animate it. If a load is already under way when
    // the menu is built, the animation starts here.
    refreshItem = menu.findItem(R.id.refresh);
    if (this.pageLoading) {
      startRefreshAnimation();
    }

    return super.onCreateOptionsMenu(menu);
  }

  public void onDelayedAdLoad() {
    super.onDelayedAdLoad();
    AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
  }

  public void onDestroy() {
    super.onDestroy();
    if (this.webView != null) {
      this.webView.destroy();
    }
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back walks the WebView history first and only leaves the activity when there is none.
    if (keyCode != KeyEvent.KEYCODE_BACK || this.webView == null || !this.webView.canGoBack()) {
      return super.onKeyDown(keyCode, event);
    }
    this.webView.goBack();
    return true;
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() != R.id.refresh) {
      return super.onOptionsItemSelected(item);
    }

    // Refresh loads currentUrl rather than the view's own URL, so after an error has blanked the
    // view it returns to the failed page. reload() is used only while currentUrl is still null.
    if (this.webView != null) {
      if (this.currentUrl != null) {
        this.webView.loadUrl(this.currentUrl);
      } else {
        this.webView.reload();
      }
    }
    return true;
  }

  /**
   * Pauses the WebView, stops cookie sync and clears resumed, so no error dialog is shown while
   * the activity is in the background.
   */
  public void onPause() {
    super.onPause();

    invokeWebViewMethod("onPause");

    CookieSyncManager.getInstance().stopSync();

    this.resumed = false;
  }

  /**
   * Only request code 1 with a stored callback and origin is handled here. A grant needs a
   * non-empty result array with every entry granted, and an empty array counts as denial. For
   * example, fine granted and coarse denied gives false. Clearing the fields afterwards stops a
   * later result from answering the same prompt.
   */
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode != 1 || this.geoCallback == null || this.geoOrigin == null) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    } else {
      boolean permissionsGranted = true;
      if (grantResults.length > 0) {
        for (int result : grantResults) {
          if (result != PackageManager.PERMISSION_GRANTED) {
            permissionsGranted = false;
            break;
          }
        }
      } else {
        permissionsGranted = false;
      }

      this.geoCallback.invoke(this.geoOrigin, permissionsGranted, false);
      this.geoCallback = null;
      this.geoOrigin = null;
    }
  }

  /**
   * Mirrors onPause: it resumes the WebView and cookie sync, and sets resumed so connection-error
   * dialogs may appear again.
   */
  public void onResume() {
    super.onResume();

    invokeWebViewMethod("onResume");

    CookieSyncManager.getInstance().startSync();

    this.resumed = true;
  }

  /**
   * The WebView state is saved beside the activity's own, and onCreate restores it only when no
   * NAVIGATION_PAGE extra is given.
   */
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (this.webView != null) {
      this.webView.saveState(outState);
    }
  }

  public void onStart() {
    super.onStart();
  }

  public void onStop() {
    super.onStop();
  }

  /**
   * The layout must contain the webView1 and contentAdLayout views that onCreate and
   * onDelayedAdLoad look up.
   */
  protected void setContentView() {
    setContentView(R.layout.webview_main);
  }
}
