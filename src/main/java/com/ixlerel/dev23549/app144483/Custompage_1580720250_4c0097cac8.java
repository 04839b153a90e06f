/*
 * Hosts a web page in a WebView inside a toolbar activity, loading either a bundled asset page
 * named by an intent extra or a default URL from resources, and otherwise restoring saved state.
 * WebClient decides for each link whether the WebView loads it or an Intent hands it to another
 * app. It tracks the page being loaded in currentUrl and its own lastUrl, and on a load error for
 * the current page it swaps in about:blank and offers a retry dialog. ChromeClient answers
 * geolocation prompts, parking the WebView callback in pendingGeoCallback and pendingGeoOrigin
 * until onRequestPermissionsResult delivers the runtime-permission outcome. Lifecycle callbacks
 * pause and resume the WebView and cookie syncing, and the resumed flag gates whether the error
 * dialog may appear.
 */
package com.ixlerel.dev23549.app144483;

import android.Manifest;
import android.annotation.SuppressLint;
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

public class Custompage_1580720250_4c0097cac8 extends AndromoActivity {

	/**
	 * Set in onCreate and set back to null by WebClient.onRenderProcessGone after destroying it,
	 * so later uses check for null.
	 */
	WebView webView;
	/**
	 * Assigned in onCreateOptionsMenu; it can still be null when a page starts loading before the
	 * menu exists, which is why animateRefreshItem and onPageFinished check it.
	 */
	MenuItem refreshMenuItem;

	/**
	 * URL of the page most recently started, excluding about:blank; used by refresh and Retry, and
	 * to match load errors against the page in view.
	 */
	private String currentUrl;
	/**
	 * True between onResume and onPause; showErrorDialog only builds its dialog while this is set.
	 */
	private boolean resumed;
	/**
	 * Static, so one checker is shared by every instance of this activity.
	 */
	private static ParentChecker parentChecker = new ParentChecker();

	/**
	 * When true, non-web links are mapped and handed to other apps while web URIs stay in the
	 * WebView; when false, sms and smsto links go through openWithIntent and other URLs load in
	 * the WebView.
	 */
	private boolean useExternalHandler = true;
	/**
	 * Lets onCreateOptionsMenu start the refresh animation if a load began before the menu was
	 * created.
	 */
	private boolean pageLoading = false;

	/**
	 * While false, onCreate leaves WebView geolocation off and ChromeClient rejects every location
	 * prompt at once.
	 */
	private boolean geolocationEnabled = false;
	/**
	 * Both permissions are requested together under request code 1, which
	 * onRequestPermissionsResult matches.
	 */
	private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
	/**
	 * Holds the WebView's geolocation callback and its origin while a permission request or
	 * rationale dialog is open; cleared once a result is delivered.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;

	/**
	 * Drives built-in zoom, zoom support, overview mode and wide viewport together in onCreate.
	 */
	private boolean zoomEnabled = true;

	@Override
    protected boolean isDetailActivity() {
        return false;
    }

	@Override
	protected String getActivityTitleForAnalytics() {
		return this.getString(R.string.Custompage_1580720250_4c0097cac8_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Custom Page";
	}

	@Override
	protected boolean isParentReachable() {
		return parentChecker.isReachable(this, "material");
	}

	@Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

	@Override
    protected boolean isToolbarEnabled() {
        return true;
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	/**
	 * Looks up a public no-argument WebView method by name and invokes it, doing nothing if
	 * webView is null or the lookup or call throws; onPause and onResume use it for the WebView
	 * methods of the same names.
	 */
	private void callWebViewMethod(String name) {
		if (webView != null) {
			try {
				java.lang.reflect.Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
			}
		}
	}

	final class WebClient extends WebViewClient {

		/**
		 * Last URL handled or handed off by this client, starting empty; the about:blank branch of
		 * handleUrl reloads or re-dispatches it.
		 */
		String lastUrl = "";

		@SuppressLint("DefaultLocale")
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// showErrorDialog also loads about:blank in place of a failed page, so skipping it
			// keeps currentUrl pointing at the page to retry.
			if (!url.equals("about:blank")) // during application init
				currentUrl = url;
			pageLoading = true;
			animateRefreshItem();
		}

		@SuppressLint("DefaultLocale")
		@Override
		public void onPageFinished(WebView view, String url) {
				pageLoading = false;
				if (refreshMenuItem != null)
					android.support.v4.view.MenuItemCompat.collapseActionView(refreshMenuItem);
			// Flushes cookies to storage once each page has loaded.
			CookieSyncManager.getInstance().sync();
			if (url.equals("about:blank")) {
				// do not fill the back/forward list with this temporary page
				view.clearHistory();
			}
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		/**
		 * Starts an activity for the action and URI and returns true; if starting fails, it
		 * returns false and shows resourceId as a toast unless it is 0. lastUrl is set to the URI
		 * either way.
		 */
		private boolean launchIntent(String action, Uri uri, int resourceId) {
			lastUrl = uri.toString();
			try {
				final Intent intent = new Intent(action, uri);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				if (resourceId != 0) {
					Toast.makeText(getApplicationContext(), resourceId, Toast.LENGTH_SHORT).show();
				}
			}
			return false;
		}

		/**
		 * Same pattern as launchIntent, but the Intent comes from IntentHelper.createIntent and
		 * the failure message is fixed.
		 */
		private boolean openWithIntent(Uri uri, String scheme) {
			lastUrl = uri.toString();
			try {
				final Intent intent = IntentHelper.createIntent(uri, scheme);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
			}
			return false;
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is swallowed: returning true stops the WebView from loading
			// anything, and lastUrl records the null or empty value.
			if (url != null && !url.equals("")) {
				return handleUrl(view, Uri.parse(url));
			} else {
				lastUrl = url;
				return true;
			}
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Newer platforms call this overload with a request; both overloads funnel into
			// handleUrl.
			return handleUrl(view, request.getUrl());
		}

		/**
		 * Returns false to let the WebView load the URI itself, and true when the URI has been
		 * dispatched elsewhere or suppressed. Special schemes are checked first in a fixed order,
		 * so a tel: link goes to the dialer whatever useExternalHandler says. The sms branch only
		 * applies when useExternalHandler is false; otherwise sms links fall through to the
		 * external mapping below.
		 */
		private boolean handleUrl(WebView view, Uri uri) {
			final String scheme = uri.getScheme();
			final String uri_str = uri.toString();

		    // check common schemes
			if (UriUtils.isAppUri(uri)) {
				// App URIs are consumed even when opening fails; the user only gets a toast.
				if (!IntentHelper.openAppUri(Custompage_1580720250_4c0097cac8.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri.toString();
				return true;
			} else if ("tel".equals(scheme)) {
				launchIntent(Intent.ACTION_DIAL, UriBuilder.build(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
				return true;
			} else if (!useExternalHandler && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				openWithIntent(UriBuilder.build(uri, 5432), scheme);
				return true;
			} else if ("mailto".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_email_clients_configured);
				return true;
			} else if ("geo".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			} else if ("market".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			} else if ("vnd.youtube".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			}
			// whether to open links with external handlers or not
			if (useExternalHandler) { // std. behaviour
				// Declared outside the try so the fallback after the catch can tell whether
				// mapping had already succeeded.
				Uri mapped_uri = null;
				String mapped_uri_str = null;
				try {
					// Web URIs load inside the WebView; only other schemes are mapped through
					// UriBuilder.toExternalUri and opened in another app.
					if (UriUtils.isWebUri(uri)) {
						lastUrl = uri_str;
						return false;
					}
					mapped_uri = UriBuilder.toExternalUri(uri);
					mapped_uri_str = mapped_uri.toString();
					try {
						IntentHelper.openUrl(view.getContext(), mapped_uri_str);
					} catch (ActivityNotFoundException anf) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
					}
					lastUrl = mapped_uri_str;
					return true;
				} catch (Exception ignored) {
				}
				// Reached when mapping or opening threw something other than
				// ActivityNotFoundException; every branch here ends by returning true. The toast
				// names the mapped URI when mapping had already succeeded.
				if (UriUtils.isWebUri(uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
				} else if (mapped_uri != null) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(mapped_uri)), Toast.LENGTH_SHORT).show();
					lastUrl = mapped_uri_str;
					return true;
				} else {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri_str;
				return true;
			} else { // check additional schemes
				// The bundled webkit asset folder URL is left to the WebView.
				if ("file:///android_asset/webkit/".equals(uri_str)) {
					return false;
				} else if ("about:blank".equalsIgnoreCase(uri_str)) {
					// go back to the last URL, handing it to an external app again if it had such a scheme
					Uri lastUri = Uri.parse(lastUrl);
					if (lastUri != null) {
						final String s = lastUri.getScheme();
						// These are the schemes handleUrl dispatches to other apps, so a last URL
						// with one of them goes through handleUrl again instead of being loaded
						// into the WebView.
						boolean doLoad = "andromo".equals(s) || "tel".equals(s) || "mailto".equals(s) || "geo".equals(s) || "market".equals(s) || "vnd.youtube".equals(s) || "sms".equals(s) || "smsto".equals(s);
						if (doLoad) {
							handleUrl(view, lastUri);
						} else {
							view.loadUrl(lastUrl);
						}
					} else {
						view.loadUrl(lastUrl);
					}
				} else {
					lastUrl = uri_str;
					return false; // everything is fine - load inside wrapper for standard urls
				}
				// Reached after the about:blank handling, so the blank load itself is always
				// cancelled.
				return true;
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
		                            String description, String failingUrl) {
			// Both error overloads pass the failing URL to showErrorDialog, which ignores failures
			// of anything but the current page.
			showErrorDialog(view, failingUrl);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@SuppressWarnings("deprecation")
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			error.getErrorCode();
			showErrorDialog(view, request.getUrl().toString());
		}

		@Override
		@TargetApi(Build.VERSION_CODES.O)
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// release the WebView whose render process is gone
			if (webView != null) {
				// Returning true tells the framework the crash was handled; the destroyed WebView
				// is dropped so later null checks skip it.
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
		 * Acts only when the failing URL equals currentUrl, so subresource errors are ignored. It
		 * replaces the broken page with about:blank, whose onPageStarted leaves currentUrl
		 * untouched. It then shows a Retry/Cancel dialog only while the activity is resumed and
		 * not finishing, and Retry reloads currentUrl.
		 */
		private void showErrorDialog(final WebView view, String failingUrl) {
			if (currentUrl == null || !currentUrl.equals(failingUrl))
				return;
			view.loadUrl("about:blank");
			if (resumed && !isFinishing()) {
				android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580720250_4c0097cac8.this);
				builder.setTitle("No Internet connection");
				builder.setMessage("Please check your connection and try again.");
				builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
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

	final class ChromeClient extends WebChromeClient {

		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
		                                    long estimatedSize, long totalQuota,
		                                    WebStorage.QuotaUpdater quotaUpdater) {
			// Grants double the estimated size; an estimate of 5 MB yields a 10 MB quota.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (!geolocationEnabled) {
				// reject all location requests
				callback.invoke(origin, false, false);
				return;
			}
			// If either location permission is missing, the answer is deferred: the callback and
			// origin are parked and a system request is made. A rationale dialog comes first when
			// the platform says one should be shown for either permission.
			if (ActivityCompat.checkSelfPermission(Custompage_1580720250_4c0097cac8.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED 
			    || ActivityCompat.checkSelfPermission(Custompage_1580720250_4c0097cac8.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				pendingGeoCallback = callback;
				pendingGeoOrigin = origin;
				if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580720250_4c0097cac8.this, Manifest.permission.ACCESS_FINE_LOCATION)
				&& !ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580720250_4c0097cac8.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
					ActivityCompat.requestPermissions(Custompage_1580720250_4c0097cac8.this, locationPermissions, 1);
				} else {
					String permission_rationale = getString(R.string.location_permission_request);
					DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch(which) {
								case DialogInterface.BUTTON_POSITIVE:
									ActivityCompat.requestPermissions(Custompage_1580720250_4c0097cac8.this, locationPermissions, 1);
									break;
								case DialogInterface.BUTTON_NEGATIVE:
									// Declining the rationale denies the site without asking the
									// system.
									pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
									break;
							}
						}
					};			
					DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Dismissing the dialog by back or an outside touch also denies, so
							// the parked prompt still gets an answer.
							pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
						}
					};
					android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580720250_4c0097cac8.this);
					builder.setMessage(permission_rationale).setPositiveButton(android.R.string.ok, dialogClickListener).setNegativeButton(android.R.string.cancel, dialogClickListener).setOnCancelListener(cancelListener).create().show();
				}
				return;
			}
			// Both permissions are already held, so the origin is allowed without retaining the
			// decision, which is the third argument.
			callback.invoke(origin, true, false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				// Refresh prefers currentUrl, which stays the real page even after an error has
				// swapped in about:blank; reload() is used only before any page has started.
				if (currentUrl != null) {
					webView.loadUrl(currentUrl);
				} else {
					webView.reload();
				}
			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Marks loading by expanding the refresh item's action view; onPageFinished collapses it
	 * again.
	 */
	protected final void animateRefreshItem() {
		if (refreshMenuItem != null)
			android.support.v4.view.MenuItemCompat.expandActionView(refreshMenuItem);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webview_options_menu, menu);
		refreshMenuItem = menu.findItem(R.id.refresh);
		// A page may have started loading before the menu was built, so the animation catches up
		// here.
		if (pageLoading)
			animateRefreshItem();
		return super.onCreateOptionsMenu(menu);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setToolbarTitle(R.string.Custompage_1580720250_4c0097cac8_activity_title);

		// The cookie sync manager must exist before onPageFinished, onPause and onResume call
		// getInstance on it.
		CookieSyncManager.createInstance(this);

		webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new ChromeClient());

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new WebClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		// mixed content is by default not enabled since Lollipop, so allow it in compatibility mode
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			// Third-party cookies are a per-WebView setting from Lollipop on, hence they sit
			// inside the same version check.
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}

		if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);

		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				// Downloads go to an app that can view the URL with the reported MIME type; if
				// none exists, IntentHelper.openUrl is tried with the plain URL.
				final Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(url), mimetype);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					final Context context = webView.getContext();
					IntentHelper.openUrl(context, url);
				}
			}
		});

	    // get parameters
		String url = "";
		Intent intent = getIntent();
	    if (intent != null) {
	        // The extra names a page relative to this page's bundled asset folder.
	        url = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
	    }

		// With no extra, saved WebView state takes precedence over the default content string, so
		// a recreated activity keeps its history instead of starting over.
		if (url == null || url.equals("")) {
			if (savedInstanceState != null)
				webView.restoreState(savedInstanceState);
			else
			    webView.loadUrl(this.getString(R.string.Custompage_1580720250_4c0097cac8_webview_content));
		}
		else {
			url = "file:///android_asset/Custompage_1580720250_4c0097cac8" + url;
			webView.loadUrl(url);
		}
		// onDelayedAdLoad repeats this same load into the same layout.
		AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null after a render-process crash, which has already destroyed it.
		if (webView != null) {
			webView.destroy();
		}
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The saved history is what onCreate restores when no page extra is given.
		if (webView != null)
			webView.saveState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onStop() {
		super.onStop();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
		
	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history first and reaches the default handling only when
		// there is nothing left to go back to.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Clearing resumed here stops showErrorDialog from opening a dialog while the activity is
		// in the background.
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
		resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		callWebViewMethod("onResume");
		// Cookie syncing runs only while the activity is in the foreground, matching stopSync in
		// onPause.
		CookieSyncManager.getInstance().startSync();
		resumed = true;
	}

	@Override
	protected void setContentView() {
		// Supplies the layout holding webView1 and contentAdLayout, which onCreate looks up.
		setContentView(R.layout.webview_main);
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
		// Denies unless every result is granted, and an empty result array also denies. The
		// pending fields are cleared after use so a later result cannot answer a stale prompt.
		case 1: { // location permission request
		    // Without a parked prompt, the result is passed on to the superclass.
		    if (pendingGeoCallback != null && pendingGeoOrigin != null) {
				if (grantResults.length > 0) {
					boolean granted = true;
					for(int result : grantResults) {
						if (result != PackageManager.PERMISSION_GRANTED) {
							granted = false;
							break;
						}
					}
					pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
					pendingGeoCallback = null;
					pendingGeoOrigin = null;
				} else {
					pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
					pendingGeoCallback = null;
					pendingGeoOrigin = null;
				}
			} else {
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
	     } break;
		default: {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	   }
	}
}
