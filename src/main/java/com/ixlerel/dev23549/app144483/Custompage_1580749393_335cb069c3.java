/*
 * A single-screen web page viewer: a WebView that shows a bundled asset page named by an intent
 * extra, a saved state, or a URL from string resources. Every navigation goes through
 * PageWebViewClient.handleUri, which hands non-web schemes to other apps through intents and lets
 * web URLs load in place. PageChromeClient answers page geolocation prompts and may start a
 * runtime permission request. In that case the pending callback and origin wait in shared fields
 * until onRequestPermissionsResult answers them. The clients and the menu share currentUrl,
 * pageLoading and refreshItem: a failed main-page load swaps in about:blank and offers a retry of
 * currentUrl.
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

public class Custompage_1580749393_335cb069c3 extends AndromoActivity {
	/**
	 * Static, so all instances share it; it is used only by isParentReachable with the key
	 * "material".
	 */
	private static AndromoActivity.ParentChecker helper = new AndromoActivity.ParentChecker();
	/**
	 * True between onResume and onPause; handleLoadError builds its retry dialog only while this
	 * is true.
	 */
	private boolean resumed;

	final class PageChromeClient extends WebChromeClient {
        private PageChromeClient() {
            super();
        }

        /**
         * Matches the platform's database-quota callback, whose fourth parameter is the estimated
         * database size; an estimate of 5 MB, for example, yields a new quota of 10 MB.
         */
        public void onExceededDatabaseQuota(String url, String source, long arg3, long arg4, long db_size, WebStorage.QuotaUpdater quotaUpdater) {
            quotaUpdater.updateQuota(arg4 * 2);
        }

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        	// Denies without retaining the answer (last argument false), so the page is asked
        	// again on its next request.
        	if (!geolocationEnabled) {
        		callback.invoke(origin, false, false);
        		return;
        	}

        	// Allows at once only when both fine and coarse location are already granted; if
        	// either is missing, the runtime request path below runs.
        	if (android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1580749393_335cb069c3.this,
					android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED &&
				android.support.v4.content.ContextCompat.checkSelfPermission(Custompage_1580749393_335cb069c3.this,
					android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
        		callback.invoke(origin, true, false);
        		return;
        	}

        	// Kept in fields because the answer arrives later, in the dialog listeners or
        	// onRequestPermissionsResult; a newer prompt overwrites any earlier pending one.
        	geoCallback = callback;
        	geoOrigin = origin;

        	if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580749393_335cb069c3.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
				ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580749393_335cb069c3.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {	// Show an explanation
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int which) {
				        switch (which){
				        case DialogInterface.BUTTON_POSITIVE:
				        	// The outcome of this system request comes back through
				        	// onRequestPermissionsResult under PERMISSION_REQUEST_LOCATION, which
				        	// then answers geoCallback.
				        	ActivityCompat.requestPermissions(Custompage_1580749393_335cb069c3.this, LOCATION_PERMISSIONS, PERMISSION_REQUEST_LOCATION);
				            break;
				        case DialogInterface.BUTTON_NEGATIVE:
				        	geoCallback.invoke(geoOrigin, false, false);
				            break;
				        }
				    }
				};
				String infoMessage = getString(R.string.location_permission_request);
				// Dismissing the dialog by back or an outside tap also denies, so the page is not
				// left waiting for an answer.
				DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						geoCallback.invoke(geoOrigin, false, false);
					}
				};
				new android.support.v7.app.AlertDialog.Builder(Custompage_1580749393_335cb069c3.this).setMessage(infoMessage)
					.setPositiveButton(android.R.string.ok, dialogClickListener)
					.setNegativeButton(android.R.string.cancel, dialogClickListener)
					.setOnCancelListener(cancelListener)
					.create()
					.show();
			} else {
				// No explanation needed, we can request the permission.
			    ActivityCompat.requestPermissions(Custompage_1580749393_335cb069c3.this, LOCATION_PERMISSIONS,
			            PERMISSION_REQUEST_LOCATION);
			}
        }
	}

	/**
	 * When true, any non-web URI that no specific scheme branch matched is opened in another app.
	 * When false, sms and smsto go through openWithIntent instead, and other unmatched URIs fall
	 * through to the asset and about:blank checks.
	 */
	private boolean handleUnknownSchemes = true;
	final class PageWebViewClient extends WebViewClient {
		/**
		 * Last URL this client handled or let load, starting empty; when about:blank comes
		 * through, it decides whether to re-dispatch that URI or reload it.
		 */
		String lastUrl = "";

		/**
		 * Returns true when the client dealt with the URI itself, so the WebView must not load it,
		 * and false to let the WebView load it. Checks run in a fixed order: app URIs, tel, sms,
		 * mailto, geo, market, vnd.youtube, unknown schemes, then the special asset and
		 * about:blank URLs.
		 */
		private boolean handleUri(WebView view, Uri uri) {
			String scheme = uri.getScheme();
			String urlString = uri.toString();

			if (UriUtils.isAppUri(uri)) {
				// A failure to open shows a toast, but the method still returns true, so the
				// WebView never tries to load the app URI itself.
				if (!IntentHelper.openAppUri(Custompage_1580749393_335cb069c3.this, uri)) {
			    	Context context = getApplicationContext();
			    	String msg = getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri));
			    	Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			    	toast.show();
		    	}

				lastUrl = uri.toString();
				return true;
			}

            if ("tel".equals(scheme)) {
                // The tel URI is first rewritten by UriUtils.toDialUri and then passed through
                // UriBuilder.build before the dialer intent is sent.
                Uri dial = UriBuilder.build(UriUtils.toDialUri(uri), 5432);
                startIntent(Intent.ACTION_DIAL, dial, R.string.dialer_not_available);
                return true;
            }

			// With handleUnknownSchemes at its initial true, this branch is skipped and sms links
			// reach the unknown-scheme handling below.
			if (!handleUnknownSchemes && ("sms".equals(scheme) || "smsto".equals(scheme))) {
				openWithIntent(UriBuilder.build(uri, 5432), scheme);
				return true;
			}

            Uri uri2;
            if ("mailto".equals(scheme)) {
                uri2 = UriBuilder.build(uri, 5418);
                startIntent(Intent.ACTION_VIEW, uri2, R.string.no_email_clients_configured);
                return true;
            }

            if ("geo".equals(scheme)) {
                uri2 = UriBuilder.build(uri, 5418);
                startIntent(Intent.ACTION_VIEW, uri2, R.string.no_app_found_to_open_map_location);
                return true;
            }

            if ("market".equals(scheme)) {
                uri2 = UriBuilder.build(uri, 5432);
                startIntent(Intent.ACTION_VIEW, uri2, R.string.no_app_found_to_open_market_link);
                return true;
            }

            if ("vnd.youtube".equals(scheme)) {
                uri2 = UriBuilder.build(uri, 5383);
                startIntent(Intent.ACTION_VIEW, uri2, R.string.no_app_found_to_open_url);
                return true;
            }

			// Web URIs load in place (false); any other scheme is converted by
			// UriBuilder.toExternalUri and opened outside the WebView.
			if (handleUnknownSchemes) {
				Uri format = null;
				String formatString = null;
				try {
					if (UriUtils.isWebUri(uri)) {
						lastUrl = urlString;
						return false;
					}

					format = UriBuilder.toExternalUri(uri);
					formatString = format.toString();
					try {
						IntentHelper.openUrl(view.getContext(), formatString);
					} catch (ActivityNotFoundException catchAll) {
						Context context = getApplicationContext();
				    	CharSequence msg = getString(R.string.no_app_found_to_open_url);
				    	Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
				    	toast.show();
					}
					lastUrl = formatString;
					return true;
				} catch (Exception e) {
			    	Context context = getApplicationContext();
			    	String failedToOpenUrl;
			    	if (UriUtils.isWebUri(uri)) {
			    		failedToOpenUrl = UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri));
						failedToOpenUrl = getString(R.string.failed_to_open_url, failedToOpenUrl);
						Toast toast = Toast.makeText(context, failedToOpenUrl, Toast.LENGTH_SHORT);
						toast.show();

						lastUrl = urlString;
						return true;
			    	}

					if (format != null) {
						failedToOpenUrl = getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(format));
						Toast toast = Toast.makeText(context, failedToOpenUrl, Toast.LENGTH_SHORT);
						toast.show();

						lastUrl = formatString;
						return true;
					}

					failedToOpenUrl = getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri));
					Toast toast = Toast.makeText(context, failedToOpenUrl, Toast.LENGTH_SHORT);
					toast.show();
					lastUrl = urlString;
					return true;
				}
			}

			// Reached only when handleUnknownSchemes is false, because every path in the block
			// above returns.
			if ("file:///android_asset/webkit/".equals(urlString)) {
				return false;
			}

			// If the previous URI had one of the listed external schemes, that URI is dispatched
			// again; otherwise the previous URL is reloaded in the WebView. Example: with lastUrl
			// "mailto:a@b", the mail intent opens again instead of a blank page showing.
			if("about:blank".equalsIgnoreCase(urlString)) {
				boolean handleAboutBlank = false;
				Uri lastUri = Uri.parse(lastUrl);
				if(lastUri != null) {
					String lastScheme = lastUri.getScheme();
					handleAboutBlank = ("andromo".equals(lastScheme)
							|| "tel".equals(lastScheme)
							|| "mailto".equals(lastScheme)
							|| "geo".equals(lastScheme)
							|| "market".equals(lastScheme)
							|| "vnd.youtube".equals(lastScheme)
							|| "sms".equals(lastScheme)
							|| "smsto".equals(lastScheme)
						);
				}

				if(handleAboutBlank) {
					handleUri(view, lastUri);
				} else {
					view.loadUrl(lastUrl);
				}
				return true;
			}

			lastUrl = urlString;
			return false;
		}

		/**
		 * Records the URI before trying, so about:blank handling can replay it even if no app
		 * opened it; returns whether an activity started, though handleUri ignores the result.
		 */
		private boolean openWithIntent(Uri uri, String scheme) {
			lastUrl = uri.toString();
			try {
				Intent intent = IntentHelper.createIntent(uri, scheme);
				startActivity(intent);
				return true;
			} catch (Exception e) {
				Context context = getApplicationContext();
		    	CharSequence msg = getString(R.string.no_app_found_to_open_url);
		    	Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		    	toast.show();
			}
			return false;
		}

		/**
		 * Same pattern with a plain action intent; an errorMsgId of 0 suppresses the toast.
		 */
		private boolean startIntent(String action, Uri uri, int errorMsgId) {
			lastUrl = uri.toString();
			try {
				Intent dialerIntent =  new Intent(action, uri);
				startActivity(dialerIntent);
				return true;
			} catch (Exception e) {
				if (errorMsgId != 0) {
			    	Context context = getApplicationContext();
			    	CharSequence msg = getString(errorMsgId);
			    	Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			    	toast.show();
				}
			}
			return false;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Ends the loading state and collapses the refresh item's action view that
			// updateRefreshItem expanded.
			pageLoading = false;
			if (refreshItem != null) {
				android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
			}
			// Writes cookies to storage after each finished page.
			CookieSyncManager.getInstance().sync();
			// Clearing history on the blank error page means the back key no longer steps through
			// earlier pages.
			if(url.equals("about:blank")) {
		        view.clearHistory();
	        }
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// currentUrl keeps the last real page, so retry and refresh target it rather than the
			// blank error page.
			if(!url.equals("about:blank")) {
				currentUrl = url;
			}

			pageLoading = true;
			updateRefreshItem();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// The older error callback; both overloads lead into handleLoadError with the failing
			// URL.
			handleLoadError(view, failingUrl);
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		    int errorCode = error.getErrorCode();
			String failingUrl = request.getUrl().toString();
			handleLoadError(view, failingUrl);
		}

		@TargetApi(Build.VERSION_CODES.O)
		@Override
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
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
			Uri uri = request.getUrl();
			return handleUri(view, uri);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is consumed without loading anything.
			if(url == null || url.equals("")) {
				lastUrl = url;
				return true;
			}
			return handleUri(view, Uri.parse(url));
		}

		private void handleLoadError(WebView view, String url) {
			// Only errors for the main page matter; failures of resources whose URL differs from
			// currentUrl are ignored.
			if (currentUrl == null || !currentUrl.equals(url)) {
				return;
			}

			view.loadUrl("about:blank");

			if (resumed && !isFinishing()) {
				final WebView webView = view;
				android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580749393_335cb069c3.this);
				builder.setTitle("No Internet connection");
				builder.setMessage("Please check your connection and try again.");
				builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg) {
						if (currentUrl != null) {
							// Retry reloads currentUrl, which onPageStarted did not overwrite when
							// about:blank started loading.
							webView.loadUrl(currentUrl);
						}
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		}
	}

	private static String[] LOCATION_PERMISSIONS = {
		Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.ACCESS_COARSE_LOCATION
	};
	private static final int PERMISSION_REQUEST_LOCATION = 1;
	private String currentUrl;
	int lastIndex = -1;
	private int pendingRequest = -1;
	private boolean pageLoading = false;
	/**
	 * Drives all four zoom and viewport settings set in onCreate.
	 */
	private boolean zoomEnabled = true;
	/**
	 * Initialised false and not reassigned here, so WebView geolocation stays off and each page
	 * prompt is denied at the first check.
	 */
	private boolean geolocationEnabled = false;
	MenuItem refreshItem;
	/**
	 * Pending page callback, set when a runtime request starts and cleared once
	 * onRequestPermissionsResult answers it.
	 */
	private GeolocationPermissions.Callback geoCallback = null;
	WebView webView;
	private String geoOrigin = null;

	/**
	 * Calls a public no-argument WebView method by name through reflection; nothing happens when
	 * webView is null, and lookup or invocation failures are swallowed.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView, new Object[0]);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e2) {
			} catch (InvocationTargetException e3) {
			}
		}
	}

	@Override
    public void onBackPressed() {
        super.onBackPressed();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setToolbarTitle(R.string.Custompage_1580749393_335cb069c3_activity_title);

        // Creates the cookie sync instance that getInstance relies on later in onPause, onResume
        // and onPageFinished.
        CookieSyncManager.createInstance(this);

        webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new PageChromeClient());
		if(geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new PageWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true); // Enable database
        // Database storage goes in the app's private databases directory, built from the package
        // name.
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true); // enable HTML5 local cache
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
	        // From Lollipop on, secure pages may load some insecure content, and third-party
	        // cookies are accepted for this WebView.
	        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
	        CookieManager cookieManager = CookieManager.getInstance();
	        cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		// Downloads go first to an app that can view the URL with its MIME type; if none exists,
		// the URL goes to IntentHelper.openUrl.
		webView.setDownloadListener(new DownloadListener() {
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

	    // Open the page passed in the intent, if any
	    String pageIndex = "";
        Intent callingIntent = getIntent();
	    if (callingIntent != null) {
	    	pageIndex = callingIntent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
	    }
	    // Without the extra, a saved state is restored (after rotation, for example); otherwise
	    // the start URL from string resources loads.
	    if(pageIndex == null || pageIndex.equals("")) {
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
		    	webView.loadUrl(getString(R.string.Custompage_1580749393_335cb069c3_webview_content));
	    	}
	    } else {
	    	String pageName = "Custompage_1580749393_335cb069c3";
	    	String customUrl = "file:///android_asset/".concat(pageName).concat(pageIndex);
	    	webView.loadUrl(customUrl);	// from file system
	    }

	    AdLoader.loadAd(this, (LinearLayout)findViewById(R.id.contentAdLayout),
        	AdConfig.CONTENT);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.webview_options_menu, menu);
		// Kept so the client callbacks can expand or collapse the refresh item.
		refreshItem = menu.findItem(R.id.refresh);
		// The menu can be created after loading has already begun, so the refresh item is expanded
		// here to match pageLoading.
		if(pageLoading) {
		    updateRefreshItem();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
    protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1580749393_335cb069c3_activity_title);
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
		String[] classNameArray = getResources().getStringArray(R.array.activity_000_classes);
		return classNameArray;
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	protected boolean isParentReachable() {
		return helper.isReachable(this, "material");
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		AdLoader.loadAd(this, (LinearLayout)findViewById(R.id.contentAdLayout),
	    	AdConfig.CONTENT);
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
	    if (webView != null) {
	        webView.destroy();
	    }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView's own history first and leaves the screen only when there
		// is nothing to go back to.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.refresh) {
            return super.onOptionsItemSelected(item);
        }
        if (webView != null) {
			// Loads currentUrl rather than calling reload, because after an error the WebView
			// shows about:blank and reload would only reload that.
			if (currentUrl != null) {
			    webView.loadUrl(currentUrl);
			} else {
				webView.reload();
			}
		}
        return true;
	}

	@Override
	public void onPause() {
	    super.onPause();
	    // WebView onPause, called reflectively, and cookie sync pause together with the screen;
	    // onResume reverses both.
	    invokeWebViewMethod("onPause");
	    CookieSyncManager.getInstance().stopSync();
        resumed = false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Results for other request codes, or results arriving with no pending prompt, go to the
		// superclass.
		if(requestCode != PERMISSION_REQUEST_LOCATION || geoCallback == null || geoOrigin == null) {
	 	   super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	 	   return;
	    }

		boolean isGeoGranted = false;
	    if (grantResults.length > 0) {
	    	// If request is cancelled, the result arrays are empty.
			isGeoGranted = true;
			// Any single non-granted entry denies; for example, [GRANTED, DENIED] gives false.
			for(int r : grantResults) {
		    	if(r != PackageManager.PERMISSION_GRANTED) {
		    		isGeoGranted = false;
		    		break;
		    	}
			}
	    }

	    geoCallback.invoke(geoOrigin, isGeoGranted, false);
	    // Cleared so a later result with the same code is passed to the superclass rather than
	    // answering a stale callback.
	    geoCallback = null;
	    geoOrigin = null;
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
			// Pairs with restoreState in onCreate, which runs when no page extra is given.
			webView.saveState(outState);
		}
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.webview_main);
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
     * Expands the refresh action view while a page loads; onPageFinished collapses it again.
     */
    protected final void updateRefreshItem() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
        }
    }
}
