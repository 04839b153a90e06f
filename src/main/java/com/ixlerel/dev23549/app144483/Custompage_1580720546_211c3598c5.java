/*
 * Shows one page in a WebView inside the app's toolbar activity. The page comes from a bundled
 * asset path passed in the launch intent, from saved WebView state, or from a URL in a string
 * resource. PageWebViewClient decides for each navigation whether the WebView loads it or it is
 * handed to another app by intent, and it records the last URL so the blank error page can retry
 * it. PageChromeClient and onRequestPermissionsResult share the pending geolocation callback and
 * origin fields across the runtime permission round trip. Lifecycle methods pause and resume the
 * WebView and cookie syncing, and the resumed flag keeps the offline dialog from opening while the
 * activity is in the background.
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

import com.ixlerel.dev23549.app144483.AdConfig;

import java.lang.reflect.InvocationTargetException;

public class Custompage_1580720546_211c3598c5 extends AndromoActivity {

	/**
	 * Static, so every instance shares it; only isParentReachable uses it.
	 */
	private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();

	WebView webView;
	
	int lastIndex = -1;
	private int pendingIndex = -1;
	
	private boolean useDefaultUrlHandling = true;
	
	/**
	 * Set true in onPageStarted and false in onPageFinished; onCreateOptionsMenu reads it so a
	 * menu built mid-load still shows the loading state.
	 */
	private boolean pageLoading = false;
	
	/**
	 * True between onResume and onPause; showNoInternetDialog shows no dialog while it is false.
	 */
	private boolean resumed;
	/**
	 * Last URL that started loading, other than about:blank; refresh and Retry reload it, and
	 * error callbacks react only to failures of this exact URL.
	 */
	private String currentUrl;

	/**
	 * Gates both the WebView geolocation setting in onCreate and the prompt handling; while false,
	 * every geolocation prompt is answered with a denial.
	 */
	private boolean geolocationEnabled = false;

	/**
	 * Holds a geolocation request while a rationale dialog or permission request is open;
	 * onRequestPermissionsResult answers it and clears both fields.
	 */
	private GeolocationPermissions.Callback geolocationCallback = null;
	private String geolocationOrigin = null;
	private static String[] locationPermissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };

    /**
     * Drives all five zoom and viewport settings in onCreate at once.
     */
    private boolean zoomEnabled = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.Custompage_1580720546_211c3598c5_activity_title);

        // The CookieSyncManager.getInstance calls in onPause, onResume and onPageFinished need
        // this instance to exist first.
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
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// Mixed-content mode and third-party cookies are set only on Lollipop and newer, where
		// these settings exist.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}
		//noinspection deprecation
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        // On-screen zoom buttons stay hidden even with zoom on, so zooming works by gesture only.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // A download first tries an ACTION_VIEW intent with the reported MIME type; the return
        // skips the fallback, which opens the bare URL only when no activity accepts that type.
        webView.setDownloadListener(new DownloadListener() {
            @Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		        Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setDataAndType(Uri.parse(url), mimetype);
		        try {
                    startActivity(intent);
					return;
		        } catch (ActivityNotFoundException e) {
		        }
		        
		        IntentHelper.openUrl(webView.getContext(), url);
			}
		});
	
		String url = "";
		
		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
		}
		
		if (url != null && !url.equals("")) {
			url = "file:///android_asset/Custompage_1580720546_211c3598c5" + url;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			url = getString(R.string.Custompage_1580720546_211c3598c5_webview_content);
			webView.loadUrl(url);
		}
		
        // The same ad container is filled here and again in onDelayedAdLoad.
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, adLayout, AdConfig.CONTENT);
		
	}
	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back walks WebView history first; the activity handles it only when there is no history
		// or the WebView was destroyed after a renderer crash.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}			

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.contentAdLayout);
        AdLoader.loadAd(this, adLayout, AdConfig.CONTENT);
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}
	
	MenuItem refreshMenuItem;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webview_options_menu, menu);
		// Kept so page callbacks can expand and collapse it; if a page is already loading, it is
		// expanded at once.
		refreshMenuItem = menu.findItem(R.id.refresh);
		if (pageLoading) {
			updateRefreshItem();
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
		// Loading currentUrl rather than calling reload() means that after an error swapped the
		// page for about:blank, refresh returns to the failed page; reload() is used only when no
		// page has started yet.
		case R.id.refresh:
			if (webView != null) {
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
	
	/**
	 * Expanding the action view serves as the loading indicator; nothing happens before the menu
	 * exists.
	 */
	protected final void updateRefreshItem() {
		if (refreshMenuItem != null) {
			MenuItemCompat.expandActionView(refreshMenuItem);
		}
	}
	
	final class PageChromeClient extends WebChromeClient {
		@Override
		public void onExceededDatabaseQuota(final String url, final String databaseIdentifier, final long currentQuota, final long estimatedSize, final long totalUsedQuota, final WebStorage.QuotaUpdater quotaUpdater) {
			// Every quota request is granted at twice the estimate, e.g. an estimated 5 MB gets 10
			// MB.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}
		
		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			if (geolocationEnabled) {
				if (ContextCompat.checkSelfPermission(Custompage_1580720546_211c3598c5.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
						&& ContextCompat.checkSelfPermission(Custompage_1580720546_211c3598c5.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					callback.invoke(origin, true, false);
				} else {
					geolocationCallback = callback;
					geolocationOrigin = origin;
					if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580720546_211c3598c5.this, Manifest.permission.ACCESS_FINE_LOCATION)
							|| ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580720546_211c3598c5.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
						String message = getString(R.string.location_permission_request);
						// OK leaves the callback pending for the permission result; Cancel or
						// dismissing the dialog denies the origin straight away.
						DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int whichButton) {
								switch (whichButton) {
									case DialogInterface.BUTTON_POSITIVE:
										ActivityCompat.requestPermissions(Custompage_1580720546_211c3598c5.this, locationPermissions, 1);
										break;
									case DialogInterface.BUTTON_NEGATIVE:
										geolocationCallback.invoke(geolocationOrigin, false, false);
										break;
								}
							}
						};
						DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
							@Override
		                    public void onCancel(DialogInterface dialog) {
								geolocationCallback.invoke(geolocationOrigin, false, false);
			                }
		                };
		                new AlertDialog.Builder(Custompage_1580720546_211c3598c5.this)
		                	.setMessage(message)
		                	.setPositiveButton(android.R.string.ok, l)
		                	.setNegativeButton(android.R.string.cancel, l)
		                	.setOnCancelListener(cancelListener)
		                	.create()
		                	.show();
					} else {
						ActivityCompat.requestPermissions(Custompage_1580720546_211c3598c5.this, locationPermissions, 1);
					}
				}
			} else {
				callback.invoke(origin, false, false);
			}
		}
		
	}
	
	final class PageWebViewClient extends WebViewClient {
		
		/**
		 * Last URL this client handled, whether loaded or sent to another app; the about:blank
		 * branch of handleUrlLoading re-dispatches or reloads it.
		 */
		String lastUrl = "";
		
		/**
		 * Records the URI before trying, so error recovery can target it even if no app opens it;
		 * any exception gives a toast and false, which callers ignore.
		 */
		private boolean openExternalUri(final Uri uri, final String scheme) {
			lastUrl = uri.toString();
			try {
				Intent intent = IntentHelper.createIntent(uri, scheme);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url,
						Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		
		/**
		 * A failResId of 0 suppresses the toast; the data URI is recorded as lastUrl either way.
		 */
		private boolean launchIntent(final String action, final Uri data, int failResId) {
			lastUrl = data.toString();
			try {
				Intent intent = new Intent(action, data);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				if (failResId != 0) {
					Toast.makeText(getApplicationContext(), failResId, Toast.LENGTH_SHORT).show();
				}
				return false;
			}
		}
		
		/**
		 * Returns true when the URL is consumed here and false to let the WebView load it. Checks
		 * run in order: app URIs, tel, sms and smsto (only without default handling), mailto, geo,
		 * market, vnd.youtube, then default web handling, then blank-page recovery.
		 */
		private boolean handleUrlLoading(final WebView view, Uri uri) {
			final String scheme = uri.getScheme();
			String url = uri.toString();

            if (UriUtils.isAppUri(uri)) {
				if (!IntentHelper.openAppUri(Custompage_1580720546_211c3598c5.this, uri)) {
					Toast.makeText(getApplicationContext(), 
							getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri.toString();
				return true;
			}

			// tel links always go to the dialer, whatever useDefaultUrlHandling is.
			if ("tel".equals(scheme)) {
				launchIntent(Intent.ACTION_DIAL, UriBuilder.build(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
				return true;
			}
			
			// With default handling on, its starting value, sms and smsto skip this and reach the
			// generic block below.
			if (!useDefaultUrlHandling) {
				if ("sms".equals(scheme) || "smsto".equals(scheme)) {
					openExternalUri(UriBuilder.build(uri, 5432), scheme);
					return true;
				}
			}
			
			if ("mailto".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_email_clients_configured);
				return true;
			}

			if ("geo".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			}

			if ("market".equals(scheme)) {
				launchIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			}

			if ("vnd.youtube".equals(scheme)) {
				// look for installed YouTube app
				launchIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			}

			// Web URIs return false and load in the WebView. Any other URI is converted by
			// toExternalUri and opened outside, with a toast if no app accepts it. If conversion
			// or opening throws anything else, the toast chain below reports the best display URL
			// it has. Every other path in this block returns true.
			if (useDefaultUrlHandling) {
				Uri httpUri = null;
				try {
					if (UriUtils.isWebUri(uri)) {
						lastUrl = url;
						return false;
					}
					httpUri = UriBuilder.toExternalUri(uri);
					url = httpUri.toString();
					try {
						IntentHelper.openUrl(view.getContext(), url);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url,
								Toast.LENGTH_SHORT).show();
					}
					lastUrl = url;
					return true;
				} catch (Exception e) {
				}
				if (UriUtils.isWebUri(uri)) {
					Toast.makeText(getApplicationContext(), 
							getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();		
				} else if (httpUri != null) {
					Toast.makeText(getApplicationContext(), 
							getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(httpUri)), Toast.LENGTH_SHORT).show();
					lastUrl = url;
					return true;
				} else {
					Toast.makeText(getApplicationContext(), 
							getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();		
				}
				lastUrl = url;
				return true;
			} else if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			}
			
			// after an error page, re-dispatch the last handled scheme or reload the last URL
			if ("about:blank".equalsIgnoreCase(url)) {
				boolean handled = false;
				uri = Uri.parse(lastUrl);
				if (uri != null) {
					final String lastUrlScheme = uri.getScheme();
					// This list holds the intent-launching schemes handled above plus one more
					// literal, so a launch that ended on the blank page is repeated rather than
					// loaded into the WebView; any other lastUrl is simply reloaded.
					handled = "andromo".equals(lastUrlScheme)
							|| "tel".equals(lastUrlScheme)
							|| "mailto".equals(lastUrlScheme)
							|| "geo".equals(lastUrlScheme)
							|| "market".equals(lastUrlScheme)
							|| "vnd.youtube".equals(lastUrlScheme)
							|| "sms".equals(lastUrlScheme)
							|| "smsto".equals(lastUrlScheme);
				}
				if (handled) {
					handleUrlLoading(view, uri);
				} else {
					view.loadUrl(lastUrl);
				}
				return true;
			}
			
			lastUrl = url;
			return false;
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}
		
		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
			// Path for API 24 and newer, which supplies a parsed Uri directly.
			return handleUrlLoading(view, request.getUrl());
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, String url) {
			// A null or empty URL is consumed and never loaded.
			if (url == null || url.equals("")) {
				lastUrl = url;
				return true;
			}
			Uri uri = Uri.parse(url);
			return handleUrlLoading(view, uri);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			pageLoading = false;
			if (refreshMenuItem != null) {
				MenuItemCompat.collapseActionView(refreshMenuItem);
			}
			CookieSyncManager.getInstance().sync();
			// History is cleared after the blank error page finishes, so back cannot return to it
			// and passes to the activity instead.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// about:blank is skipped so currentUrl keeps the page that failed, for Retry and
			// refresh.
			if (!url.equals("about:blank")) {
				currentUrl = url;
			}
			pageLoading = true;
			updateRefreshItem();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Older error callback; both variants go through showNoInternetDialog.
			showNoInternetDialog(view, failingUrl);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			error.getErrorCode();

			showNoInternetDialog(view, request.getUrl().toString());
		}

		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
			// The crashed WebView is destroyed and nulled, which is why other methods null-check
			// webView; returning true reports the crash as handled so the app is not killed.
			if (webView != null) {
				webView.destroy();
				webView = null;
			}
			return true;
		}

		private void showNoInternetDialog(final WebView view, String url) {
			// Errors for resources other than the main page are ignored because their URL differs
			// from currentUrl.
			if (currentUrl == null || !currentUrl.equals(url)) {
				return;
			}
			// The failed page is replaced by about:blank even in the background; only the dialog
			// waits for a resumed, non-finishing activity.
			view.loadUrl("about:blank");
			if (!resumed || isFinishing()) {
				return;
			}
			AlertDialog.Builder ab = new AlertDialog.Builder(Custompage_1580720546_211c3598c5.this);
			ab.setTitle("No Internet connection");
			
			ab.setMessage("Please check your connection and try again.");
			ab.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					if (currentUrl != null) {
						view.loadUrl(currentUrl);
					}
				}
			});
			
			ab.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
					dialog.dismiss();
					
				}
			});
			
			ab.create().show();
		}

	}
	
	/**
	 * Calls a public no-argument WebView method by name through reflection; a missing method or
	 * failed call is ignored, and nothing happens once webView is null.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				java.lang.reflect.Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException ignored) {
			} catch (IllegalAccessException ignored) {
			} catch (InvocationTargetException ignored) {
			}
		}		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pauses the WebView, stops cookie syncing and clears resumed, so error dialogs are held
		// back until onResume.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
		resumed = false;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only code 1 with a pending request is consumed here. Access is granted only if there is
		// at least one result and every result is granted, e.g. fine granted but coarse denied
		// gives false. The fields are cleared afterwards so the request is answered once.
		if (requestCode == 1 && geolocationCallback != null && geolocationOrigin != null) {
			boolean granted = false;
			if (grantResults.length > 0) {
				granted = true;
				for (int result : grantResults) {
					if (result != PackageManager.PERMISSION_GRANTED) {
						granted = false;
						break;
					}
				}
			}
			geolocationCallback.invoke(geolocationOrigin, granted, false);
			geolocationCallback = null;
			geolocationOrigin = null;
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Mirrors onPause: resumes the WebView, restarts cookie syncing and sets resumed again.
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		resumed = true;
	}
	
	/**
	 * The WebView state is saved beside the activity's own. onCreate restores it only when no
	 * navigation extra is present.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// webView is null after a renderer crash, and then only the activity state is saved.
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
	public void onDestroy() {
		super.onDestroy();
		// Skipped after a renderer crash, which already destroyed and nulled the WebView.
		if (webView != null) {
			webView.destroy();
		}
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1580720546_211c3598c5_activity_title);
	}

	@SuppressWarnings("SameReturnValue")
	@Override
	protected String getActivityTypeForAnalytics() {
		return "Custom Page";
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected boolean isParentReachable() {
		// Delegates to the shared checker with the literal "material".
		return parentChecker.isReachable(this, "material");
	}

	@Override
	public String[] getParentClassNamesArray() {
		// Parent class names come from an array resource, not from code.
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@SuppressWarnings("SameReturnValue")
	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@SuppressWarnings("SameReturnValue")
	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

}
