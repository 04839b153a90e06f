/*
 * Shows one bundled page in a full-screen WebView and routes the links the page opens. onCreate
 * configures the WebView and attaches two inner clients, then loads either an asset path from the
 * launch intent, the saved WebView state, or a page named in a string resource. PageWebViewClient
 * decides per link whether the WebView loads it or an outside app gets it. It also tracks the
 * current and last URLs that refresh, retry and blank-page replay rely on. PageChromeClient
 * answers storage-quota and geolocation prompts, parking the geolocation callback in fields until
 * onRequestPermissionsResult completes it. Lifecycle callbacks pause and resume the WebView and
 * cookie syncing in step with the activity.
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

public class Custompage_1580458568_7973b5e13e extends AndromoActivity {

	/**
	 * Requested together under request code 1; onRequestPermissionsResult grants location only if
	 * every entry in this pair was granted.
	 */
	private static final String[] LOCATION_PERMISSIONS = {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION
	};

	/**
	 * Static, so one checker is shared by every instance of this activity.
	 */
	private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();
	
	WebView webView;
	MenuItem refreshItem;

	/**
	 * URL of the last page that started loading, excluding about:blank; refresh, the error check
	 * and the retry button all reload or compare against it.
	 */
	private String currentUrl;
	/**
	 * True only between onResume and onPause; the connection-error dialog is shown only while this
	 * is true.
	 */
	private boolean resumed;
	int selectedPosition = -1;
	private int lastPosition = -1;
	/**
	 * While true, links that match none of the special schemes go to the web-or-external branch of
	 * handleUrl, and sms/smsto links are not treated specially.
	 */
	private boolean handleExternally = true;
	/**
	 * Set in onPageStarted and cleared in onPageFinished, so a menu created mid-load can still
	 * start the refresh animation.
	 */
	private boolean pageLoading = false;
	/**
	 * Read in onCreate and in the geolocation prompt; while false, every page location request is
	 * denied at once.
	 */
	private boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	/**
	 * Holds the WebView's geolocation callback and its origin while a runtime permission request
	 * is outstanding; both are cleared once the result arrives.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;

	/**
	 * Finds a public no-argument WebView method by name and calls it. Lookup or call failures are
	 * swallowed, so an unknown name does nothing. A null webView, as after a lost render process,
	 * is skipped.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				// Call the WebView method by name through reflection
				Class webViewClass = WebView.class;
				Method webViewMethod = webViewClass.getMethod(methodName);
				webViewMethod.invoke(webView);
			} catch (NoSuchMethodException e) {
				//ignore
			} catch (IllegalAccessException e) {
				//ignore
			} catch (InvocationTargetException e) {
				//ignore
			}
		}
	}
	
	/**
	 * Does nothing until onCreateOptionsMenu has stored the refresh item, which is why that method
	 * checks pageLoading again.
	 */
	protected final void startRefreshAnimation() {
		if (refreshItem != null) {
			android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
		}
	}

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Custompage_1580458568_7973b5e13e_activity_title);
    }
    
    @Override
    protected String getActivityTypeForAnalytics() {
        return "Custom Page";
    }

	@Override
	protected boolean isParentReachable() {
		// The second argument is passed as written to the shared checker.
		return parentChecker.isReachable(this, "material");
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
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

    @Override
    protected void setContentView() {
        setContentView(R.layout.webview_main);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

		this.setToolbarTitle(R.string.Custompage_1580458568_7973b5e13e_activity_title);

        // Must run before any CookieSyncManager.getInstance call in onResume, onPause or
        // onPageFinished.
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
        // Database settings.
        webView.getSettings().setDatabaseEnabled(true);
        // Points WebView database storage into this package's private databases directory.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Allow mixed content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Enable third-party cookies
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Plugin state is set only on API levels above ECLAIR_MR1.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // zoomEnabled drives four settings together, while on-screen zoom buttons stay hidden
        // either way.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // support downloading files by device apps
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Hands each download to whatever app can view that URL with the reported MIME
                // type.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // If no app matches, the URL goes to the generic opener instead.
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

		// Chooses the first page: an intent extra wins, then saved WebView state, then the string
		// resource.
		String url = "";
		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
		}
        if (url != null && !url.equals("")) {
        	// The extra is appended with no separator, so it must carry its own leading path
        	// characters; an extra of "/a.html" loads the asset path ending in "/a.html".
        	url = "file:///android_asset/Custompage_1580458568_7973b5e13e".concat(String.valueOf(url));
			webView.loadUrl(url);
		} else {
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage_1580458568_7973b5e13e_webview_content));
			}
		}

		// onDelayedAdLoad repeats this same call later.
		AdLoader.loadAd(this, (LinearLayout)findViewById(R.id.contentAdLayout),
				AdConfig.CONTENT);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webview_options_menu, menu);
		// Kept so startRefreshAnimation and onPageFinished can expand and collapse the item's
		// action view.
		refreshItem = menu.findItem(R.id.refresh);
		if (pageLoading) {
			startRefreshAnimation();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		// The WebView is destroyed only after the superclass teardown; the null check covers a
		// view already destroyed by onRenderProcessGone.
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
		}
	}

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdLoader.loadAd(this, (LinearLayout)findViewById(R.id.contentAdLayout),
                AdConfig.CONTENT);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history first and reaches the activity only when there is
		// nothing to go back to.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				// Reloads currentUrl rather than the WebView's own page, so after the error page
				// replaces a failed load, refresh retries the failed URL instead of reloading
				// about:blank.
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

	@Override
    public void onPause() {
        super.onPause();
        
        invokeWebViewMethod("onPause");
        // Cookie syncing stops while paused and restarts in onResume.
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Check for location permission requests only
		if ((requestCode != 1) || (pendingGeoCallback == null) || (pendingGeoOrigin == null)) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			return;
		}
		boolean granted = false;
		// An empty result array, which a cancelled request can produce, counts as denied, as does
		// any single non-granted entry.
		if (grantResults.length > 0) {
			granted = true;
			for (int result : grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					granted = false;
					break;
				}
			}
		}
		// The final false stops the WebView from remembering the answer, so the page is asked
		// again next time.
		pendingGeoCallback.invoke(pendingGeoOrigin, granted, false);
		pendingGeoCallback = null;
		pendingGeoOrigin = null;
	}

	@Override
    public void onResume() {
        super.onResume();
        
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }
    
    @Override
	public void onSaveInstanceState(Bundle outState) {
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

	private final class PageChromeClient extends WebChromeClient {

	    @Override
	    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota,
	            long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
	        // Grants twice the estimated size; an estimate of 5 MB yields a 10 MB quota.
	        quotaUpdater.updateQuota(2 * estimatedSize);
	    }

		@Override
		public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			if (geolocationEnabled) {
				// Check for existing permissions
				if (ContextCompat.checkSelfPermission(Custompage_1580458568_7973b5e13e.this,
						Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
						&&
						ContextCompat.checkSelfPermission(Custompage_1580458568_7973b5e13e.this,
							Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					// With both permissions already held, the page is allowed at once and nothing
					// is parked.
					callback.invoke(origin, true, false);
					return;
				}
				// Request user permissions
				pendingGeoCallback = callback;
				pendingGeoOrigin = origin;
				// If neither permission needs a rationale, the system prompt is shown directly;
				// otherwise the explanation dialog comes first and its OK button makes the same
				// request.
				if (!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580458568_7973b5e13e.this,
						Manifest.permission.ACCESS_FINE_LOCATION) &&
						!ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580458568_7973b5e13e.this,
							Manifest.permission.ACCESS_COARSE_LOCATION)) {
					ActivityCompat.requestPermissions(Custompage_1580458568_7973b5e13e.this, LOCATION_PERMISSIONS, 1);
					return;
				}
				// We should display a popup with request explanation first
				String rationale = getString(R.string.location_permission_request);
				DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								ActivityCompat.requestPermissions(Custompage_1580458568_7973b5e13e.this,
										LOCATION_PERMISSIONS, 1);
								break;
							case DialogInterface.BUTTON_NEGATIVE:
								// Declining the explanation denies the page, using the parked
								// callback.
								pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
								break;
						}
					}
				};
				DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Dismissing the dialog without a button also denies the page.
						pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
					}
				};
				new android.support.v7.app.AlertDialog.Builder(Custompage_1580458568_7973b5e13e.this)
						.setMessage(rationale)
						.setPositiveButton(android.R.string.ok, onClickListener)
						.setNegativeButton(android.R.string.cancel, onClickListener)
						.setOnCancelListener(onCancelListener)
						.create()
						.show();
			} else {
				callback.invoke(origin, false, false);
			}
		}
	    
	}

	private final class PageWebViewClient extends WebViewClient {

		/**
		 * Last URL this client handled or let load; about:blank replays it, so every branch that
		 * acts on a link updates it first.
		 */
		private String lastUrl = "";

		// Only for API level < 24
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// A null or empty link is recorded and swallowed, so the WebView loads nothing.
			if (url == null || url.equals("")) {
				lastUrl = url;
				return true;
			}

			return handleUrl(view, Uri.parse(url));

		}

		// Only for API level >= 24
		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

			// On API 24 and later the request's URI goes straight to handleUrl; the empty-URL
			// guard above applies only to the string overload.
			return handleUrl(view, request.getUrl());

		}

		@Override
	    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

	        return super.shouldInterceptRequest(view, url);
	    }

        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

		/**
		 * Returns true when the WebView must not load the URI itself. Checks run in order: app
		 * URIs, then tel, sms/smsto (only while handleExternally is false), mailto, geo, market
		 * and vnd.youtube, then the in-WebView rules, then web versus external handling.
		 */
		private boolean handleUrl(WebView view, Uri uri) {

			String scheme = uri.getScheme();
			String url = uri.toString();

			if (UriUtils.isAppUri(uri)) {
				if (!IntentHelper.openAppUri(Custompage_1580458568_7973b5e13e.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri.toString();
				return true;
			} else if ("tel".equals(scheme)) {
				// tel links are turned into a dial URI, so the dialer opens with the number
				// instead of placing a call.
				startIntent(Intent.ACTION_DIAL, UriBuilder.build(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
				return true;
			} else if (!handleExternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				openExternal(UriBuilder.build(uri, 5432), scheme);
				return true;
			} else if ("mailto".equals(scheme)) {
				startIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_email_clients_configured);
				return true;
			} else if ("geo".equals(scheme)) {
				startIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_app_found_to_open_map_location);
				return true;
			} else if ("market".equals(scheme)) {
				startIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5432), R.string.no_app_found_to_open_market_link);
				return true;
			} else if ("vnd.youtube".equals(scheme)) {
				startIntent(Intent.ACTION_VIEW, UriBuilder.build(uri, 5383), R.string.no_app_found_to_open_url);
				return true;
			} else if (!handleExternally) {
				// Reached only while handleExternally is false; this branch keeps navigation
				// inside the WebView.
				if ("file:///android_asset/webkit/".equals(url)) {
					// Do not load this URL. This is AndroidWebkit related.
					return false;
				} else if ("about:blank".equalsIgnoreCase(url)) {
					// Replay the last URL instead of staying on the blank page
					Uri lastUri = Uri.parse(lastUrl);
					// Example: if lastUrl is "tel:123", the blank page routes it back through
					// handleUrl to reopen the dialer; a plain web lastUrl is reloaded in the view
					// instead.
					boolean handled = false;
					if (lastUri != null) {
						String lastScheme = lastUri.getScheme();
						handled = "andromo".equals(lastScheme) || "tel".equals(lastScheme)
								|| "mailto".equals(lastScheme) || "geo".equals(lastScheme)
								|| "market".equals(lastScheme) || "vnd.youtube".equals(lastScheme)
								|| "sms".equals(lastScheme) || "smsto".equals(lastScheme);
					}
					if (handled) {
						handleUrl(view, lastUri);
					} else {
						view.loadUrl(lastUrl);
					}
					return true;
				} else {
					lastUrl = url;
					return false;
				}
			}

			Uri uri2 = null;
			String url2 = null;
			try {
				// Web URIs are loaded by the WebView itself; anything else is converted and opened
				// in an outside app.
				if (UriUtils.isWebUri(uri)) {
					lastUrl = url;
					return false;
				}
				uri2 = UriBuilder.toExternalUri(uri);
				url2 = uri2.toString();
				try {
					IntentHelper.openUrl(view.getContext(), url2);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				}
				lastUrl = url2;
				return true;
			} catch (Exception e2) {
				if (UriUtils.isWebUri(uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
					lastUrl = url;
					return true;
				}
				if (uri2 != null) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri2)), Toast.LENGTH_SHORT).show();
					lastUrl = url2;
					return true;
				}
				Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				lastUrl = url;
				return true;
			}

		}

		/**
		 * Records lastUrl before starting the activity, so a later about:blank can replay it even
		 * if no app was found.
		 */
		private boolean openExternal(Uri uri, String scheme) {
			lastUrl = uri.toString();
			try {
				Intent narupIntent = IntentHelper.createIntent(uri, scheme);
				startActivity(narupIntent);
				return true;
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
			}
			return false;
		}

		private void showConnectionError(final WebView view, String url) {
			// Only a failure of the current page is handled, so errors on images or scripts within
			// it leave the page as is.
			if (currentUrl != null && currentUrl.equals(url)) {
				// about:blank is not stored by onPageStarted, so currentUrl still names the failed
				// page for the Retry button.
				view.loadUrl("about:blank");
				// Skipped when paused or finishing, where showing a dialog could fail.
				if (resumed && !isFinishing()) {
					android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
							com.ixlerel.dev23549.app144483.Custompage_1580458568_7973b5e13e.this);
					builder.setTitle("No Internet connection");
					builder.setMessage("Please check your connection and try again.");
					builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									if (currentUrl != null) {
										view.loadUrl(currentUrl);
									}
								}
							});
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									dialogInterface.dismiss();
								}
							});
								
					builder.create().show();
				}
			}
		}

		private boolean startIntent(String action, Uri uri, int errorMessage) {
			// Recorded before the attempt, as in openExternal.
			lastUrl = uri.toString();
			try {
				Intent intent = new Intent(action, uri);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				// A zero message id suppresses the toast.
				if (errorMessage != 0) {
					Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
				}
			}
			return false;
		}

		@Override
		public void onLoadResource(WebView view, String url) {

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			pageLoading = false;
			if (refreshItem != null) {
				android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
			}
			CookieSyncManager.getInstance().sync();
			// Clearing history once the blank error page finishes leaves nothing to go back to, so
			// the back key reaches the activity rather than the failed page.
			if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			// The blank error page is not recorded, keeping the failed URL available for refresh
			// and retry.
			if (!url.equals("about:blank")) {
				currentUrl = url;
			}
			pageLoading = true;
			startRefreshAnimation();
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			error.getErrorCode();
			// The failing request's URL is compared with currentUrl in showConnectionError, so
			// only main-page failures show the dialog.
			showConnectionError(view, request.getUrl().toString());
		}

		// Only for API level < 24
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			showConnectionError(view, failingUrl);
		}

	}

}
