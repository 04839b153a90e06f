/*
 * Hosts one WebView page inside a toolbar activity. The page comes from a bundled asset named by
 * an intent extra, from a saved WebView state, or from a default URL in string resources, in that
 * order. The activity forwards pause, resume, save and destroy to the WebView and to cookie
 * syncing, and routes the back key through web history first. PageChromeClient answers
 * storage-quota and geolocation prompts; a location prompt that needs a runtime permission is
 * parked in two activity fields until onRequestPermissionsResult answers it. PageWebViewClient
 * drives the refresh item's busy state, remembers the page URL for refresh and retry, and sends
 * clicked links either to other apps or back to the WebView, depending on their scheme.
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
import java.net.MalformedURLException;

/**
 * Activity whose content is a single WebView plus an ad container; the nested clients below read
 * and write its fields through the outer-instance reference.
 */
public class Custompage_1580749817_fad02b482f extends AndromoActivity {
	/**
	 * Both are requested together under request code 1, which onRequestPermissionsResult matches.
	 */
	private static String[] locationPermissions = new String[]{
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION
	};
	/**
	 * Static, so every instance of this page shares one checker; only isParentReachable uses it.
	 */
	private static AndromoActivity.ParentChecker sharedHelper = new AndromoActivity.ParentChecker();
	WebView webView;
	MenuItem refreshItem;
	int oldScale = -1;
	/**
	 * URL of the last started load other than about:blank. Refresh reloads it, and
	 * showOfflineDialog compares failing URLs against it, so only a failure of this main URL
	 * triggers the offline dialog.
	 */
	private String reloadUrl;
	/**
	 * True only between onResume and onPause; the offline dialog is shown only while this holds.
	 */
	private boolean resumed;
	private int oldPadding = -1;
	/**
	 * When true, non-web links leave the app and web links stay in the WebView. The sms/smsto
	 * branch in handleUrl only runs when this is false.
	 */
	private boolean handleExternalLinks = true;
	/**
	 * Set by onPageStarted and cleared by onPageFinished, so a menu built mid-load can still show
	 * the busy state.
	 */
	private boolean loading = false;
	/**
	 * Read both in onCreate and in every geolocation prompt; while false, each prompt is denied
	 * without asking the user.
	 */
	private boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	/**
	 * The callback and origin form a pair that is set together when a permission request is
	 * started and answered together in onRequestPermissionsResult.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;

	/**
	 * Looks up a public no-argument WebView method by name at run time and calls it. A missing
	 * method or a failed call is swallowed, so the call simply does nothing. A null webView, as
	 * after a renderer crash, is skipped.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * The expanded action view of the refresh item is the loading indicator; onPageFinished
	 * collapses it. Before the menu exists, the item is null and nothing happens.
	 */
	protected final void updateRefreshItem() {
		if (this.refreshItem != null) {
			android.support.v4.view.MenuItemCompat.expandActionView(this.refreshItem);
		}
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1580749817_fad02b482f_activity_title);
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
        return getResources().getStringArray(R.array.activity_000_classes);
    }

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected boolean isParentReachable() {
		return sharedHelper.isReachable(this, "material");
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

		this.setToolbarTitle(R.string.Custompage_1580749817_fad02b482f_activity_title);

		// Creates the sync manager that onPause, onResume and onPageFinished later fetch with
		// getInstance, so it has to happen before any of them run.
		CookieSyncManager.createInstance(this);

		this.webView = (WebView) findViewById(R.id.webView1);
		this.webView.setWebChromeClient(new PageChromeClient());

		if (this.geolocationEnabled) {
			this.webView.getSettings().setGeolocationEnabled(true);
		}

		this.webView.setWebViewClient(new PageWebViewClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
		this.webView.getSettings().setDatabaseEnabled(true);
		// The WebSQL database path is built from the package name under the app's data directory.
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		this.webView.getSettings().setDatabasePath(databasePath);
		this.webView.getSettings().setDomStorageEnabled(true);

		// The mixed-content mode and the third-party cookie switch are applied only on API 21 and
		// later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // NOTE: setBuiltInZoomControls is key to also enable setDisplayZoomControls
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
		// Built-in zoom stays on for pinch gestures while the on-screen zoom buttons are hidden.
		this.webView.getSettings().setDisplayZoomControls(false);

		// Enables zooming using pinch
		this.webView.getSettings().setSupportZoom(this.zoomEnabled);
		// Overview mode and a wide viewport follow the same flag, so a zoomable page is laid out
		// at its full width and first shown zoomed out to fit.
		this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
		this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);

		// A download is handed to another app as a view intent carrying the URL and the MIME type.
		// If no activity accepts that pair, it falls back to opening the bare URL.
		this.webView.setDownloadListener(new DownloadListener() {
			public void onDownloadStart(String url, String userAgent,
										String contentDisposition, String mimeType,
										long contentLength) {

				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse(url), mimeType);

				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					IntentHelper.openUrl(webView.getContext(), url);
				}
			}
		});

		// getStringExtra may return null, which is why the check below tests for both null and
		// empty.
		String urlExtra = "";
		Intent intent = this.getIntent();

		if (intent != null) {
			urlExtra = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
		}

		if (urlExtra != null && !urlExtra.equals("")) {
			String urlFullNav = "file:///android_asset/" + ((Object) "Custompage_1580749817_fad02b482f") + ((Object) urlExtra);
			this.webView.loadUrl(urlFullNav);
		} else if (savedInstanceState != null) {
			this.webView.restoreState(savedInstanceState);
		} else {
			this.webView.loadUrl(getString(R.string.Custompage_1580749817_fad02b482f_webview_content));
		}

		// Fills the content ad slot at creation; onDelayedAdLoad repeats the same call when the
		// base class triggers a later load.
		AdLoader.loadAd(
				this,
				(LinearLayout) findViewById(R.id.contentAdLayout),
				AdConfig.CONTENT);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();

		inflater.inflate(R.menu.webview_options_menu, menu);
		// Kept so the page clients can expand and collapse the item; until this runs they skip it.
		this.refreshItem = menu.findItem(R.id.refresh);

		// onPageStarted may have fired before the menu existed, so the busy state is applied now.
		if (this.loading) {
			updateRefreshItem();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		AdLoader.loadAd(
				this,
				(LinearLayout) findViewById(R.id.contentAdLayout),
				AdConfig.CONTENT);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// webView may already be null if the renderer died and onRenderProcessGone destroyed it.
		if (this.webView != null) {
			this.webView.destroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through web history while any exists; only then does default handling, which
		// may close the activity, get the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView != null && this.webView.canGoBack()) {
			this.webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.refresh:
				if (this.webView != null) {
					// After an error the view holds about:blank, so a plain reload would reload
					// the blank page; reloadUrl points at the real page instead.
					if (this.reloadUrl != null) {
						this.webView.loadUrl(this.reloadUrl);
					} else {
						this.webView.reload();
					}
				}
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses the WebView, stops cookie syncing, and clears resumed so no offline dialog
		// appears while the activity is in the background.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();

		this.resumed = false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 1: {
				if (this.pendingGeoCallback != null && this.pendingGeoOrigin != null) {
					boolean isGranted = true;
					// An empty result array, as from an interrupted request, counts as denied.
					// Otherwise a single denied entry denies the whole prompt.
					if (grantResults.length > 0) {
						for (int result : grantResults) {
							if (result != PackageManager.PERMISSION_GRANTED) {
								isGranted = false;
								break;
							}
						}
					} else {
						isGranted = false;
					}

					// The third argument false means the WebView does not remember the decision,
					// so the next prompt from this origin asks again. The pending pair is then
					// cleared.
					this.pendingGeoCallback.invoke(this.pendingGeoOrigin, isGranted, false);
					this.pendingGeoCallback = null;
					this.pendingGeoOrigin = null;
					break;
				}

				// Code 1 with no pending prompt falls through to default handling.
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
			}
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

		this.resumed = true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (this.webView != null) {
			// Writes the back/forward list into the bundle that onCreate passes to restoreState.
			this.webView.saveState(outState);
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
		setContentView(R.layout.webview_main);
	}

	/**
	 * Browser-chrome callbacks for storage quota and location prompts.
	 */
	final class PageChromeClient extends WebChromeClient {
		@Override
		public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Grants double the size the page estimates it needs; for example, an estimate of 5 MB
			// yields a 10 MB quota.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		@Override
		public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			if (Custompage_1580749817_fad02b482f.this.geolocationEnabled) {
				boolean hasLocationPermissions = ContextCompat.checkSelfPermission(Custompage_1580749817_fad02b482f.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
						ContextCompat.checkSelfPermission(Custompage_1580749817_fad02b482f.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
				// If both location permissions are already held, the page is allowed at once
				// without any dialog.
				if (hasLocationPermissions) {
					callback.invoke(origin, true, false);
				} else {
					Custompage_1580749817_fad02b482f.this.pendingGeoCallback = callback;
					Custompage_1580749817_fad02b482f.this.pendingGeoOrigin = origin;
					// The rationale dialog is shown when the system reports that either permission
					// deserves an explanation; otherwise the request goes out directly.
					boolean shouldExplainFineLocationPermission = ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580749817_fad02b482f.this, Manifest.permission.ACCESS_FINE_LOCATION);
					boolean shouldExplainCoarseLocationPermission = ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580749817_fad02b482f.this, Manifest.permission.ACCESS_COARSE_LOCATION);
					if (!shouldExplainFineLocationPermission && !shouldExplainCoarseLocationPermission) {
						ActivityCompat.requestPermissions(Custompage_1580749817_fad02b482f.this, locationPermissions, 1);
					} else {
						String message = getString(R.string.location_permission_request);
						DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
							@Override
							public final void onClick(DialogInterface dialog, int which) {
								switch (which) {
									// OK starts the same permission request as the direct path,
									// and Cancel answers the prompt with a denial.
									case DialogInterface.BUTTON_POSITIVE:
										ActivityCompat.requestPermissions(Custompage_1580749817_fad02b482f.this, locationPermissions, 1);
										break;
									case DialogInterface.BUTTON_NEGATIVE:
										Custompage_1580749817_fad02b482f.this.pendingGeoCallback.invoke(Custompage_1580749817_fad02b482f.this.pendingGeoOrigin, false, false);
										break;
								}
							}
						};
						DialogInterface.OnCancelListener onCancel = new DialogInterface.OnCancelListener() {
							@Override
							public final void onCancel(DialogInterface dialog) {
								// Dismissing the dialog without a button, for example with back,
								// also denies the prompt.
								Custompage_1580749817_fad02b482f.this.pendingGeoCallback.invoke(Custompage_1580749817_fad02b482f.this.pendingGeoOrigin, false, false);
							}
						};
						android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580749817_fad02b482f.this);
						builder.setMessage(message).setPositiveButton(android.R.string.ok, clickListener).setNegativeButton(android.R.string.cancel, clickListener).setOnCancelListener(onCancel).create().show();
					}
				}
			} else {
				// With geolocation off, the page is refused without asking.
				callback.invoke(origin, false, false);
			}

		}
	}

	/**
	 * Page-navigation callbacks that track loading state, show the offline dialog and decide where
	 * each link opens.
	 */
	final class PageWebViewClient extends WebViewClient {
		/**
		 * Last URL that handleUrl or the override routed. A later jump to about:blank uses it to
		 * repeat that navigation.
		 */
		String lastUrl = "";

		public final void onLoadResource(WebView view, String url) {
		}

		/**
		 * Ends the busy state, flushes cookies, and wipes the back/forward list once the blank
		 * error page finishes loading, so back does not return to the failed page.
		 */
		public final void onPageFinished(WebView view, String url) {
			Custompage_1580749817_fad02b482f.this.loading = false;

			if (Custompage_1580749817_fad02b482f.this.refreshItem != null) {
				android.support.v4.view.MenuItemCompat.collapseActionView(Custompage_1580749817_fad02b482f.this.refreshItem);
			}

			CookieSyncManager.getInstance().sync();

			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		/**
		 * about:blank is skipped so that reloadUrl keeps pointing at the real page after an error
		 * swaps in the blank one.
		 */
		public final void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (!url.equals("about:blank")) {
				Custompage_1580749817_fad02b482f.this.reloadUrl = url;
			}
			Custompage_1580749817_fad02b482f.this.loading = true;

			updateRefreshItem();
		}

		/**
		 * Both error callbacks pass the failing URL to showOfflineDialog, which ignores any URL
		 * that is not the main page.
		 */
		public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			showOfflineDialog(view, failingUrl);
		}

		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			error.getErrorCode();
			showOfflineDialog(view, request.getUrl().toString());
		}

		@Override
		public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// Drop the dead WebView and report the crash as handled so the app keeps running
			if (Custompage_1580749817_fad02b482f.this.webView != null) {
				Custompage_1580749817_fad02b482f.this.webView.destroy();
				Custompage_1580749817_fad02b482f.this.webView = null;
			}
			return true;
		}

		@Override
		public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			Uri uri = request.getUrl();
			return handleUrl(view, uri);
		}

		/**
		 * A null or empty URL is consumed without loading anything.
		 */
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url != null && !url.equals("")) {
				Uri uri = Uri.parse(url);
				return handleUrl(view, uri);
			} else {
				lastUrl = url;
				return true;
			}
		}

		/**
		 * The failed page is replaced with about:blank whether or not the dialog appears. The
		 * dialog is shown only while the activity is resumed and not finishing. Retry loads
		 * reloadUrl again.
		 */
		private void showOfflineDialog(WebView view, String failingUrl) {
			if (Custompage_1580749817_fad02b482f.this.reloadUrl != null &&
					Custompage_1580749817_fad02b482f.this.reloadUrl.equals(failingUrl)) {
				view.loadUrl("about:blank");
				if (Custompage_1580749817_fad02b482f.this.resumed && !Custompage_1580749817_fad02b482f.this.isFinishing()) {
					android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580749817_fad02b482f.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");
					builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
						public final void onClick(DialogInterface dialog, int which) {
							if (Custompage_1580749817_fad02b482f.this.reloadUrl != null) {
								view.loadUrl(Custompage_1580749817_fad02b482f.this.reloadUrl);
							}
						}
					});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public final void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			}
		}

		/**
		 * Returns true if another app was started; any failure shows a toast and returns false.
		 * handleUrl does not check the result and consumes the link either way.
		 */
		private boolean openExternalUri(Uri uri, String scheme) {
			lastUrl = uri.toString();

			try {
				Intent intent = IntentHelper.createIntent(uri, scheme);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				Toast.makeText(Custompage_1580749817_fad02b482f.this.getApplicationContext(),
						R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		/**
		 * An errorMsgResourceId of 0 makes a failure silent, with no toast.
		 */
		private boolean startIntentWithFallback(String action, Uri uri, int errorMsgResourceId) {
			lastUrl = uri.toString();

			try {
				Intent intent;
				intent = new Intent(action, uri);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				if (errorMsgResourceId != 0) {
					Toast.makeText(Custompage_1580749817_fad02b482f.this.getApplicationContext(), errorMsgResourceId, Toast.LENGTH_SHORT).show();
				}
				return false;
			}
		}

		/**
		 * Returns true when the link is consumed here and false when the WebView should load it
		 * itself. Checks run in order: app URIs, tel, sms (only with external handling off),
		 * mailto, geo, market, vnd.youtube, external handling, the asset webkit URL, about:blank,
		 * and finally everything else.
		 */
		private boolean handleUrl(WebView view, Uri uri) {
			final String scheme = uri.getScheme();
			final String sUri = uri.toString();

			if (UriUtils.isAppUri(uri)) {
				if (!IntentHelper.openAppUri(Custompage_1580749817_fad02b482f.this, uri)) {
					Toast.makeText(Custompage_1580749817_fad02b482f.this.getApplicationContext(),
                            Custompage_1580749817_fad02b482f.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				}

				lastUrl = uri.toString();
				return true;
			}

			// ACTION_DIAL opens the dialer with the number filled in, without placing the call.
			if ("tel".equals(scheme)) {
				startIntentWithFallback(
						Intent.ACTION_DIAL,
						UriBuilder.build(UriUtils.toDialUri(uri), 5432),
						R.string.dialer_not_available);
				return true;
			} else if (!Custompage_1580749817_fad02b482f.this.handleExternalLinks && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				openExternalUri(
						UriBuilder.build(uri, 5432),
						scheme);
				return true;
			} else if ("mailto".equals(scheme)) {
				startIntentWithFallback(
						Intent.ACTION_VIEW,
						UriBuilder.build(uri, 5418),
						R.string.no_email_clients_configured);
				return true;
			} else if ("geo".equals(scheme)) {
				startIntentWithFallback(
						Intent.ACTION_VIEW,
						UriBuilder.build(uri, 5418),
						R.string.no_app_found_to_open_map_location);
				return true;
			} else if ("market".equals(scheme)) {
				startIntentWithFallback(
						Intent.ACTION_VIEW,
						UriBuilder.build(uri, 5432),
						R.string.no_app_found_to_open_market_link);
				return true;
			} else if ("vnd.youtube".equals(scheme)) {
				startIntentWithFallback(
						Intent.ACTION_VIEW,
						UriBuilder.build(uri, 5383),
						R.string.no_app_found_to_open_url);
				return true;
			} else if (Custompage_1580749817_fad02b482f.this.handleExternalLinks) {
				Uri wellformedUri = null;
				String wellformedSUri = null;

				try {
					if (UriUtils.isWebUri(uri)) {
						lastUrl = sUri;
						return false;
					}

					try {
						wellformedUri = UriBuilder.toExternalUri(uri);
						wellformedSUri = wellformedUri.toString();
					} catch (Exception e) {
						throw new MalformedURLException();
					}

					try {
						IntentHelper.openUrl(view.getContext(), wellformedSUri);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(Custompage_1580749817_fad02b482f.this.getApplicationContext(),
								R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
					}

					lastUrl = wellformedSUri;
					return true;
				} catch (Exception e) {
					String errorMsg;

					if (UriUtils.isWebUri(uri)) {
						errorMsg = Custompage_1580749817_fad02b482f.this.getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri)));
					} else if (wellformedUri != null) {
						Toast.makeText(Custompage_1580749817_fad02b482f.this.getApplicationContext(),
								Custompage_1580749817_fad02b482f.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(wellformedUri)), Toast.LENGTH_SHORT).show();

						lastUrl = wellformedSUri;
						return true;
					} else {
						// Conversion itself failed, so the toast names the original URI.
						errorMsg = Custompage_1580749817_fad02b482f.this.getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri));
					}

					Toast.makeText(Custompage_1580749817_fad02b482f.this.getApplicationContext(),
							errorMsg, Toast.LENGTH_SHORT).show();

					lastUrl = sUri;
					return true;
				}
			} else if ("file:///android_asset/webkit/".equals(sUri)) {
				return false;
			} else if ("about:blank".equalsIgnoreCase(sUri)) {
				uri = Uri.parse(lastUrl);
				boolean isSpecialUri = false;

				if (uri != null) {
					String lastScheme = uri.getScheme();
					if ("andromo".equals(lastScheme) ||
							"tel".equals(lastScheme) ||
							"mailto".equals(lastScheme) ||
							"geo".equals(lastScheme) ||
							"market".equals(lastScheme) ||
							"vnd.youtube".equals(lastScheme) ||
							"sms".equals(lastScheme) ||
							"smsto".equals(lastScheme)) {
						isSpecialUri = true;
					}
				}

				if (isSpecialUri) {
					handleUrl(view, uri);
				} else {
					view.loadUrl(lastUrl);
				}

				return true;
			} else {
				// Anything else is recorded and left for the WebView to load.
				lastUrl = sUri;
				return false;
			}
		}
	}
}
