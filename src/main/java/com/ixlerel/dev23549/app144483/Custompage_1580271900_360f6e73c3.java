/*
 * An Android activity that shows one configured page in a WebView and sends non-web links to other
 * apps according to their scheme. onCreate sets up the WebView and picks what to load. A
 * navigation-page extra resolved under the asset folder comes first, then saved instance state,
 * then the configured content URL. CustomWebViewClient decides for each URL whether the WebView
 * loads it or an intent is launched, and it updates currentUrl and loading, which drive the
 * refresh action and the retry dialog. CustomWebChromeClient parks a geolocation prompt in
 * geoCallback and geoOrigin until onRequestPermissionsResult answers it for request code 1.
 */
package com.ixlerel.dev23549.app144483;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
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

public class Custompage_1580271900_360f6e73c3 extends AndromoActivity {
	
	/**
	 * Assigned in onCreate and set to null again by onRenderProcessGone after it is destroyed,
	 * which is why the other methods check it for null.
	 */
	WebView webView;
	/**
	 * Only assigned once onCreateOptionsMenu runs, so the refresh-animation code must tolerate
	 * null before then.
	 */
	MenuItem refreshItem;
	/**
	 * Starts as white, and onCreate replaces it with the theme's window color only while it still
	 * holds that starting value.
	 */
	int windowColor = Color.WHITE;
	
	/**
	 * Last page URL whose load started, excluding about:blank; refresh and the retry dialog reload
	 * it, and load errors are matched against it.
	 */
	private String currentUrl;
	private int savedIndex = -1;
	/**
	 * When true, web URLs stay in the WebView and other schemes are converted and opened outside
	 * it; when false, sms links go to an external intent and about:blank replays lastUrl.
	 */
	private boolean handleLinksInternally = true;
	/**
	 * True between onResume and onPause; the no-connection dialog is shown only while this is set.
	 */
	private boolean resumed;
	/**
	 * Set by onPageStarted and cleared by onPageFinished, so a menu created mid-load can still
	 * start the refresh animation.
	 */
	private boolean loading = false;
	/**
	 * While false, the WebView's geolocation setting is left off and every page prompt is denied
	 * at once.
	 */
	private boolean geolocationEnabled = false;
	/**
	 * One flag drives built-in zoom, zoom support, overview mode and wide viewport together in
	 * onCreate.
	 */
	private boolean zoomEnabled = true;
	/**
	 * Pending page prompt held between the permission request and its result; both fields are
	 * cleared once answered.
	 */
	private GeolocationPermissions.Callback geoCallback = null;
	private String geoOrigin = null;

	private static ParentChecker parentChecker = new ParentChecker();
	 /**
	  * Requested together under request code 1, which onRequestPermissionsResult checks.
	  */
	 private static String[] locationPermissions = {
	            Manifest.permission.ACCESS_FINE_LOCATION,
	            Manifest.permission.ACCESS_COARSE_LOCATION
	    };

	/**
	 * Looks up a public no-argument WebView method by name and calls it through reflection; a
	 * missing method or an access or invocation failure is swallowed, so the lifecycle callers
	 * continue either way.
	 */
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				Class webViewClass = WebView.class;
				Method method = webViewClass.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
				// do nothing
			} catch (IllegalAccessException e) {
				// do nothing
			} catch (InvocationTargetException e) {
				// do nothing
			} 
		}		
	}

	
	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	
	protected boolean isToolbarEnabled() {
		return true;
	}
	
	protected String getActivityTypeForAnalytics() {
		return "Custom Page";
	}

	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1580271900_360f6e73c3_activity_title);
	}
	
	/**
	 * Reachability of the parent is delegated to the shared static checker, passing the "material"
	 * key.
	 */
	protected boolean isParentReachable() {
		return parentChecker.isReachable(this, "material");
	}
	
	protected boolean isDetailActivity() {
		return false;
	}
	
	protected boolean getHandleCustomWindowColor() {
        return false;
    }
	

	
	
	/**
	 * The webview_main layout must provide webView1 and contentAdLayout, because onCreate looks up
	 * both.
	 */
	protected void setContentView() {
		setContentView(R.layout.webview_main);
	}
	
	
	/**
	 * The WebView writes its back/forward state into the same bundle, but onCreate restores it
	 * only when no navigation-page extra is present.
	 */
	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
        	webView.saveState(outState);
        }
    }
	
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                
	    if (windowColor == Color.WHITE) {
	        windowColor = ThemeHelper.getWindowColor(this);
        }
	    
	    setToolbarTitle(R.string.Custompage_1580271900_360f6e73c3_activity_title);
        // The sync manager must exist before onResume calls getInstance().startSync(), and
        // onCreate runs first in the lifecycle.
        CookieSyncManager.createInstance(this);
	    webView = (WebView)this.findViewById(R.id.webView1);

        webView.setWebChromeClient(new CustomWebChromeClient());
		if (geolocationEnabled == true) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new CustomWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    webView.getSettings().setLightTouchEnabled(true);
	    webView.getSettings().setDatabaseEnabled(true);
	    // Database files go under the app's own data directory, built from the package name.
	    webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
	    webView.getSettings().setDomStorageEnabled(true);
        // From Lollipop on, mixed HTTP content uses compatibility mode and third-party cookies are
        // accepted for this WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        	webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        	CookieManager cookieManager = CookieManager.getInstance();
        	cookieManager.setAcceptThirdPartyCookies(webView, true);
	    }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
        
	    // Pinch zoom stays available while the on-screen zoom buttons are hidden.
	    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
	    webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // A download hands the URL and MIME type to any viewer app; if none matches, IntentHelper
        // opens the bare URL instead.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        // getStringExtra returns null when the extra is absent, which the check below treats like
        // an empty page.
        String page = "";
	    Intent intent = this.getIntent();
	    if (intent != null) {
	    	page = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
	    }
	    if (page != null && !page.equals("")) {
	    	String anyUrl = "file:///android_asset/Custompage_1580271900_360f6e73c3" + page;
	    	webView.loadUrl(anyUrl);
	    }
	    else if (savedInstanceState != null) {
	        webView.restoreState(savedInstanceState);
	    }
	    else {
	    	webView.loadUrl(getString(R.string.Custompage_1580271900_360f6e73c3_webview_content));
	    }
	    
	    // Loads the content ad into its layout slot; onDelayedAdLoad repeats this call when the
	    // superclass signals it.
	    AdLoader.loadAd(this, (LinearLayout)findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }
    
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        // If a page load is already running, onPageStarted found no menu item to animate, so the
        // animation is started here instead.
        refreshItem = menu.findItem(R.id.refresh);
        if (loading) {
        	startRefreshAnimation();
        }
        return super.onCreateOptionsMenu(menu);
    }
    

    @Override 
    public boolean onOptionsItemSelected(MenuItem item) {
    	int itemId = item.getItemId();
    	// Refresh reloads currentUrl rather than calling reload, so after an error has swapped in
    	// about:blank the user's page is requested again; reload is the fallback when no page has
    	// started yet.
    	if (itemId == R.id.refresh) {
    		if (webView != null) {
	    		if (currentUrl != null) {
		            webView.loadUrl(currentUrl);
	    		}
	    		else {
	    			webView.reload();
	    		}
    		}
    		return true;
	    }
		else {
			return super.onOptionsItemSelected(item);
		}
    }
    
    /**
     * Expanding the refresh item's action view serves as the busy indicator, and onPageFinished
     * collapses it.
     */
    protected final void startRefreshAnimation() {
  	  if (refreshItem != null) {
  		  MenuItemCompat.expandActionView(refreshItem);
  	  }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first and leaves the activity only when there is
        // nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
 
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
    
    
    @Override
    public void onStart() {
        super.onStart();
    }

    
    @Override
    public void onResume() {
    	super.onResume();
    	// Pause and resume are forwarded to the WebView, cookie syncing is started or stopped, and
    	// the resumed flag that gates dialogs is kept in step.
    	invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        resumed = true;
    }
    
    
    @Override
    public void onPause() {
    	super.onPause();
    	invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        resumed = false;
    }

    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	if (webView != null) {
    	    webView.destroy();
    	}
    }
    
    
    @Override
    public void onStop() {
        super.onStop();
    }
    
    
    /**
     * lastUrl remembers the most recent URL that handleUrl acted on, so an about:blank navigation
     * can replay it.
     */
    final class CustomWebViewClient extends WebViewClient {

    	String lastUrl = "";

		public void onLoadResource(WebView view, String url) {}

		/**
		 * Starts an intent for the action and URI and reports whether it started; any exception is
		 * caught and shows the given message unless the id is 0.
		 */
		private boolean launchIntent(String action, Uri anyUri, int errorMessageId) {
			lastUrl = anyUri.toString();
			boolean launched = false;
			try {
				Intent intent = new Intent(action, anyUri);
				Custompage_1580271900_360f6e73c3.this.startActivity(intent);
				launched = true;
			}
			catch (Exception e) {
				if (errorMessageId != 0) {
					Toast.makeText(getApplicationContext(), errorMessageId, Toast.LENGTH_SHORT).show();
				}
			}
			return launched;
		}


		/**
		 * Lets IntentHelper build an intent for the scheme; any failure shows the generic no-app
		 * message and returns false.
		 */
		private boolean launchExternalIntent(Uri anyUri, String scheme) {
			lastUrl = anyUri.toString();
			try {
				Intent anyIntent = IntentHelper.createIntent(anyUri, scheme);
				startActivity(anyIntent);
				return true;
			}
			catch (Exception e) {
				Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		

		/**
		 * Returns true when the WebView must not load the URI itself and false to let it load in
		 * place. Checks run in a fixed order, so the first matching scheme wins. For example,
		 * "tel:123" is turned into a dial URI, passed through UriBuilder and launched with
		 * ACTION_DIAL, and true is returned even if no dialer exists.
		 */
		private boolean handleUrl(WebView view, Uri uri) {
			String scheme = uri.getScheme();
			String url = uri.toString();
	
			// App URIs are opened through IntentHelper, and a failure message shows the display
			// form of the URI.
			if (UriUtils.isAppUri(uri) == true) {
				boolean hit = IntentHelper.openAppUri(Custompage_1580271900_360f6e73c3.this, uri);
				if (!hit) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				}
				lastUrl = uri.toString();
				return true;
			}
			else if ("tel".equals(scheme)) {
				uri = UriUtils.toDialUri(uri);
				uri = UriBuilder.build(uri, 5432);
				launchIntent(Intent.ACTION_DIAL, uri, R.string.dialer_not_available);
				return true;
			}
			else if (handleLinksInternally == false && ("sms".equals(scheme) || "smsto".equals(scheme)) ) {
				uri = UriBuilder.build(uri, 5432);
				launchExternalIntent(uri, scheme);
				return true;
			}
			else if ("mailto".equals(scheme)) {
				uri = UriBuilder.build(uri, 5418);
				launchIntent(Intent.ACTION_VIEW, uri, R.string.no_email_clients_configured);
				return true;
			}
			else if ("geo".equals(scheme)) {
				uri = UriBuilder.build(uri, 5418);
				launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_map_location);
				return true;
			}
			else if ("market".equals(scheme)) {
				uri = UriBuilder.build(uri, 5432);
				launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_market_link);
				return true;
			}
			else if ("vnd.youtube".equals(scheme)) {
				uri = UriBuilder.build(uri, 5383);
				launchIntent(Intent.ACTION_VIEW, uri, R.string.no_app_found_to_open_url);
				return true;
			}
			else if (handleLinksInternally) {
				String anyUrl = null;
				Uri nativeUri = null;
				try {
					if (UriUtils.isWebUri(uri)) {
						lastUrl = url;
						return false;
					}
					nativeUri = UriBuilder.toExternalUri(uri);
					anyUrl = nativeUri.toString();
					try {
						IntentHelper.openUrl(view.getContext(), anyUrl);
					}
					catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();						
					}
					lastUrl = anyUrl;
					return true;
				}
				catch (Exception nativeActionSchemeException) {
					// fall through to the failure message below
				}
				// The message shows whichever form of the link is known: the formatted web URL,
				// the original URI when conversion failed, or the converted URI otherwise.
				if (UriUtils.isWebUri(uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
					lastUrl = url;
				}
				else if (nativeUri == null) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
					lastUrl = url;
				}
				else {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(nativeUri)), Toast.LENGTH_SHORT).show();
					lastUrl = anyUrl;
				}
				return true;
			}
			else {
				// Without internal handling, this asset URL and any unmatched URL load in the
				// WebView.
				if ("file:///android_asset/webkit/".equals(url)) {
					return false;
				}
				else if ("about:blank".equalsIgnoreCase(url)) {
					uri = Uri.parse(lastUrl);
					String lastScheme = uri != null ? uri.getScheme() : null;
					boolean handled = uri != null && ("andromo".equals(lastScheme) || "tel".equals(lastScheme)
							|| "mailto".equals(lastScheme) || "geo".equals(lastScheme) || "market".equals(lastScheme)
							|| "vnd.youtube".equals(lastScheme) || "sms".equals(lastScheme) || "smsto".equals(lastScheme));
					if (handled) {
						handleUrl(view, uri);
					}
					else {
						view.loadUrl(lastUrl);
					}
					return true;
				}
				else {
					lastUrl = url;
					return false;
				}
			}
		}
		
		/**
		 * Acts only when the failed URL is the page currently wanted, so errors on other resources
		 * are ignored. The page is swapped for about:blank, which onPageStarted keeps out of
		 * currentUrl, and the Retry button reloads that URL.
		 */
		private void showNoInternetDialog(final WebView view, String url) {
			if ((currentUrl != null && currentUrl.equals(url))) {
				// we are sure this is the current url the user wanted to load
				view.loadUrl("about:blank");
				// The dialog is skipped while the activity is paused or finishing, though the
				// blank page still replaces the content.
				if (resumed && !isFinishing()) {
					android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580271900_360f6e73c3.this);
					alertBuilder.setTitle("No Internet connection");
				    alertBuilder.setMessage("Please check your connection and try again.");
				    alertBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int item) {
				        	if (currentUrl != null) {
				        		view.loadUrl(currentUrl);
				        	}
				        }
				    });
				    alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int item) {
				            dialog.dismiss();
				        }
				    });
				    android.support.v7.app.AlertDialog alert = alertBuilder.create();
				    alert.show();
				}
			}		
		}
		
		/**
		 * Request-based variant used from API N; the string variant below does the same routing
		 * for older callers.
		 */
		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			Uri uri = request.getUrl();
			boolean handled = handleUrl(view, uri);
			return handled;
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean handled = false;

			// A null or empty URL is recorded and blocked without reaching handleUrl.
			if (url != null && !url.equals("")) {
				Uri uri = Uri.parse(url);
				handled = handleUrl(view, uri);
			}
			else {
				lastUrl = url;
				handled = true;
			}
			return handled;
		}

		/**
		 * Ends the loading state, stops the refresh indicator and flushes cookies; clearing
		 * history on about:blank keeps Back from returning through the error placeholder.
		 */
		public void onPageFinished(WebView view, String url){
		    loading = false;
		    if (refreshItem != null) {
		    	MenuItemCompat.collapseActionView(refreshItem);
		    }
		    CookieSyncManager.getInstance().sync();
		    if (url.equals("about:blank")) {
		      	view.clearHistory();
			}
		}

		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			int errorCode = error.getErrorCode();
			Uri uri = request.getUrl();
			String url = uri.toString();
			showNoInternetDialog(view, url);
		}
				
		public void onReceivedError(WebView view, int errorCode, String description, final String url) {
			showNoInternetDialog(view, url);
		}
		
        /**
         * The crashed WebView is destroyed and the field set to null, which the null checks
         * elsewhere depend on; returning true reports the crash as handled so the app is not
         * killed.
         */
        @TargetApi(Build.VERSION_CODES.O)
		public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        	if (Custompage_1580271900_360f6e73c3.this.webView != null) {
        		Custompage_1580271900_360f6e73c3.this.webView.destroy();
        		Custompage_1580271900_360f6e73c3.this.webView = null;
        	}
    		return true;
    	}

		/**
		 * Defers entirely to the default behavior, so no request is intercepted.
		 */
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			WebResourceResponse result = null;
			
			result = super.shouldInterceptRequest(view, url);
			return result;
		}

		/**
		 * about:blank is kept out of currentUrl so refresh and retry still target the page the
		 * user asked for.
		 */
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		    if (!url.equals("about:blank")) {
		       currentUrl = url;
		    }
		    loading = true;
		    startRefreshAnimation();
		}
	}
    
    
    final class CustomWebChromeClient extends WebChromeClient {

		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier,
				long currentQuota, long estimatedSize, long totalUsedQuota,
				WebStorage.QuotaUpdater quotaUpdater) {
			
			// Grants twice the estimated size: an estimate of 5 MB yields a 10 MB quota.
			quotaUpdater.updateQuota(2*estimatedSize);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin,
				GeolocationPermissions.Callback callback) {
			
			// With both location permissions already granted, the origin is allowed without asking
			// the WebView to remember the decision.
			if (geolocationEnabled) {
				if (ContextCompat.checkSelfPermission(Custompage_1580271900_360f6e73c3.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
						&& ContextCompat.checkSelfPermission(Custompage_1580271900_360f6e73c3.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					callback.invoke(origin, true, false);
				}
				else {
					// The prompt is parked until the user decides. When the system advises a
					// rationale, a dialog explains it: OK requests the permissions, and Cancel or
					// dismissing the dialog denies the origin. Otherwise the permissions are
					// requested directly.
					geoCallback = callback;
					geoOrigin = origin;
					if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580271900_360f6e73c3.this, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580271900_360f6e73c3.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
				        String message = getString(R.string.location_permission_request);
						DialogInterface.OnClickListener decisionListener = new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
				                switch (which){
				                case DialogInterface.BUTTON_POSITIVE:
				                    ActivityCompat.requestPermissions(Custompage_1580271900_360f6e73c3.this, locationPermissions, 1);
				                    break;
				                case DialogInterface.BUTTON_NEGATIVE:
				                	geoCallback.invoke(geoOrigin, false, false);
				                	break;
				                }
							}
				        };
						DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
								geoCallback.invoke(geoOrigin, false, false);	
							}
				    	};
						android.support.v7.app.AlertDialog.Builder decisionDialogBuilder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580271900_360f6e73c3.this);
				        decisionDialogBuilder
				        .setMessage(message)
				        .setPositiveButton(android.R.string.ok, decisionListener)
				        .setNegativeButton(android.R.string.cancel, decisionListener)
				        .setOnCancelListener(cancelListener);
				        android.support.v7.app.AlertDialog decisionDialog = decisionDialogBuilder.create();
				        decisionDialog.show();

					}
					else {
						 ActivityCompat.requestPermissions(Custompage_1580271900_360f6e73c3.this, locationPermissions, 1);
					}
				}
			}
			else {
				callback.invoke(origin, false, false);
			}
		}
		
	}
    
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Access is granted only if the result array is non-empty and every entry is granted, so
        // an empty result denies. The pending callback is answered once and then cleared; other
        // request codes go to the superclass.
        boolean granted = false;
        if ((requestCode == 1) && (geoCallback != null) && (geoOrigin != null)) {
            if (grantResults.length > 0) {
                granted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }
            geoCallback.invoke(geoOrigin, granted, false);
            geoCallback = null;
            geoOrigin = null;
        }
        else {
        	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    
    @Override
    public void onDelayedAdLoad() {
		// The superclass runs first, then the content ad is requested into the same slot used in
		// onCreate.
		super.onDelayedAdLoad();
		AdLoader.loadAd(this, (LinearLayout)findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }
    
}
