/*
 * Shows one page in an embedded WebView, chosen from an asset path passed in the launching intent,
 * from saved state, or from a default URL string resource. A chrome client grows the web storage
 * quota and answers location prompts, asking for runtime permission when needed. A view client
 * tracks page loads so the refresh menu item can act as a spinner, and it sends special link
 * schemes to other apps through intents. It also swaps a failed page for a blank one and offers a
 * retry dialog. The fields currentUrl, loading, resumed and the pending geolocation callback are
 * shared between the clients, the menu and the lifecycle methods.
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
import java.lang.reflect.Method;

public class Custompage_1580971687_e9e6e67307 extends AndromoActivity {

	/**
	 * A value of -1 means the theme is not resolved yet, and onCreate looks it up from ThemeHelper
	 * only in that case.
	 */
	int themeId = -1;

	WebView webView;
	/**
	 * Set in onCreateOptionsMenu, so it stays null until the menu exists, and each use checks for
	 * null.
	 */
	MenuItem refreshItem;

	/**
	 * The last URL, other than about:blank, whose load started. Refresh and the retry dialog
	 * reload it, and error handling compares against it.
	 */
	private String currentUrl;

	/**
	 * True between onResume and onPause, and checked before the no-connection dialog is shown.
	 */
	private boolean resumed;

	private int lastRequestId = -1;

	private boolean externalLinksEnabled = true;
	/**
	 * Set by onPageStarted and cleared by onPageFinished, so a menu built in the middle of a load
	 * can show the spinner straight away.
	 */
	private boolean loading = false;
	private boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	/**
	 * Hold a WebView location request while a permission request or rationale dialog is open. They
	 * are answered and cleared in onRequestPermissionsResult.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;

	/**
	 * Lets onRequestPermissionsResult tell location results apart from requests it passes on to
	 * super.
	 */
	private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
	private static String[] locationPermissions = {
		Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.ACCESS_COARSE_LOCATION
	};

	private static AndromoActivity.ParentChecker parentReachability = new AndromoActivity.ParentChecker();

	/**
	 * Looks up a public no-argument WebView method by name and calls it. It does nothing when
	 * webView is null, for example after the renderer died, and any lookup or invocation failure
	 * is ignored.
	 */
	private void invokeWebViewMethod(String name) {
		if (webView != null)
			try {
				Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
	}

	/**
	 * Expanding the refresh item's action view serves as the loading indicator, and onPageFinished
	 * collapses it again.
	 */
	protected final void startRefreshing() {
		if (refreshItem != null)
			MenuItemCompat.expandActionView(refreshItem);
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1580971687_e9e6e67307_activity_title);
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
		final String[] classNames = getResources().getStringArray(R.array.activity_000_classes);
		return classNames;
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected boolean isParentReachable() {
		return parentReachability.isReachable(this, "material");
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (themeId == -1)
			themeId = ThemeHelper.getThemeId(this);

		setToolbarTitle(R.string.Custompage_1580971687_e9e6e67307_activity_title);

		// The instance has to exist before the getInstance calls in onResume, onPause and
		// onPageFinished.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new CustomChromeClient());

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new CustomWebViewClient());

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The path is built from the package name, so a package "a.b" gives
		// "/data/data/a.b/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// The mixed-content and third-party cookie calls exist only from Lollipop on.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}

		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// One flag drives both zoom and the wide viewport. The on-screen zoom buttons stay hidden,
		// so pinch zoom is the only control.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		// Downloads go to another app as ACTION_VIEW with the URL and MIME type. If no activity
		// handles that pair, the bare URL goes to IntentHelper.openUrl.
		webView.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimetype);

				try {
					startActivity(intent);
				} catch (ActivityNotFoundException anfe) {
					IntentHelper.openUrl(webView.getContext(), url);
				}
			}
		});

		String extra = "";
		Intent i = getIntent();
		if (i != null) {
			extra = i.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
		}

		String pageUrl = null;
		if (extra != null && !extra.equals("")) {
			final String candidate = "file:///android_asset/Custompage_1580971687_e9e6e67307" + extra;
			if (staysInAssetFolder(candidate)) {
				pageUrl = candidate;
			}
		}

		// A valid intent page takes priority over saved state, and the default resource URL is
		// loaded only when neither is present.
		if (pageUrl != null) {
			final String url = pageUrl;
			webView.loadUrl(url);
		} else {
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage_1580971687_e9e6e67307_webview_content));
			}
		}
		final LinearLayout adLayout = (LinearLayout) findViewById(R.id.contentAdLayout);
		AdLoader.loadAd(this, adLayout, AdConfig.CONTENT);
	}

	/**
	 * Splits the URI path on forward and back slashes and rejects any ".." segment, so
	 * ".../Custompage_x/../other.html" returns false. A null path is also rejected.
	 */
	private static boolean staysInAssetFolder(String url) {
		String path = Uri.parse(url).getPath();
		if (path == null) {
			return false;
		}
		for (String segment : path.split("[/\\\\]")) {
			if (segment.equals("..")) {
				return false;
			}
		}
		return true;
	}

	private class CustomChromeClient extends WebChromeClient {

		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Each time the quota is exceeded it becomes twice the estimated size, so an estimate
			// of 5 MB grants 10 MB.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (geolocationEnabled) {
				int fgPerm = ContextCompat.checkSelfPermission(Custompage_1580971687_e9e6e67307.this, Manifest.permission.ACCESS_FINE_LOCATION);
				int cPerm = ContextCompat.checkSelfPermission(Custompage_1580971687_e9e6e67307.this, Manifest.permission.ACCESS_COARSE_LOCATION);

				// Both fine and coarse permission must already be granted. The origin is then
				// allowed, and the third argument false means the choice is not retained.
				if (fgPerm == PackageManager.PERMISSION_GRANTED && cPerm == PackageManager.PERMISSION_GRANTED) {
					callback.invoke(origin, true, false);
				} else {
					// Stored first because the answer comes back later, either in
					// onRequestPermissionsResult or in the dialog listeners.
					pendingGeoCallback = callback;
					pendingGeoOrigin = origin;

					// The system prompt is shown directly when neither permission needs a
					// rationale. Otherwise an explanation dialog appears, where OK asks again and
					// Cancel or dismissal denies the origin.
					boolean requestPermission = !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580971687_e9e6e67307.this, Manifest.permission.ACCESS_FINE_LOCATION)
							&& !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580971687_e9e6e67307.this, Manifest.permission.ACCESS_COARSE_LOCATION);
					if (requestPermission) {
						ActivityCompat.requestPermissions(Custompage_1580971687_e9e6e67307.this, locationPermissions, LOCATION_PERMISSION_REQUEST_CODE);
					} else {
						String message = getString(R.string.location_permission_request);
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
									case DialogInterface.BUTTON_NEGATIVE:
										pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
										break;
									case DialogInterface.BUTTON_POSITIVE:
										ActivityCompat.requestPermissions(Custompage_1580971687_e9e6e67307.this, locationPermissions, LOCATION_PERMISSION_REQUEST_CODE);
										break;
								}
							}
						};
						DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
								pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
							}
						};
						new AlertDialog.Builder(Custompage_1580971687_e9e6e67307.this)
								.setMessage(message)
								.setPositiveButton(android.R.string.ok, listener)
								.setNegativeButton(android.R.string.cancel, listener)
								.setOnCancelListener(cancelListener)
								.create().show();
					}
				}
			} else {
				// With geolocation off, every origin is denied and the denial is not retained.
				callback.invoke(origin, false, false);
			}
		}
	}

	private class CustomWebViewClient extends WebViewClient {

		String lastUrl = "";

		/**
		 * Destroys the crashed WebView and nulls the field, which later code checks for. Returning
		 * true tells the framework the crash was handled, so the app process is not killed.
		 */
		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			if (webView != null) {
				webView.destroy();
				webView = null;
			}
			return true;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			loading = false;
			if (refreshItem != null)
				MenuItemCompat.collapseActionView(refreshItem);

			// Flushes cookies to storage after each finished page.
			CookieSyncManager.getInstance().sync();

			// about:blank is what showNoConnectionDialog loads over a failed page. Clearing
			// history here means Back cannot return through it.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}


		@Override
		public void onPageStarted(WebView view, String url, Bitmap icon) {
			// about:blank is skipped so that currentUrl keeps the failed page for Retry and
			// refresh.
			if (!url.equals("about:blank")) {
				currentUrl = url;
			}

			loading = true;
			startRefreshing();
		}

		@SuppressWarnings("deprecation")
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Both error overloads funnel into showNoConnectionDialog with the failing URL. The N+
			// overload reads it from the request.
			showNoConnectionDialog(view, failingUrl);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			int errorCode = error.getErrorCode();
			showNoConnectionDialog(view, request.getUrl().toString());
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is consumed and nothing loads.
			if (url == null || url.equals("")) {
				lastUrl = url;
				return true;
			}

			Uri uri = Uri.parse(url);
			return handleUrl(view, uri);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			return handleUrl(view, request.getUrl());
		}

		/* Internal */

		/**
		 * Handles <code>Uri</code> loading in <code>WebView</code>, intercepts scheme specific procedures like
		 * 'tel', 'email' into specified handlers. Also the code handles the Andromo schemes. If the Uri isn't
		 * matching to any of those, it will be opened into external viewer for non-local URI.
		 *
		 * @param view <code>WebView</code>
		 * @param uri  <code>Uri</code>
		 * @return True if the <code>Uri</code> is handled in this method, False otherwise
		 */
		private boolean handleUrl(WebView view, Uri uri) {
			boolean launchRoot = false;

			String scheme = uri.getScheme();
			String uriString = uri.toString();

			// App URIs are opened through IntentHelper, with a toast on failure. Returning true
			// keeps the WebView from loading them.
			if (UriUtils.isAppUri(uri)) {
				if (!IntentHelper.openAppUri(Custompage_1580971687_e9e6e67307.this, uri)) {
					Toast.makeText(getApplicationContext(),
							getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)),
							Toast.LENGTH_SHORT)
							.show();
				}
				lastUrl = uri.toString();
				launchRoot = true;
			} else if ("tel".equals(scheme)) {
				launchIntent(Intent.ACTION_DIAL, UriBuilder.build(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
				launchRoot = true;
			} else if (!externalLinksEnabled && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				launchUri(UriBuilder.build(uri, 5432), scheme);
				launchRoot = true;
			} else if ("mailto".equals(scheme)) {
				launchIntent("android.intent.action.VIEW", UriBuilder.build(uri, 5418), R.string.no_email_clients_configured);
				launchRoot = true;
			} else if ("geo".equals(scheme)) {
				launchIntent("android.intent.action.VIEW", UriBuilder.build(uri, 5418), R.string.no_app_found_to_open_map_location);
				launchRoot = true;
			} else if ("market".equals(scheme)) {
				launchIntent("android.intent.action.VIEW", UriBuilder.build(uri, 5432), R.string.no_app_found_to_open_market_link);
				launchRoot = true;
			} else if ("vnd.youtube".equals(scheme)) {
				launchIntent("android.intent.action.VIEW", UriBuilder.build(uri, 5383), R.string.no_app_found_to_open_url);
				launchRoot = true;
			} else if (externalLinksEnabled) {
				Uri targetUri = null;
				String targetUriString = null;
				try {
					if (UriUtils.isWebUri(uri)) {
						lastUrl = uriString;
						return false;
					} else {
						targetUri = UriBuilder.toExternalUri(uri);
						targetUriString = targetUri.toString();
					}
					try {
						IntentHelper.openUrl(view.getContext(), targetUriString);
					} catch (ActivityNotFoundException anfe) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
					}
					lastUrl = targetUriString;
				} catch (Exception e) {
					if (UriUtils.isWebUri(uri)) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
						lastUrl = uriString;
					} else if (targetUri != null) {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(targetUri)), Toast.LENGTH_SHORT).show();
						lastUrl = targetUriString;
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
						lastUrl = uriString;
					}
				}
				launchRoot = true;
			} else if ("file:///android_asset/webkit/".equals(uriString)) {
				launchRoot = false;
			} else if ("about:blank".equalsIgnoreCase(uriString)) {
				uri = Uri.parse(lastUrl);
				if (uri != null) {
					String urlScheme = uri.getScheme();
					if ("andromo".equals(urlScheme) || "tel".equals(urlScheme) || "mailto".equals(urlScheme)
							|| "geo".equals(urlScheme) || "market".equals(urlScheme) || "vnd.youtube".equals(urlScheme)
							|| "sms".equals(urlScheme) || "smsto".equals(urlScheme)
					) {
						launchRoot = true;
					}
				}
				if (launchRoot) {
					handleUrl(view, uri);
				} else {
					view.loadUrl(lastUrl);
				}
				launchRoot = true;
			} else {
				// Unmatched URIs, which reach here only when external links are disabled, load in
				// the WebView and are remembered in lastUrl.
				launchRoot = false;
				lastUrl = uriString;
			}
			return launchRoot;
		}

		/**
		 * Records lastUrl before launching so that an about:blank replay can dispatch it again.
		 * Any failure shows a toast and returns false.
		 */
		private boolean launchUri(Uri uri, String scheme) {
			lastUrl = uri.toString();
			try {
				Intent intent = IntentHelper.createIntent(uri, scheme);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				return false;
			}
			return true;
		}

		/**
		 * A resource of 0 suppresses the failure toast. lastUrl is recorded first, as in
		 * launchUri.
		 */
		private boolean launchIntent(String action, Uri uri, int resource) {
			lastUrl = uri.toString();
			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
			} catch (Exception e) {
				if (resource != 0) {
					Toast.makeText(getApplicationContext(), resource, Toast.LENGTH_SHORT).show();
				}
				return false;
			}
			return true;
		}

		private void showNoConnectionDialog(final WebView view, String url) {
			// Only errors for the page in currentUrl are handled, so failures on subresources are
			// ignored. Retry works because onPageStarted never overwrites currentUrl with
			// about:blank.
			if (currentUrl != null && currentUrl.equals(url)) {
				view.loadUrl("about:blank");
				// The dialog is shown only while the activity is resumed and not finishing.
				if (resumed && !isFinishing()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1580971687_e9e6e67307.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");
					builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							if (currentUrl != null) {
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
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		// If a load is already running when the menu is built, the spinner is expanded at once.
		refreshItem = menu.findItem(R.id.refresh);
		if (loading) {
			startRefreshing();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		// Reloads the ad into the same container that onCreate filled.
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.contentAdLayout);
		AdLoader.loadAd(this, adLayout, AdConfig.CONTENT);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Checked because onRenderProcessGone may already have destroyed the view and cleared the
		// field.
		if (webView != null) {
			webView.destroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView history first and leaves the activity only when there is none.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();

		switch (id) {
		case R.id.refresh:
			if (webView != null) {
				// Loading currentUrl, rather than calling reload, brings back a failed page after
				// it was replaced by about:blank. reload is used only when no page has started.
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

	@Override
	public void onPause() {
		super.onPause();
		// Pauses the WebView, stops cookie syncing and marks the activity as not resumed for the
		// error dialog.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
		resumed = false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Handled only while a geolocation request is pending; other results go to super.
		if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && pendingGeoCallback != null && pendingGeoOrigin != null) {
			boolean allowed = false;
			// Empty results count as denied, and every entry must be granted, so [GRANTED, DENIED]
			// gives false.
			if (grantResults.length > 0) {
				allowed = true;
				for (int permissionResult : grantResults) {
					if (permissionResult != PackageManager.PERMISSION_GRANTED) {
						allowed = false;
						break;
					}
				}
			}
			// The stored callback is answered once and then cleared, so a later result cannot
			// answer it again.
			pendingGeoCallback.invoke(pendingGeoOrigin, allowed, false);
			pendingGeoCallback = null;
			pendingGeoOrigin = null;
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Mirrors onPause: resumes the WebView, restarts cookie syncing and re-enables the error
		// dialog.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		resumed = true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the WebView history into the bundle that onCreate restores when no intent page is
		// given.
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
		// The layout must contain webView1 and contentAdLayout, which onCreate looks up by id.
		setContentView(R.layout.webview_main);
	}

}
