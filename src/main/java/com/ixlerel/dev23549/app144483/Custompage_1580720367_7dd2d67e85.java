/*
 * Shows a bundled or remote web page in a WebView inside a toolbar activity and decides, link by
 * link, whether the WebView or another app opens it. onCreate configures the WebView, attaches
 * CustomWebViewClient and CustomWebChromeClient, and picks the first page from an intent extra,
 * from saved state, or from a string resource, in that order. The view client's handleUrl routes
 * each link by scheme, and it shares currentUrl and lastUrl with page events, error handling,
 * Refresh and the blank-page replay. When a page asks for location, the chrome client keeps the
 * WebView callback in pendingGeoCallback and pendingGeoOrigin until onRequestPermissionsResult
 * answers it.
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

public class Custompage_1580720367_7dd2d67e85 extends AndromoActivity {

	/**
	 * Static, so every instance of this activity shares one helper; here it is only used by
	 * isParentReachable.
	 */
	private static AndromoActivity.ParentChecker activityHelper = new AndromoActivity.ParentChecker();

	/**
	 * The instance of the WebView control to load web URL.
	 */
	WebView webView;

	/**
	 * Stores the currently loaded url.
	 */
	private String currentUrl;

	/**
	 * Stores the status of whether the activity is currently resumed.
	 */
	private boolean resumed;

	/**
	 * Contains a menu item for the "Refresh" action menu item, to be used for activating/deactivating the view depeding on loaded page.
	 */
	MenuItem refreshItem;

	int requestCode = -1;
	private int unusedState = -1;
	/**
	 * When true, handleUrl gives every non-internal link to a browser and returns before its asset
	 * and about:blank checks. When false, sms and smsto links go to startExternalIntent instead.
	 */
	private boolean externalLinksEnabled = true;
	/**
	 * Set in onPageStarted and cleared in onPageFinished; onCreateOptionsMenu reads it so a menu
	 * built during a load still shows the loading state.
	 */
	private boolean pageLoading = false;
	/**
	 * False here, so onCreate leaves WebView geolocation off and
	 * onGeolocationPermissionsShowPrompt denies every origin.
	 */
	private boolean geolocationEnabled = false;
	/**
	 * Drives the five zoom and viewport settings in onCreate together.
	 */
	private boolean zoomEnabled = true;
	/**
	 * Non-null only while a location permission request from a page is waiting for its answer,
	 * which comes from the dialog or from onRequestPermissionsResult.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;

	final class CustomWebViewClient extends WebViewClient {
		/**
		 * Last URL that handleUrl dispatched or let through; an about:blank request replays it.
		 */
		String lastUrl = "";

		/**
		 * Acts only when the failing URL is the current page, so a failed image or script leaves
		 * the page alone. It swaps in about:blank to hide the error page. onPageStarted skips
		 * about:blank, so currentUrl still holds the failed page for Retry and Refresh.
		 */
		private void showConnectionError(final WebView view, final String failingUrl) {
			if (currentUrl != null) {
				if (currentUrl.equals(failingUrl)) {
					view.loadUrl("about:blank");

					// The dialog is skipped while the activity is paused or finishing, because a
					// window cannot be shown reliably then.
					if (resumed && !isFinishing()) {
						android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580720367_7dd2d67e85.this);

						builder.setTitle("No Internet connection");
						builder.setMessage("Please check your connection and try again.");
						builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Retry reloads the page that failed, which showConnectionError
								// left in currentUrl.
								if (currentUrl != null)
									view.loadUrl(currentUrl);
							}
						});
						builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.create().show();
					}
				}
			}
		}

		/**
		 * Records the URL in lastUrl before trying, so an about:blank replay can dispatch it
		 * again. If no app accepts it, a toast is shown and false is returned, and no caller reads
		 * that result.
		 */
		private boolean startExternalIntent(Uri uri, String scheme) {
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
		 * An msgErrorId of 0 makes a failed start silent; otherwise the given message is shown as
		 * a toast.
		 */
		private boolean startIntentWithFallback(String action, Uri uri, int msgErrorId) {
			lastUrl = uri.toString();

			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);

				return true;
			} catch (Exception e) {
				if (msgErrorId != 0) {
					Toast.makeText(getApplicationContext(), msgErrorId, Toast.LENGTH_SHORT).show();
				}

				return false;
			}
		}

		/**
		 * Returns true when the link has been dealt with here and the WebView must not load it,
		 * and false to let the WebView load it. The checks run in order: navigation URIs, tel, sms
		 * (only with external links off), mailto, geo, market and vnd.youtube, then the
		 * external-links branch, which returns in every case. The asset and about:blank checks
		 * below therefore run only when externalLinksEnabled is false.
		 */
		private boolean handleUrl(WebView view, Uri uri) {
			String scheme = uri.getScheme();
			String url = uri.toString();
			boolean isNavigation = UriUtils.isAppUri(uri);

			if (isNavigation) {
				if (!IntentHelper.openAppUri(Custompage_1580720367_7dd2d67e85.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				}

				lastUrl = uri.toString();

				return true;
			}

			if ("tel".equals(scheme)) {
				// ACTION_DIAL only fills in the number in the dialer; it never places the call.
				startIntentWithFallback(Intent.ACTION_DIAL, UriBuilder.build(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);

				return true;
			}

			// With external links on, sms and smsto skip this branch and reach the browser
			// hand-off below.
			if (!externalLinksEnabled && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				uri = UriBuilder.build(uri, 5432);
				startExternalIntent(uri, scheme);

				return true;
			}

			if ("mailto".equals(scheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_email_clients_configured);

				return true;
			}

			if ("geo".equals(scheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_app_found_to_open_map_location);

				return true;
			}

			if ("market".equals(scheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, UriBuilder.build(uri, 5432), R.string.no_app_found_to_open_market_link);

				return true;
			}

			if ("vnd.youtube".equals(scheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, UriBuilder.build(uri, 5383), R.string.no_app_found_to_open_url);

				return true;
			}

			// Internal URLs stay in the WebView, all others are handed to an external app
			if (externalLinksEnabled) {
				// Stays null if decorate throws, and that decides which URL the failure toast
				// shows.
				Uri decorated = null;

				// Any exception in this block, other than a missing browser, falls through to the
				// toasts below instead of propagating.
				try {
					if (UriUtils.isWebUri(uri)) {
						lastUrl = url;

						return false;
					} else {
						// The decorated URL, not the original, is opened in the browser and stored
						// in lastUrl.
						decorated = UriBuilder.toExternalUri(uri);

						url = decorated.toString();

						try {
							IntentHelper.openUrl(view.getContext(), url);
						} catch (ActivityNotFoundException e) {
							Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
						}

						lastUrl = url;

						return true;
					}
				} catch (Exception e) {
				}

				if (UriUtils.isWebUri(uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
				} else {
					// Example: if decorate succeeded but openInBrowser threw something other than
					// ActivityNotFoundException, url already holds the decorated string, so the
					// toast and lastUrl both use it.
					if (decorated != null) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(decorated)), Toast.LENGTH_SHORT).show();
						lastUrl = url;

						return true;
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
					}
				}

				// A failed link is still consumed with true, so the WebView never tries to load
				// it.
				lastUrl = url;

                return true;
			}

			// The bare asset webkit folder is left for the WebView to load.
			if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			}

			// A blank page replays the last URL, re-dispatching it if it used a special scheme
			if ("about:blank".equalsIgnoreCase(url)) {
				// lastUrl is parsed again so its scheme decides how to replay it.
				uri = Uri.parse(lastUrl);

                boolean isSpecial = false;
                if (uri != null) {
                    scheme = uri.getScheme();

                    isSpecial = ("andromo".equals(scheme))
                            || ("tel".equals(scheme))
                            || ("mailto".equals(scheme))
                            || ("geo".equals(scheme))
                            || ("market".equals(scheme))
                            || ("vnd.youtube".equals(scheme))
                            || ("sms".equals(scheme))
                            || ("smsto".equals(scheme));
                }

				// Special schemes go back through handleUrl because the WebView cannot load them.
				// The result of that call is ignored, and true is returned either way so the blank
				// page itself is not loaded.
				if (isSpecial) {
                    handleUrl(view, uri);
				} else {
					view.loadUrl(lastUrl);
				}

				return true;
			}

            // Ordinary URLs are remembered and loaded by the WebView itself.
            lastUrl = url;

            return false;
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// The request-based overload and the String overload both end in handleUrl, so the
			// routing is the same on every platform level.
			Uri uri = request.getUrl();

			return handleUrl(view, uri);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is consumed with true, and is still stored in lastUrl.
			if (url != null && !url.equals("")) {
				return handleUrl(view, Uri.parse(url));
			}

			lastUrl = url;

			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// about:blank never replaces currentUrl, so Retry and Refresh after an error go back
			// to the real page.
			if (!url.equals("about:blank"))
				currentUrl = url;

			pageLoading = true;
			showLoadingIndicator();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			pageLoading = false;

			// Only runs once onCreateOptionsMenu has captured the refresh item.
			if (refreshItem != null)
				android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);

			// Flushes cookies to storage after each finished page.
			CookieSyncManager.getInstance().sync();

			// Clears the back list when the blank placeholder finishes loading, so Back does not
			// step through pages that led to the error.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Both error callbacks pass the failing URL to showConnectionError, which compares it
			// with currentUrl.
			showConnectionError(view, failingUrl);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			error.getErrorCode();
			showConnectionError(view, request.getUrl().toString());
		}

		@SuppressWarnings("deprecation")
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// Destroys and drops the dead WebView; returning true tells the system the app has
			// handled the crash, so the process is not killed.
			if (webView != null) {
				webView.destroy();
				webView = null;
			}
			return true;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}
	}

	final class CustomWebChromeClient extends WebChromeClient {

		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {

			// Grants twice the estimated size, e.g. an estimate of 5 MB allows 10 MB.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			// Location is allowed only if both permissions are already held. Otherwise the
			// callback is kept and either a rationale dialog or the system request follows. The
			// last argument false means WebView does not remember the answer for the origin.
			if (geolocationEnabled) {
				if ((android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1580720367_7dd2d67e85.this, Manifest.permission.ACCESS_FINE_LOCATION)
						== PackageManager.PERMISSION_GRANTED) &&
						(android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1580720367_7dd2d67e85.this, Manifest.permission.ACCESS_COARSE_LOCATION)
								== PackageManager.PERMISSION_GRANTED)) {
					callback.invoke(origin, true, false);
				} else {
					// Stored before asking, because the answer arrives later in another callback;
					// a newer prompt replaces an older pending one.
					pendingGeoCallback = callback;
					pendingGeoOrigin = origin;

					if ((ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580720367_7dd2d67e85.this, Manifest.permission.ACCESS_FINE_LOCATION)) ||
							(ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580720367_7dd2d67e85.this, Manifest.permission.ACCESS_COARSE_LOCATION))) {
						String message = getString(R.string.location_permission_request);
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The positive button starts the system request with code 1, which
								// onRequestPermissionsResult matches; the negative button denies
								// the origin at once.
								switch (which) {
									case DialogInterface.BUTTON_POSITIVE:
										ActivityCompat.requestPermissions(Custompage_1580720367_7dd2d67e85.this, locationPermissions, 1);
										break;

									case DialogInterface.BUTTON_NEGATIVE:
										pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
										break;
								}
							}
						};
						// Cancelling the dialog also denies, so the page is not left waiting for
						// an answer.
						DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
							}
						};

						android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580720367_7dd2d67e85.this);

						builder.setMessage(message);
						builder.setPositiveButton(android.R.string.ok, listener);
						builder.setNegativeButton(android.R.string.cancel, listener);
						builder.setOnCancelListener(cancelListener);

						builder.create().show();
					} else {
						ActivityCompat.requestPermissions(Custompage_1580720367_7dd2d67e85.this, locationPermissions, 1);
					}
				}
			} else {
				callback.invoke(origin, false, false);
			}
		}
	};

	/**
	 * Both location permissions are requested together, and onRequestPermissionsResult allows only
	 * if every one is granted.
	 */
	static private String[] locationPermissions = {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION
	};

	/**
	 * Calls a no-argument WebView method by reflection, ignoring failures.
	 */
	@SuppressWarnings("deprecation")
	private void callWebViewMethod(String sMethod) {
		// Skipped when webView is null, as it is after onRenderProcessGone. Only public
		// no-argument WebView methods are found, and any reflection failure is ignored.
		if (webView != null) {
			try {
				Method m = WebView.class.getMethod(sMethod);

				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	private static boolean staysInAssetFolder(String url) {
		String path = Uri.parse(url).getPath();
		if (path == null || !path.startsWith("/android_asset/")) {
			return false;
		}
		for (String segment : path.replace('\\', '/').split("/")) {
			if (segment.trim().equals("..")) {
				return false;
			}
		}
		return true;
	}

	protected final void showLoadingIndicator() {
		// Only applies once the menu exists; onCreateOptionsMenu calls this again if a load is
		// already running.
		if (refreshItem != null) {
			android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
		}
	}

	/**
	 * @return activity title reported to analytics
	 */
	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1580720367_7dd2d67e85_activity_title);
	}

	/**
	 * @return activity type reported to analytics
	 */
	@Override
	protected String getActivityTypeForAnalytics() {
		return "Custom Page";
	}

	/**
	 * @return false, the activity does not handle a custom window color.
	 */
	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}

	/**
	 * Determines whether the activity should hold a toolbar (support action bar) or not.
	 *
	 * @return true if a toolbar should be inserted into the activity, false if the activity should handle top bars in another way.
	 */
	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	/**
	 * @return true if an activity is a detail activity, false otherwise.
	 */
	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	/**
	 * Checks if the parent activity is reachable at the time being.
	 *
	 * @return true if the activity has a reachable parent activity, false otherwise.
	 */
	@Override
	protected boolean isParentReachable() {
		return activityHelper.isReachable(this, "material");
	}

	/**
	 * Retrieves the class names of all possibly reachable activities.
	 *
	 * @return An array of class names (FQDN notation), containing all drawer and parent activities.
	 */
	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setToolbarTitle(R.string.Custompage_1580720367_7dd2d67e85_activity_title);

		// Must run before the CookieSyncManager.getInstance calls in onResume and onPageFinished.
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
		// Keeps web databases under this app's own data directory.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Lets HTTPS pages load some HTTP content, and accepts third-party cookies, on
			// Lollipop and later.
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
				// A download is handed to an app that views its URL and MIME type; if none exists,
				// the URL opens in a browser instead.
				final Intent intent = new Intent(Intent.ACTION_VIEW);

				intent.setDataAndType(Uri.parse(url), mimetype);

				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Context context = webView.getContext();

					IntentHelper.openUrl(context, url);
				}
			}
		});

		String location = "";
		Intent intent = getIntent();
		if (intent != null) {
			location = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
		}
		// The intent extra is appended to the page's asset folder and loaded only if it stays
		// inside android_asset, e.g. "/index.html" is loaded but "/../x" is not. The extra takes
		// priority even when saved state exists.
		if (location != null && !location.equals("") && staysInAssetFolder("file:///android_asset/Custompage_1580720367_7dd2d67e85" + location)) {
			String url = "file:///android_asset/Custompage_1580720367_7dd2d67e85" + location;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			// Without a usable extra, the saved back list is restored, and only a fresh start
			// loads the default page from resources.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Custompage_1580720367_7dd2d67e85_webview_content));
		}

		final LinearLayout container = (LinearLayout) findViewById(R.id.contentAdLayout);

		AdLoader.loadAd(this, container, AdConfig.CONTENT);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Forwards resume to the WebView, restarts cookie syncing, and sets resumed so that
		// connection error dialogs can appear again.
		callWebViewMethod("onResume");

		CookieSyncManager.getInstance().startSync();

		resumed = true;
	}

	@Override
	public void onPause() {
		super.onPause();

		// Mirrors onResume, and clearing resumed stops error dialogs while the activity is paused.
		callWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();

		resumed = false;
	}

	/**
	 * Called when the activity becomes visible to the user.
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Called when the activity is no longer visible to the user
	 */
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the WebView back list for restoreState in onCreate.
		if (webView != null)
			webView.saveState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getMenuInflater();

		mi.inflate(R.menu.webview_options_menu, menu);

		// Captured so page events can change the refresh item's loading state.
		refreshItem = menu.findItem(R.id.refresh);

		if (pageLoading)
			showLoadingIndicator();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.refresh) {
			// Loads currentUrl instead of calling reload, so after an error placeholder Refresh
			// returns to the real page; reload is used only if no page has started yet.
			if (webView != null)
				if (currentUrl != null)
					webView.loadUrl(currentUrl);
				else
					webView.reload();

			return true;
		} else
			return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView's history before it leaves the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	/**
	 * Gets called on a second load of the ad/interstitial
	 */
	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();

		final LinearLayout container = (LinearLayout) findViewById(R.id.contentAdLayout);

		AdLoader.loadAd(this, container, AdConfig.CONTENT);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Only request code 1 with a pending location callback is handled here; every other result
		// goes to the superclass.
		if ((requestCode != 1) || (pendingGeoCallback == null) || (pendingGeoOrigin == null)) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			return;
		}

		boolean allowed = false;
		// An empty result array, as when the request is interrupted, denies location. Example:
		// fine granted but coarse denied gives allowed = false.
		if (grantResults.length > 0) {
			allowed = true;
			for (int r: grantResults) {
				if (r != PackageManager.PERMISSION_GRANTED) {
					allowed = false;
					break;
				}
			}
		}

		pendingGeoCallback.invoke(pendingGeoOrigin, allowed, false);

		// Cleared so a later unrelated result is not applied to this origin.
		pendingGeoCallback = null;
		pendingGeoOrigin = null;
	};
}
