/*
 * Shows one page in an embedded WebView and routes the page's navigations, downloads, location
 * prompts and load errors. onCreate configures the view, installs a ChromeClient for storage quota
 * and location prompts and a WebPageClient that decides each overridable navigation, then loads a
 * bundled asset page, the saved state or a URL from string resources. handleUrl either lets the
 * WebView keep loading (returns false) or starts an outside app through an intent (returns true),
 * recording the target in lastUrl. currentUrl, pageLoading and isResumed are shared between client
 * callbacks and activity: page start and finish drive the refresh item's animation, and errors for
 * the current page blank the view and offer a retry dialog only while resumed. Location prompts
 * wait in geoCallback and geoOrigin until a dialog button or onRequestPermissionsResult with
 * request code 1 answers them.
 */
package com.ixlerel.dev23549.app144483;

import android.Manifest;
import android.annotation.TargetApi;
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

public class Custompage_1580749630_3db4f4b58b extends AndromoActivity {

  /**
   * Assigned in onCreate and set to null in onRenderProcessGone, which is why later callers check
   * it for null.
   */
  WebView webView;
  /**
   * Null until onCreateOptionsMenu runs; startRefreshAnimation and onPageFinished skip the
   * animation while it is null.
   */
  MenuItem refreshItem;

  /**
   * Static, so one helper instance serves every instance of this activity.
   */
  private static ParentChecker navigationHelper = new ParentChecker();
  /**
   * URL of the last page whose load started, excluding about:blank; error matching, the Retry
   * button and the refresh item all use it.
   */
  private String currentUrl;
  /**
   * True between onResume and onPause; showConnectionError shows its dialog only while this is
   * true.
   */
  private boolean isResumed;
  int navigationState = -1;
  private int lastRequestCode = -1;
  /**
   * Chooses how handleUrl treats URLs not caught by its scheme checks: when true, web URLs stay in
   * the WebView and all others are handed to outside apps; when false, sms links go through
   * startExternalIntent and the about:blank replay logic applies.
   */
  private boolean externalUrlHandling = true;

  /**
   * Remembered so onCreateOptionsMenu can start the animation if a load began before the menu
   * existed.
   */
  private boolean pageLoading = false;
  /**
   * When false, onCreate leaves the WebView's geolocation setting untouched and every location
   * prompt is denied at once.
   */
  private boolean geolocationEnabled = false;
  /**
   * Drives built-in zoom, zoom support, overview mode and wide viewport together in onCreate.
   */
  private boolean zoomEnabled = true;

  /**
   * Both permissions are requested together with request code 1, which onRequestPermissionsResult
   * matches.
   */
  private static String[] locationPermissions = {
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
  };

  /**
   * Pending location prompt; only onRequestPermissionsResult clears it, after answering it. A new
   * prompt before then replaces the old one.
   */
  private GeolocationPermissions.Callback geoCallback = null;
  private String geoOrigin = null;

  /**
   * Looks up a public no-argument WebView method by name through reflection and calls it on
   * webView. A missing method, access failure or exception thrown by the method is swallowed, so
   * lifecycle forwarding never throws from here.
   */
  private void invokeWebViewMethod(String name)
  {
    if (webView != null) {
      Class myClass = WebView.class;
      try {
        Method method = myClass.getMethod(name);

        try {
          method.invoke(webView);
        } catch (IllegalAccessException ignored) { }
        catch (InvocationTargetException ignored) { }

      } catch (NoSuchMethodException ignored) { }
    }
  }

  /**
   * Answers storage quota requests and location prompts raised by the page.
   */
  final class ChromeClient extends WebChromeClient {
    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier,
        long currentQuota, long estimatedSize, long totalUsedQuota,
        WebStorage.QuotaUpdater quotaUpdater)
    {
      // Grants twice the estimated size, e.g. an estimate of 1,000,000 bytes yields a quota of
      // 2,000,000.
      quotaUpdater.updateQuota(estimatedSize * 2);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin,
        final GeolocationPermissions.Callback callback)
    {
      // Already-granted permissions answer at once; otherwise the prompt is stored and the system
      // request is made, preceded by an explanation dialog when the system says one is due.
      if (geolocationEnabled) {
        if (ContextCompat.checkSelfPermission(Custompage_1580749630_3db4f4b58b.this,
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(Custompage_1580749630_3db4f4b58b.this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
          // The last argument, false, means WebView does not retain the decision, so later prompts
          // come back through here.
          callback.invoke(origin, true, false);
          return;
        }

        // Stored so the dialog listeners or onRequestPermissionsResult can answer the page later.
        geoCallback = callback;
        geoOrigin = origin;

        // True when either permission was denied before, in which case the explanation is shown
        // first.
        if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580749630_3db4f4b58b.this,
            Manifest.permission.ACCESS_FINE_LOCATION) ||
            ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580749630_3db4f4b58b.this,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
          String message =
              getString(R.string.location_permission_request);

          DialogInterface.OnClickListener dialogClickListener =
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // OK makes the system request, whose result arrives in
                  // onRequestPermissionsResult; Cancel denies the page without asking the system.
                  switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                      ActivityCompat.requestPermissions(Custompage_1580749630_3db4f4b58b.this,
                          locationPermissions, 1);
                      break;

                    case DialogInterface.BUTTON_NEGATIVE:
                      geoCallback.invoke(geoOrigin, false, false);
                      break;

                    default:
                      break;
                  }
                }
              };

          // Dismissing by back key or outside tap also denies, so the page is not left waiting.
          DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
              geoCallback.invoke(geoOrigin, false, false);
            }
          };
          new android.support.v7.app.AlertDialog.Builder(Custompage_1580749630_3db4f4b58b.this)
                 .setMessage(message)
                 .setPositiveButton(android.R.string.ok, dialogClickListener)
                 .setNegativeButton(android.R.string.cancel, dialogClickListener)
                 .setOnCancelListener(cancelListener)
                 .create()
                 .show();
        }
        else {
          // No explanation due, so the system request is made directly.
          ActivityCompat.requestPermissions(Custompage_1580749630_3db4f4b58b.this,
              locationPermissions, 1);
        }
      }
      else {
        // Feature switched off: the page is always denied.
        callback.invoke(origin, false, false);
      }
    }
  }

  /**
   * Decides each overridable navigation, tracks load state for the refresh item, and turns load
   * failures of the current page into a blank page plus a retry dialog.
   */
  final class WebPageClient extends WebViewClient {

    /**
     * Last navigation target handled; the about:blank branch of handleUrl replays it.
     */
    String lastUrl = "";

    /**
     * Checks run in order: app URIs, tel, sms/smsto (only with externalUrlHandling off), mailto,
     * geo, market and vnd.youtube, then the branch chosen by externalUrlHandling. A true result
     * means the WebView does not load the URL itself; special schemes are rebuilt by
     * UriBuilder.build before being sent as intents.
     */
    private boolean handleUrl(WebView view, Uri url)
    {
      String scheme = url.getScheme();
      String urlString = url.toString();

      // Handled by IntentHelper; a failure only shows a toast and the navigation still counts as
      // consumed.
      if (UriUtils.isAppUri(url)) {
        boolean success = IntentHelper.openAppUri(Custompage_1580749630_3db4f4b58b.this, url);
        if (!success) {
          Toast.makeText(
              getApplicationContext(),
              getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(url)),
              Toast.LENGTH_SHORT)
              .show();
        }
        lastUrl = url.toString();
        return true;
      }
      else if ("tel".equals(scheme)) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        url = UriBuilder.build(UriUtils.toDialUri(url), 5432);
        startIntentAction("android.intent.action.DIAL", url, R.string.dialer_not_available);
        return true;
      }
      else if (!externalUrlHandling && ("sms".equals(scheme) || "smsto".equals(scheme))) {
        startExternalIntent(UriBuilder.build(url, 5432), scheme);
        return true;
      }
      else if ("mailto".equals(scheme)) {
        url = UriBuilder.build(url, 5418);
        startIntentAction("android.intent.action.VIEW", url, R.string.no_email_clients_configured);
        return true;
      }
      else if ("geo".equals(scheme)) {
        url = UriBuilder.build(url, 5418);
        startIntentAction("android.intent.action.VIEW", url, R.string.no_app_found_to_open_map_location);
        return true;
      }
      else if ("market".equals(scheme)) {
        url = UriBuilder.build(url, 5432);
        startIntentAction("android.intent.action.VIEW", url, R.string.no_app_found_to_open_market_link);
        return true;
      }
      else if ("vnd.youtube".equals(scheme)) {
        url = UriBuilder.build(url, 5383);
        startIntentAction("android.intent.action.VIEW", url, R.string.no_app_found_to_open_url);
        return true;
      }
      else if (externalUrlHandling){
        Uri uri = null;
        String urlToStart = null;
        // Any exception other than the caught ActivityNotFoundException leaves the try and falls
        // through to the failure message below.
        try {
          if (UriUtils.isWebUri(url)) {
            lastUrl = urlString;
            return false;
          }

          uri = UriBuilder.toExternalUri(url);
          urlToStart = uri.toString();
          try {
            IntentHelper.openUrl(view.getContext(), urlToStart);
          }
          catch(ActivityNotFoundException ignored) {
            Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
          }
          lastUrl = urlToStart;
          return true;
        }
        catch(Exception ignored) { }

        // The message names the formatted web URL, the converted URI when conversion had
        // succeeded, or else the original URL; every case consumes the navigation.
        String msg;
        if (UriUtils.isWebUri(url)) {
          Object uriId = UriUtils.formatForDisplay(UriUtils.getDisplayUrl(url));
          msg = getString(R.string.failed_to_open_url, uriId);
        }
        else if (uri != null) {
          Context context = getApplicationContext();
          msg = getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri));
          Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
          lastUrl = urlToStart;
          return true;
        }
        else {
          msg = getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(url));
        }
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        lastUrl = urlString;
        return true;
      }
      else {
        // Reached only with externalUrlHandling off; the asset webkit URL loads unchanged.
        if ("file:///android_asset/webkit/".equals(urlString)) {
          return false;
        }
        else if ("about:blank".equalsIgnoreCase(urlString)) {
          Uri lastUri = Uri.parse(lastUrl);
          boolean isScheme = false;
          if (lastUri != null) {
            String _scheme = lastUri.getScheme();
            if ("andromo".equals(_scheme) || "tel".equals(_scheme) ||
                "mailto".equals(_scheme) || "geo".equals(_scheme) ||
                "market".equals(_scheme) || "vnd.youtube".equals(_scheme) ||
                "sms".equals(_scheme) || "smsto".equals(_scheme)) {
              isScheme = true;
            }
          }

          if (isScheme) {
            handleUrl(view, lastUri);
          }
          else {
            view.loadUrl(lastUrl);
          }
          return true;
        }
        else {
          // Any other URL is recorded and left for the WebView to load.
          lastUrl = urlString;
          return false;
        }
      }
    }

    /**
     * Records the URI before trying, so lastUrl changes even when no app accepts it; any exception
     * shows a toast and yields false.
     */
    private boolean startExternalIntent(Uri uri, String scheme)
    {
      lastUrl = uri.toString();
      boolean success = false;
      try {
        Intent intent = IntentHelper.createIntent(uri, scheme);
        startActivity(intent);
        success = true;
      }
      catch (Exception ignored) {
        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
      }
      return success;
    }

    /**
     * Same pattern with an explicit intent action; a messageId of 0 suppresses the toast on
     * failure.
     */
    private boolean startIntentAction(String action, Uri url, int messageId)
    {
      lastUrl = url.toString();
      boolean success = false;
      try {
        Intent intent = new Intent(action, url);
        startActivity(intent);
        success = true;
      }
      catch (Exception ignored) {
        if (messageId != 0)
          Toast.makeText(getApplicationContext(), messageId, Toast.LENGTH_SHORT).show();
      }
      return success;
    }

    /**
     * Used on API 24 and later, where the request already carries a parsed Uri.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
      Uri url = request.getUrl();
      return handleUrl(view, url);
    }

    /**
     * Older path: a null or empty URL is consumed so nothing loads, and lastUrl takes that value.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String  url)
    {
      if (url != null && !url.equals("")) {
        Uri uri2 = Uri.parse(url);
        return handleUrl(view, uri2);
      }
      else {
        lastUrl = url;
        return true;
      }
    }

    /**
     * Passes through to the default behaviour.
     */
    @SuppressWarnings("deprecation")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
      return super.shouldInterceptRequest(view, url);
    }

    /**
     * Legacy error callback, forwarded with the failing URL.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
        String failingUrl)
    {
      showConnectionError(view, failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
    {
      error.getErrorCode();
      // The request URL lets showConnectionError ignore failures of resources other than the
      // current page.
      showConnectionError(view, request.getUrl().toString());
    }

    /**
     * Only errors for currentUrl count. The view is blanked even while paused, but the dialog
     * appears only while resumed and not finishing; Retry reloads currentUrl, still the failed
     * page because onPageStarted skips about:blank.
     */
    private void showConnectionError(final WebView view, String url)
    {
      if (currentUrl == null || !currentUrl.equals(url))
        return;

      view.loadUrl("about:blank");

      if (!isResumed || isFinishing())
        return;

      android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580749630_3db4f4b58b.this);
      alertBuilder.setTitle("No Internet connection");
      alertBuilder.setMessage("Please check your connection and try again.");
      alertBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          if (currentUrl != null)
            view.loadUrl(currentUrl);
        }});

      alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });

      alertBuilder.create().show();
    }

    /**
     * Clears the loading flag, collapses the refresh item to stop its animation and flushes
     * cookies.
     */
    @Override
    public void onPageFinished(WebView view, String url)
    {
      pageLoading = false;
      if (refreshItem != null)
        android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);

      CookieSyncManager.getInstance().sync();
      if (url.equals("about:blank")) {
        // Dropping history once the blank error page finishes lets canGoBack turn false, so the
        // back key goes to the activity instead of back through the blank page.
        view.clearHistory();
      }
    }

    /**
     * about:blank is excluded so currentUrl keeps the page that failed, for retry and refresh.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
      if (!url.equals("about:blank")) {
        currentUrl = url;
      }

      pageLoading = true;
      startRefreshAnimation();
    }

    @Override
    public void onLoadResource(WebView view, String url)
    {
    }

    /**
     * Destroys and clears the view after its renderer dies; returning true reports the crash as
     * handled, so the app process is not killed with it.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail)
    {
      if (webView != null) {
        webView.destroy();
        webView = null;
      }
      return true;
    }
  }

  @Override
  protected boolean isToolbarEnabled()
  {
    return true;
  }

  @Override
  protected String getActivityTitleForAnalytics()
  {
    return getString(R.string.Custompage_1580749630_3db4f4b58b_activity_title);
  }

  @Override
  protected String getActivityTypeForAnalytics()
  {
    return "Custom Page";
  }

  /**
   * Delegates to the shared static helper.
   */
  @Override
  protected boolean isParentReachable()
  {
    return navigationHelper.isReachable(this, "material");
  }

  /**
   * Parent activity class names come from a string array resource.
   */
  @Override
  public String[] getParentClassNamesArray()
  {
    String[] activities = getResources().getStringArray(R.array.activity_000_classes);
    return activities;
  }

  @Override
  protected boolean isDetailActivity()
  {
    return false;
  }

  @Override
  protected boolean getHandleCustomWindowColor()
  {
    return false;
  }

  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
  }

  /**
   * Sets the clients, storage, cookie, plugin, zoom and download handling on the WebView before
   * any page is loaded.
   */
  @SuppressWarnings("deprecation")
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setToolbarTitle(R.string.Custompage_1580749630_3db4f4b58b_activity_title);

    // Must exist before onResume, onPause and onPageFinished call CookieSyncManager.getInstance().
    CookieSyncManager.createInstance(this);

    webView = (WebView) findViewById(R.id.webView1);
    webView.setWebChromeClient(new ChromeClient());

    if (geolocationEnabled)
      webView.getSettings().setGeolocationEnabled(true);

    webView.setWebViewClient(new WebPageClient());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLightTouchEnabled(true);

    webView.getSettings().setDatabaseEnabled(true);
    // Database files go under the app's own data directory, built from the package name.
    webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
    webView.getSettings().setDomStorageEnabled(true);


    // Mixed-content compatibility and third-party cookies only exist from API 21.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    // Plugin state is set only above API 7.
    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
      webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }

    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    // On-screen zoom buttons stay hidden even when built-in zoom is on, leaving pinch zoom only.
    webView.getSettings().setDisplayZoomControls(false);
    webView.getSettings().setSupportZoom(zoomEnabled);
    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    webView.getSettings().setUseWideViewPort(zoomEnabled);

    // Offers the download to any app that views its URL with its MIME type; if none exists, the
    // URL is opened through IntentHelper instead.
    webView.setDownloadListener(new DownloadListener() {
      @Override
      public void onDownloadStart(final String url,
          String userAgent, String contentDisposition, final String mimeType,
          long contentLength) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimeType);
        try {
          startActivity(intent);
        }
        catch (ActivityNotFoundException ignored) {
          final WebView view = webView;
          Context context = view.getContext();
          IntentHelper.openUrl(context, url);
        }
      }
    });

    // The intent extra names a bundled page; without the extra this stays empty.
    String pageName = "";
    Intent intent = getIntent();
    if (intent != null) {
      pageName = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
    }

    String url;
    if (pageName != null && !pageName.equals("")) {
      url = "file:///android_asset/" +
                "Custompage_1580749630_3db4f4b58b" + pageName;
      webView.loadUrl(url);
    }
    else if (savedInstanceState != null) {
      webView.restoreState(savedInstanceState);
    }
    else {
      webView.loadUrl(getString(R.string.Custompage_1580749630_3db4f4b58b_webview_content));
    }

    // The content ad is requested here and again from onDelayedAdLoad.
    LinearLayout contentAdLayout = (LinearLayout) findViewById(R.id.contentAdLayout);
    AdLoader.loadAd(this, contentAdLayout, AdConfig.CONTENT);
  }

  /**
   * onPageStarted may already have run while refreshItem was null, so a load in progress starts
   * its animation here.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.webview_options_menu, menu);

    refreshItem = menu.findItem(R.id.refresh);
    if (pageLoading)
      startRefreshAnimation();

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDelayedAdLoad()
  {
    super.onDelayedAdLoad();

    LinearLayout contentAdLayout = (LinearLayout) findViewById(R.id.contentAdLayout);
    AdLoader.loadAd(this, contentAdLayout, AdConfig.CONTENT);
  }

  /**
   * webView is null here if the renderer died, since onRenderProcessGone already destroyed it.
   */
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (webView != null) {
      webView.destroy();
    }
  }

  /**
   * Back walks the WebView history first; only when there is none does the activity handle the
   * key.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean handled = false;
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack())
    {
      webView.goBack();
      handled = true;
    }
    else
    {
      handled = super.onKeyDown(keyCode, event);
    }
    return handled;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId()) {
    // currentUrl is loaded rather than reload(), so a page replaced by the blank error page is
    // fetched again; reload() is used only before any page has started.
    case R.id.refresh:
      if (webView != null) {
        if (currentUrl != null)
          webView.loadUrl(currentUrl);
        else
          webView.reload();
      }
      return true;
    default:
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Pauses the WebView through reflection, stops cookie syncing and suppresses error dialogs until
   * the next onResume.
   */
  @Override
  public void onPause() {
    super.onPause();
    invokeWebViewMethod("onPause");
    CookieSyncManager.getInstance().stopSync();
    isResumed = false;
  }

  /**
   * Answers a pending location prompt for request code 1; any other code, or no pending prompt,
   * goes to the superclass.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[],
      int[] grantResults)
  {
    boolean granted;
    switch (requestCode) {

      case 1:
      // If request is cancelled, the result arrays are empty.

        if (geoCallback != null && geoOrigin != null) {
          // Granted only if the array is non-empty and every entry is granted, e.g. {GRANTED,
          // DENIED} gives false and an empty array gives false.
          if (grantResults.length > 0) {
            granted = true;

            for (int grantResult : grantResults) {
              if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
              }
            }
          }
          else granted = false;

          // Answered once, then cleared so a later result cannot reach a stale callback.
          geoCallback.invoke(geoOrigin, granted, false);
          geoCallback = null;
          geoOrigin = null;
        }
        else {
          super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        break;

      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
    }
  }

  @Override
  protected void setContentView()
  {
    // The layout must provide the webView1 and contentAdLayout views that onCreate looks up.
    setContentView(R.layout.webview_main);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Mirrors onPause: resumes the WebView, restarts cookie syncing and re-enables the error
    // dialog.
    invokeWebViewMethod("onResume");
    CookieSyncManager.getInstance().startSync();
    isResumed = true;
  }

  /**
   * Saves the WebView's history into the bundle; onCreate restores it only when no page extra is
   * given.
   */
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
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

  /**
   * The refresh animation is the refresh item's expanded action view; onPageFinished collapses it
   * again.
   */
  @SuppressWarnings("deprecation")
  protected final void startRefreshAnimation()
  {
    if (refreshItem != null) {
      android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
    }
  }
}
