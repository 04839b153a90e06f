/*
 * Shows one bundled or configured web page inside a WebView, in an activity with a toolbar, a
 * refresh menu item and an ad area. onCreate configures the WebView and installs two nested
 * clients: CustomChromeClient answers database-quota and geolocation prompts, and
 * CustomWebViewClient tracks loading state, routes clicked links to other apps or keeps them in
 * the WebView, and swaps a failed main page for a blank page plus a retry dialog. Lifecycle
 * callbacks pause and resume the WebView and cookie syncing, and save or restore its history. The
 * pending geolocation callback and origin are shared state between the chrome client and
 * onRequestPermissionsResult.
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

public class Custompage_1580280069_c8ab3a68c8 extends AndromoActivity {
	/**
	 * Request code passed to requestPermissions and matched in onRequestPermissionsResult to find
	 * the pending WebView geolocation prompt.
	 */
	private static final int LOCATION_PERMISSION_REQUEST = 1;

	/**
	 * -1 means not yet resolved; onCreate fills it from ThemeHelper only while it still holds -1.
	 */
	int theme = -1;
	WebView webView;
	MenuItem refreshItem;
    /**
     * True between onResume and onPause; the offline dialog is shown only while this is true.
     */
    private boolean resumed;
    /**
     * Last non-blank URL whose load began; refresh and Retry reload it, and error handling
     * compares failing URLs against it.
     */
    private String currentUrl;
    private int currentDataId = -1;
    /**
     * While true, handleUri keeps web links in the WebView and hands other schemes to
     * IntentHelper, and it skips the sms branch and the later branches for the asset path and
     * about:blank.
     */
    private boolean handleIntentsInternally = true;
    /**
     * Set by onPageStarted and cleared by onPageFinished, so a menu built mid-load can start the
     * refresh animation late.
     */
    private boolean pageLoading = false;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Geolocation callback and origin held while the runtime permission request is pending; both
     * are set together and cleared together once the result arrives.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }
	
	/**
	 * Reports whether the parent screen can be reached, by asking the shared ParentChecker with a
	 * fixed theme name.
	 */
	@Override
	protected boolean isParentReachable() {
		String parentTheme = "material";

		return parentChecker.isReachable(this, parentTheme);
	}
	
	@Override
	protected boolean isToolbarEnabled(){
		return true;
	}
	
	@Override
	public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case LOCATION_PERMISSION_REQUEST: {
				if (geoCallback != null && geoOrigin != null) {
					boolean granted = false;
					if (grantResults.length > 0) {
						granted = true;
						for (int grantResult : grantResults) {
							if (grantResult != PackageManager.PERMISSION_GRANTED) {
								granted = false;
								break;
							}
						}
					}
					// Answers the WebView with retain set to false, so the decision is not
					// remembered and the page asks again next time.
					geoCallback.invoke(geoOrigin, granted, false);
					geoCallback = null;
					geoOrigin = null;
					break;
				}
				// With no pending callback, the result is passed to the superclass like any other
				// request code.
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
			}
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}
	
	/**
	 * Calls a no-argument WebView method by name through reflection and ignores any failure, so a
	 * missing or failing method simply has no effect; a null webView is skipped as well.
	 */
	private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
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
	
	/**
	 * Shows loading by expanding the refresh item's action view; does nothing until the options
	 * menu has supplied refreshItem.
	 */
	protected final void startRefreshAnimation() {
        if (refreshItem != null) {
            android.support.v4.view.MenuItemCompat.expandActionView(refreshItem);
		}
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (theme == -1) {
			theme = ThemeHelper.getThemeId(this);
		}

	    setToolbarTitle(R.string.Custompage_1580280069_c8ab3a68c8_activity_title);

        // Get the WebView from layout and make sure
        // we handle cookies
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new CustomChromeClient());
        // geolocationEnabled is only ever set at its declaration, so this toggle and the prompt
        // handling both follow that initial value.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new CustomWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Web SQL databases are stored under the app's own databases folder, built from the
        // package name.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content, and third-party
            // cookies are accepted; both calls need Lollipop or later.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // One flag drives zoom, overview mode and wide viewport together; the on-screen zoom
        // buttons stay hidden while pinch zoom follows the flag.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    IntentHelper.openUrl(webView.getContext(), url);
                }
            }
        });

        String pageId = "";
        Intent intent = getIntent();
        if (intent != null) {
            // The extra may be missing, so pageId can become null here; the next check treats null
            // and empty alike.
            pageId = intent.getStringExtra("com.ixlerel.dev23549.app144483.NAVIGATION_PAGE");
        }
        if (pageId != null && !pageId.equals("")) {
			// The page id is appended with no separator, so it must carry its own leading slash:
			// "/a.html" gives the asset folder plus "/a.html".
			String url = "file:///android_asset/Custompage_1580280069_c8ab3a68c8"  + pageId;
			webView.loadUrl(url);
		} else {
	        // Saved WebView history is restored only when no page id was passed; otherwise the
	        // requested asset wins over the saved state.
	        if (savedInstanceState != null) {
	            webView.restoreState(savedInstanceState);
	        } else {
	            webView.loadUrl(getString(R.string.Custompage_1580280069_c8ab3a68c8_webview_content));
	        }
		}

		// Loads the content ad into the layout's ad container; onDelayedAdLoad repeats this call
		// for a later attempt.
		AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Custom Page";
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Custompage_1580280069_c8ab3a68c8_activity_title);
	}

	@Override
	public void onDelayedAdLoad() {
		super.onDelayedAdLoad();
		AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
	}

	@Override
	protected boolean isDetailActivity() {
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// webView can already be null here, because onRenderProcessGone destroys it and clears the
		// field.
		if (webView != null) {
			webView.destroy();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The WebView's own pause and resume are reached by name through reflection, so a missing
		// method is skipped silently.
		invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
        // Cookie syncing stops while paused, and resumed turns false, which suppresses the offline
        // dialog.
        this.resumed = false;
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
        if (webView != null) {
            // Stores the WebView's back and forward history in the bundle; onCreate restores it
            // when no page id is given.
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
        setContentView(R.layout.webview_main);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        // Cached so the page callbacks can expand or collapse the item; a page that started
        // loading before the menu existed gets its animation here.
        refreshItem = menu.findItem(R.id.refresh);
        if (pageLoading) {
            startRefreshAnimation();
        }

        return super.onCreateOptionsMenu(menu);		
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                // Reloads currentUrl rather than calling reload when possible: after a failure the
                // WebView shows about:blank, which never becomes currentUrl, so this loads the
                // real page again.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView's history first and falls through to the activity only when there
        // is nothing to go back to or the view was destroyed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
        	webView.goBack();
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * Answers WebView requests that need activity-level decisions: storage quota and location
     * access.
     */
    final class CustomChromeClient extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size the page asked for: an estimate of 5 MB yields a
            // quota of 10 MB.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (geolocationEnabled) {
                if (ContextCompat.checkSelfPermission(Custompage_1580280069_c8ab3a68c8.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(Custompage_1580280069_c8ab3a68c8.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    callback.invoke(origin, true, false);
                } else {
                    geoCallback = callback;
                    geoOrigin = origin;
                    // The rationale dialog appears when the system says either permission deserves
                    // an explanation; OK then makes the real request, while Cancel or dismissing
                    // the dialog denies the page.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580280069_c8ab3a68c8.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1580280069_c8ab3a68c8.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        String message = getString(R.string.location_permission_request);
                        android.content.DialogInterface.OnClickListener dialogListener = new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        ActivityCompat.requestPermissions(Custompage_1580280069_c8ab3a68c8.this, LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST);
                                        break;

                                    case DialogInterface.BUTTON_NEGATIVE:
                                        geoCallback.invoke(geoOrigin, false, false);
                                        break;
                                }
                            }
                        };
                        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                geoCallback.invoke(geoOrigin, false, false);
                            }
                        };
                        new android.support.v7.app.AlertDialog.Builder(Custompage_1580280069_c8ab3a68c8.this)
                                .setMessage(message)
                                .setPositiveButton(android.R.string.ok, dialogListener)
                                .setNegativeButton(android.R.string.cancel, dialogListener)
                                .setOnCancelListener(cancelListener)
                                .create().show();
                    } else {
                        ActivityCompat.requestPermissions(Custompage_1580280069_c8ab3a68c8.this, LOCATION_PERMISSIONS, LOCATION_PERMISSION_REQUEST);
                    }
                }
            } else {
                // With geolocation switched off, every origin is refused without asking the user.
                callback.invoke(origin, false, false);
            }
        }
    }

    /**
     * Steers navigation and loading state: it keeps web links in the WebView, sends other schemes
     * to external apps, drives the refresh animation and handles failed main-page loads.
     */
    final class CustomWebViewClient extends WebViewClient {
	    /**
	     * Last URL that handleUri routed or let through; the about:blank branch uses it to replay
	     * that URL.
	     */
	    String lastUrl = "";
        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the loading state and collapses the refresh animation started in onPageStarted.
            pageLoading = false;
            if (refreshItem != null) {
                android.support.v4.view.MenuItemCompat.collapseActionView(refreshItem);
            }
            CookieSyncManager.getInstance().sync();
            // about:blank is loaded after a failed main page; clearing the history then keeps Back
            // from stepping back to the failed URL.
            if (url.equals("about:blank")) {
				view.clearHistory();
			}
		}

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank is never stored as currentUrl, so refresh and Retry still reach the page
            // that failed.
            if (!url.equals("about:blank")) {
				Custompage_1580280069_c8ab3a68c8.this.currentUrl = url;
			}
            pageLoading = true;
            startRefreshAnimation();
        }

        /**
         * Starts an activity for the given action and URI and returns whether it started; on any
         * failure it shows errorResId as a toast, unless errorResId is 0.
         */
        private boolean launchAction(String action, Uri uri, int errorResId) {
            lastUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                if (errorResId != 0) {
                    Toast.makeText(getApplicationContext(), errorResId, Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

        /**
         * Like launchAction, but the intent comes from IntentHelper with the scheme as prefix, and
         * every failure shows the same no-app toast.
         */
        private boolean openUriWithIntent(Uri uri, String prefix) {
            lastUrl = uri.toString();
            try {
                Intent intent = IntentHelper.createIntent(uri, prefix);
                startActivity(intent);
                return true;
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        /**
         * Returns true when the URL is handled here or should not load, and false to let the
         * WebView load it. App URIs and the listed schemes go to external activities first;
         * remaining links depend on handleIntentsInternally.
         */
        private boolean handleUri(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String url = uri.toString();
            if (UriUtils.isAppUri(uri)) {
				if (!IntentHelper.openAppUri(Custompage_1580280069_c8ab3a68c8.this, uri)) {
					Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
				}
                lastUrl = uri.toString();
                return true;
            }
            // tel links are converted into a dial URI, so the dialer opens with the number filled
            // in and no call is placed.
            if ("tel".equals(scheme)) {
                launchAction(Intent.ACTION_DIAL, UriBuilder.build(UriUtils.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            } else if (!handleIntentsInternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                openUriWithIntent(UriBuilder.build(uri, 5432), scheme);
                return true;
            } else if ("mailto".equals(scheme)) {
                launchAction(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_email_clients_configured);
                return true;
            } else if ("geo".equals(scheme)) {
                launchAction(Intent.ACTION_VIEW, UriBuilder.build(uri, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            } else if ("market".equals(scheme)) {
                launchAction(Intent.ACTION_VIEW, UriBuilder.build(uri, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            } else if ("vnd.youtube".equals(scheme)) {
                launchAction(Intent.ACTION_VIEW, UriBuilder.build(uri, 5383), R.string.no_app_found_to_open_url);                
                return true;
            } else if (handleIntentsInternally) {
                Uri androidUri = null;
                try {
					// Let regular urls be open up within the WebView
					if (UriUtils.isWebUri(uri)) {
                        lastUrl = url;
						return false;
					}
					// Any other scheme is converted to an external URI and opened in another app;
					// lastUrl records the converted form.
					androidUri = UriBuilder.toExternalUri(uri);
					url = androidUri.toString();

                    try {
                        IntentHelper.openUrl(view.getContext(), url);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                    }
                    lastUrl = url;
                    return true;
                } catch (Exception e) {
                    if (UriUtils.isWebUri(uri)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.formatForDisplay(UriUtils.getDisplayUrl(uri))), Toast.LENGTH_SHORT).show();
					} else if (androidUri != null) {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(androidUri)), Toast.LENGTH_SHORT).show();
                        lastUrl = url;
                        return true;
					} else {
                        Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, UriUtils.getDisplayUrl(uri)), Toast.LENGTH_SHORT).show();
					}
                    lastUrl = uri.toString();
                    return true;
				}
			} else if ("file:///android_asset/webkit/".equals(url)) {
				return false;
			} else if ("about:blank".equalsIgnoreCase(url)) {
                Uri aUri = Uri.parse(lastUrl);
                boolean sa = false;
                if (aUri != null) {
                    String aScheme = aUri.getScheme();
                    sa = ("andromo".equals(aScheme)
                            || "tel".equals(aScheme)
                            || "mailto".equals(aScheme)
                            || "geo".equals(aScheme)
                            || "market".equals(aScheme)
                            || "vnd.youtube".equals(aScheme)
                            || "sms".equals(aScheme) || "smsto".equals(aScheme));
                }
                if (sa) {
                    handleUri(view, aUri);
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
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The error code is read but not used; only the failing URL decides what happens.
            error.getErrorCode();
            showOfflineDialogIfFailed(view, request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showOfflineDialogIfFailed(view, failingUrl);
        }

        /**
         * Acts only when the failed URL is the current main page, so broken sub-resources such as
         * images are ignored. The page is swapped for about:blank, and the dialog is shown only
         * while the activity is resumed and not finishing, so no dialog is attached to a closing
         * screen.
         */
        private void showOfflineDialogIfFailed(final WebView view, String failedUrl) {
            if (Custompage_1580280069_c8ab3a68c8.this.currentUrl != null && Custompage_1580280069_c8ab3a68c8.this.currentUrl.equals(failedUrl)) {
                view.loadUrl("about:blank");
                if (resumed && !Custompage_1580280069_c8ab3a68c8.this.isFinishing()) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Custompage_1580280069_c8ab3a68c8.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int which) {
                            if (Custompage_1580280069_c8ab3a68c8.this.currentUrl != null) {
                                // Retry loads currentUrl, which still names the failed page
                                // because about:blank is never stored there.
                                view.loadUrl(currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        /**
         * After the renderer dies this WebView can no longer be used, so it is destroyed and
         * cleared; returning true keeps the app running, and later calls guarded by null checks do
         * nothing.
         */
        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
            return true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // A null or empty URL is consumed without loading and recorded as lastUrl; every other
            // URL goes through handleUri.
            if (url != null && !url.equals("")) {
                return handleUri(view, Uri.parse(url));
            }
            lastUrl = url;
            return true;
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Newer overload with a request object; it routes the request URI through the same
            // handleUri logic.
            return handleUri(view, request.getUrl());
        }

    }
    
	/**
	 * Both location permissions are asked for together, matching the check in
	 * onGeolocationPermissionsShowPrompt, which needs both granted.
	 */
	private static String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    
	/**
	 * One ParentChecker shared by every instance of this activity and used by isParentReachable.
	 */
	private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();
	
	@Override
	public String[] getParentClassNamesArray() {
		// Returns the class names in the activity_000_classes string array resource as this
		// screen's parent classes.
		final String[] parentClasses = getResources().getStringArray(R.array.activity_000_classes);
		return parentClasses;
	}
}
