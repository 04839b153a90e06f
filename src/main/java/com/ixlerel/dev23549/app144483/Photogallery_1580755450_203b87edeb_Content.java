/*
 * Shows a swipeable gallery of bundled asset images, one PhotoViewerFragment per page, with a
 * captions toggle and optional wallpaper and share actions. onCreate binds a PhotoPagerAdapter,
 * sized by the photo_files string array, to the pager and jumps to any index passed in the
 * "index_position" extra. captionsVisible is shared state: it survives instance-state bundles, is
 * handed to each new fragment, and is pushed into live fragments on page events and when the
 * captions item toggles it. Wallpaper requests pass a storage permission check, then either stream
 * the asset to WallpaperManager or copy it to public storage and offer a MediaStore URI through a
 * chooser. Sharing copies the asset into private files and exposes it through a file provider URI.
 */
package com.ixlerel.dev23549.app144483;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

// ############################################################################
// ### Photo gallery implemented using a ViewPager of fragments
// ############################################################################
public class Photogallery_1580755450_203b87edeb_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {
	// decides whether the parent activity can be reached
	private static AndromoActivity.ParentChecker activityHelper = new AndromoActivity.ParentChecker();
	
	// permission request codes
	private int permissionRequestCode;
	
 	/**
 	 * Assigned in onCreate; every method that reads the current item assumes onCreate has already
 	 * run.
 	 */
 	PhotoViewPager pager;
 	/**
 	 * Shares the fragment cache read by the captions toggle in onOptionsItemSelected.
 	 */
 	PhotoPagerAdapter pagerAdapter;
 	int pendingIndex = -1;
	private boolean useIntentIndex = true; // start at the position passed in the intent
	/**
	 * These flags decide which menu entries onCreateOptionsMenu keeps or adds and which context
	 * items onCreateContextMenu adds; the wallpaper and share methods also check them again
	 * themselves.
	 */
	private boolean wallpaperEnabled = false;
	private boolean shareEnabled = false;
	private boolean captionsDefault = false;
	
 	/**
 	 * One instance for the activity's life, so the object registered in onCreate is the same one
 	 * unregistered in onDestroy.
 	 */
 	private final BroadcastReceiver wallpaperReceiver = new SetWallpaperReceiver();
 	/**
 	 * Set just before a direct WallpaperManager stream and cleared on failure or after the success
 	 * toast, so only changes this activity started produce the message; the chooser route never
 	 * sets it.
 	 */
 	private boolean wallpaperPending = false;
	
	/** caption display state is persisted via onSaveInstanceState bundle **/
	private boolean captionsVisible = captionsDefault;
	
	/** settings passed to each photo fragment */
	private CaptionSettings adManager = null;
	
	// ----------------------------------------------------------------------------
	
	/**
	 * Copies an asset to the given file.
	 * @throws IOException
	 */
	private static void copyAssetToFile(AssetFileDescriptor asset, File outFile) throws IOException {

		// Declared outside the try so the finally block can close whichever streams were actually
		// opened.
		InputStream in = null;
		OutputStream out = null;

		try {

			// open the asset for reading
			in = new BufferedInputStream(asset.createInputStream());

			// open the local file for writing
			out = new BufferedOutputStream(new FileOutputStream(outFile));

			// copy the bits
			byte[] buffer = new byte[8192];
			int read;
			// Copies in 8192-byte chunks until read returns -1; a 20000-byte asset goes as 8192,
			// 8192, then 3616 bytes.
			while ((read = in.read(buffer)) != -1) {
				// Writes only the count just read, since the last chunk is usually shorter than
				// the buffer.
				out.write(buffer, 0, read);
			}

		} catch (IOException e) {
			e.printStackTrace();
			// Rethrown after logging so the caller sees the failure; the finally block still runs
			// first.
			throw e;

		} finally {
			// close the files
			try {
				// Each stream is closed only if it was opened; if opening the output file failed,
				// out is still null here.
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				// An exception thrown from this finally block replaces any exception already
				// leaving the try block.
				throw e;
			}
		}
	}

	/**
	 * Helper for getting a unique file name, useful for example when externally storing image from asset.
	 * @param directoryName
	 * @param fileRadical
	 * @param fileExtension
	 * @return file uri string of a not yet existing file
	 */
	private static String uniqueFileName(String directoryName, String fileRadical, String fileExtension) {
		// The counter starts at 0 but the first retry uses 1 because of the pre-increment.
		int uniqueId = 0;
		String filename = fileRadical + fileExtension;
		File file = new File(directoryName, filename);
		while (file.exists()) {
			// If wallpaper.jpg and wallpaper1.jpg already exist, the loop stops at wallpaper2.jpg.
			filename = fileRadical + (++uniqueId) + fileExtension;
			file = new File(directoryName, filename);
		}
		return "file://" + directoryName + File.separator + filename;
	}
	
	/**
	 * Helper for saving image to external storage
	 * @param photoIndex
	 * @return uri of the saved copy, or null
	 */
	private Uri saveImage(int photoIndex, boolean isWallpaper) {
		// Both stay null when no asset path exists for the index, so the caller receives null.
		File outFile = null;
		Uri imageUri = null;

		String fileName = getPhotoPath(photoIndex);
		if (fileName != "") {
			Uri uri = Uri.parse(fileName);
			if (uri != null) {
				// For an asset path ending in "foo.png" the segment is "foo.png", and the
				// extension taken below is ".png".
				String tempName = uri.getLastPathSegment();
				String extension = tempName.substring(tempName.lastIndexOf("."));

				// Wallpaper copies are always named "wallpaper" with the source extension, so
				// repeated sets produce wallpaper.png, wallpaper1.png and so on through
				// uniqueFileName.
				if (isWallpaper) {
					if (tempName != null && !"".equals(tempName)) {
						extension = tempName.substring(tempName.lastIndexOf("."));
						tempName = "wallpaper";
					} else {
						tempName = "wallpaper";
						extension = ".jpg";
					}
				} else {
					// Non-wallpaper copies keep the asset's own file name.
					if (tempName == null || "".equals(tempName)) {
						tempName = "image";
						extension = ".jpg";
					}
				}

				// obtain a public external storage location where pictures can be saved
				File outFileDir = null;
				// FROYO and later use the public Pictures directory; older versions build the same
				// Pictures location by hand under the external storage root.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
					outFileDir = new File(
							Environment.getExternalStoragePublicDirectory(
									Environment.DIRECTORY_PICTURES), File.separator + "Mathematics and Statistics Formula For University & School");
				} else {
					outFileDir = new File(
							Environment.getExternalStorageDirectory() + File.separator + "Pictures" + 
							File.separator + "Mathematics and Statistics Formula For University & School");
				}

				// create the directory if it doesn't exist
				if (!outFileDir.exists()) {
					// mkdirs also creates any missing parent directories.
					outFileDir.mkdirs();
				}
				
				String outPath = outFileDir.getAbsolutePath();
				if (outPath != null) {
					// Picks a name not yet taken in the target directory so an earlier copy is
					// never overwritten.
					outPath = uniqueFileName(outPath, tempName, extension);
				}

				if (outPath != null) {
					imageUri = Uri.parse(outPath);
					if (imageUri != null) {
						// The File for the copy is derived from the same URI that is returned, so
						// both point to one location.
						outFile = new File(imageUri.getPath());
					}
				}
			}

			if (outFile != null) {
				try {
					// open the asset file and copy the contents to an external file
					copyAssetToFile(getResources().getAssets().openFd(fileName), outFile);
					// send a broadcast so that the external file is indexed and will be available in the gallery
					Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri);
					// The media scanner broadcast asks the system to index the new file so gallery
					// apps can list it.
					sendBroadcast(intent);
				} catch (IOException e) {
					// Copy errors are only logged; imageUri, already assigned, is returned either
					// way.
					e.printStackTrace();
				}
			}
		}

		return imageUri;
	}
	
	/**
	 * Looks up a given media object, and if it doesn't find it creates a new one.  Returns the media object,
	 * so that it can be added to an intent, for example.
	 *
	 * @param context the context used for content provider queries.
	 * @param file location of object.
	 * @return the media object, or null if there was an error.
	 */
	private static Uri getMediaStoreUri(Context context, File file) {
		// The absolute path is the key matched against the DATA column of image rows.
		String filepath = file.getAbsolutePath();

		// Find the media entry in the MediaStore
		Cursor mediaCursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID },
				MediaStore.Images.Media.DATA + "=? ",
				new String[] { filepath }, null);

		// moveToFirst returns false on an empty result, which falls through to the insert branch.
		if (mediaCursor != null && mediaCursor.moveToFirst()) {
			// Record found in MediaStore, return it
			int id = mediaCursor.getInt(mediaCursor
					.getColumnIndex(MediaStore.MediaColumns._ID));
			Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					String.valueOf(id));
			return uri;
		} else if (file.exists()) {
			// MediaStore entry not found, but file exists, add and return it
			ContentValues values = new ContentValues();
			// Covers a file the scanner has not indexed yet, for example just after saveImage sent
			// its scan broadcast: a row holding only the path is inserted and its new URI
			// returned.
			values.put(MediaStore.Images.Media.DATA, filepath);
			return context.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} else {
			// Couldn't find the file, fail
			return null;
		}
	}

	/**
	 * Requests the storage write permission if needed, then sets the wallpaper
	 */
	private void setWallpaperWithPermission() {
		// The value onRequestPermissionsResult matches in its case 2 to resume the wallpaper
		// action.
		permissionRequestCode = 2;
		// With write permission the current page is set at once; without it the action resumes
		// only from onRequestPermissionsResult after the user grants it.
		if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// When a rationale is due, the request waits until the user presses the positive
			// button of the rationale dialog; any other button leaves the permission unrequested.
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				showPermissionRationale(getString(R.string.file_save_permission_request),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == DialogInterface.BUTTON_POSITIVE) {
									ActivityCompat.requestPermissions(Photogallery_1580755450_203b87edeb_Content.this,
											new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
											permissionRequestCode);
								}
							}
						});
				return;
			}
			// Same request code 2 as the rationale path, so both routes land in the same result
			// case.
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
					2);
			return;
		}
		setWallpaper(pager.getCurrentItem());
	}

	/**
	 * Applies the caption state to the fragment at the given index
	 * @param index
	 * @param captions
	 * @param recreateView
	 */
	private void applyFragmentState(int index, boolean captions, boolean recreateView) {
		// Out-of-range indexes are ignored, so callers may pass a neighbour past the last page
		// without checks.
		if (index >= 0 && index < pagerAdapter.getCount()) {
			// Goes through the adapter's instantiateItem, which returns the fragment already held
			// for the position or creates one, and also refreshes fragmentCache; the cast relies
			// on every page being a PhotoViewerFragment.
			PhotoViewerFragment pvf = (PhotoViewerFragment) pagerAdapter.instantiateItem(pager, index);
			if (pvf != null) {
				pvf.setCaptionVisible(captions, recreateView);
			}
		}
	}

	/**
	 * Helper
	 * @param message
	 * @param listener
	 */
	private void showPermissionRationale(String message, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, listener)
				.setNegativeButton(android.R.string.cancel, listener)
				.create().show();
	}

	// ----------------------------------------------------------------------------
	// share related utilities
	// ----------------------------------------------------------------------------
	
	/**
	 * Share action with fileProvider
	 * @return share intent, or null
	 */
	private Intent createShareIntent(int pageIndex) {
		// Returns null whenever sharing is off.
		if (shareEnabled) {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);

			sendIntent.setType("image/*");
			
			String filePath = getPhotoPath(pageIndex);
			if (filePath != "") {
				// A path ending "photo.jpg" yields ".jpg", and the temporary name becomes the
				// current millisecond count plus ".jpg", so each share writes a new file.
				String extension = filePath.substring(filePath.lastIndexOf("."));
				String tempName = System.currentTimeMillis() + extension;

				// Written into the app's private files directory, which other apps reach only
				// through the provider URI below.
				File file = new File(this.getFilesDir(), tempName);
				try {
				    // Read as a plain asset stream here, unlike the file-descriptor route in
				    // saveImage.
				    InputStream is = getAssets().open(filePath);
				    byte[] buffer = new byte[1024];
				    FileOutputStream fos = new FileOutputStream(file);
				    int len = 0;
				    while ((len = is.read(buffer, 0, buffer.length)) > 0) {
				        fos.write(buffer, 0, len);
				    }
				    fos.close();
				    is.close();

					// The authority is the package name followed by ".provider".
					Uri uri = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);

					// The grant flag lets the receiving app read the content URI without holding
					// any storage permission itself.
					sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
					
					return sendIntent;
				} catch (Exception e) {
				    // Any failure here, such as a missing asset or a provider error, yields null
				    // instead of an intent.
				    return null;
				}
			}
		}

		return null;
	}

	/**
	 * Share activity chooser intent
	 */
	private Intent createShareChooser(int pageIndex) {
		if (shareEnabled) {
			Intent sendIntent = createShareIntent(pageIndex);
			if (sendIntent != null) {
				// Wraps the send intent in a chooser titled with share_using; a null send intent
				// makes this method return null too.
				return Intent.createChooser(sendIntent, getString(R.string.share_using));
			}
		}
		return null;
	}
	
	// ----------------------------------------------------------------------------
	// Context menu items (Wallpaper, Share)
	// ----------------------------------------------------------------------------
    
	/**
     * Returns the asset path of a photo, or an empty string
     */
    private String getPhotoPath(int photoIndex) {
    	// The resource array is read again on every call rather than cached.
    	String[] photoPath = getResources().getStringArray(R.array.Photogallery_1580755450_203b87edeb_photo_files);
    	// Indexes outside the array give an empty string, which callers test before using the
    	// path.
    	if (photoIndex >= 0 && photoIndex < photoPath.length && photoPath[photoIndex] != "") {
    		// Prefixes the gallery asset folder, so entry "a.jpg" becomes ".../gallery_19/a.jpg";
    		// getItem builds the same prefix and the two must stay in step.
    		return "Photogallery_1580755450_203b87edeb/gallery_19/" + photoPath[photoIndex];
    	}
    	return "";
    }
    
	/**
	 * Action for setting wallpaper
	 */
	private void setWallpaper(int pageIndex) {
		if (wallpaperEnabled) {
			// The direct stream path is taken only below GINGERBREAD when SetWallpaperHelper reports
			// no chooser support; every other case goes through the chooser route.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.GINGERBREAD && !SetWallpaperHelper.isChooserSupported()) {
				// set the wallpaper directly from the asset
				String filePath = getPhotoPath(pageIndex);
				if (filePath != "") {
					try {
						// open the asset file
						wallpaperPending = true;
						InputStream ins = getResources().getAssets().open(filePath);

						WallpaperManager.getInstance(this).setStream(ins);

						getActivityTitleForAnalytics();
					} catch (IOException e) {
						// Failure clears the pending flag so a later unrelated change does not
						// show the success toast.
						wallpaperPending = false;
						Toast errorToast = Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG);
						errorToast.show();
					}
				}
			} else {
				setWallpaperViaIntent(pageIndex);
			}
		}
	}

	/**
	 * Sets the selected images as wallpaper
	 * @param photoId
	 */
	private void setWallpaperViaIntent(int photoId) {
		if (wallpaperEnabled) {
			String filePath = getPhotoPath(photoId);
			if (filePath != "") {
				// copy the asset to external storage and look it up in the MediaStore
				Uri uri = saveImage(photoId, wallpaperEnabled);

				// Turns the saved file into a MediaStore content URI, inserting a row if the
				// scanner has not indexed it yet.
				uri = getMediaStoreUri(this, new File(uri.getPath()));

				Intent setWallpaperIntent = null;
				// Without a MediaStore URI the method ends with no action and no message.
				if (uri != null) {
					// ACTION_ATTACH_DATA with an image type offers apps that accept an image to
					// set, wallpaper pickers among them.
					setWallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
					setWallpaperIntent.setDataAndType(uri, "image/*");
					
					// The same type is also passed as a "mimeType" extra for handlers that read it
					// from there.
					setWallpaperIntent.putExtra("mimeType", "image/*");
					setWallpaperIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

					// choose which app to use for setting the wallpaper, override any default
					Intent intent = Intent.createChooser(setWallpaperIntent,
							getString(R.string.set_as_chooser_title));
					// The chooser is given NEW_TASK so the picked handler runs in its own task.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					
					getActivityTitleForAnalytics();
					
					try {
						startActivity(intent);
						return;
					} catch (ActivityNotFoundException e) {
						// there's no app chooser
						if (SetWallpaperHelper.hasFallbackHandler()) {
							SetWallpaperHelper.startFallback(this);
							return;
						}

						// set the wallpaper directly from the asset
						try {
							if (filePath != "") {
								try {
									// open the asset file
									wallpaperPending = true;
							        InputStream ins = getResources().getAssets().open(filePath);

							        WallpaperManager.getInstance(this).setStream(ins);

									getActivityTitleForAnalytics();
									return;
								} catch (IOException ex) {
									wallpaperPending = false;
									Toast errorToast = Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG);
									errorToast.show();
									return;
							    }
							}
							return;
						} catch (NullPointerException ex) {
							return;
						}
					}
				}
			}
		}
	}
	
	// ----------------------------------------------------------------------------
	// SWIPE (ViewPager.OnPageChangeListener methods)
	// ----------------------------------------------------------------------------
	
    /**
     * Scroll state changes are not handled
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    
    /**
     * Handles page scrolls
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    	// Updates caption state on the page at position and the one to its right, which is partly
    	// visible while dragging; a right neighbour past the end is ignored by applyFragmentState.
    	applyFragmentState(position, captionsVisible, false);
    	applyFragmentState(position + 1, captionsVisible, false);
    }
    
    /**
     * Handles page selection
     */
    @Override
    public void onPageSelected(int position) {
    	// reset the pager's pending state
    	pager.pendingState = null;
    	
    	// The settled page gets the current caption state without recreating its view.
    	applyFragmentState(position, captionsVisible, false);
    }
	
	// ----------------------------------------------------------------------------
	// Activity specific properties
	// ----------------------------------------------------------------------------
    
    @Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Photogallery_1580755450_203b87edeb_activity_title);
	}

    @Override
	protected String getActivityTypeForAnalytics() {
		return "Photo";
	}
    
	@Override
	protected boolean isDetailActivity() {
		return true;
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	/**
	 * Uses the pinned variants of the detail styles
	 * @return style resource id
	 */
	@Override
	protected int getDetailOverridesResId() {

		// Unpinned detail styles are swapped for their pinned counterparts; any other style passes
		// through unchanged.
		int resId = super.getDetailOverridesResId();

		// we'll handle two variations here
		if (resId == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
			resId = R.style.DetailOverrides_PinnedWithBackgroundImage;
		} else if (resId == R.style.DetailOverrides_UnpinnedNoImage) {
			resId = R.style.DetailOverrides_PinnedNoImage;
		}

		return resId;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.photo_main);
	}
	
	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}
	
	@Override
	protected boolean isParentReachable() {
		// Reachability is decided by the shared ParentChecker with the "material" argument.
		return activityHelper.isReachable(this, "material");
	}
	
    @Override
    public String[] getParentClassNamesArray() {
    	return getResources().getStringArray(R.array.activity_000_classes);
    }

	// ----------------------------------------------------------------------------
	// Activity lifecycle
	// ----------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // set the title
        setToolbarTitle(R.string.Photogallery_1580755450_203b87edeb_activity_title);
        
        // get the current captions display state
        captionsVisible = savedInstanceState != null ? savedInstanceState.getBoolean("CaptionState", true) : captionsDefault;
        
        // Fetched before the adapter exists because getItem passes it into every new fragment.
        adManager = CaptionSettings.from(this);
        
        // get receiver to detect setting wallpaper, to show message when it's set
        final IntentFilter iWallpaper = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Paired with the unregister in onDestroy; both use the same receiver field.
        registerReceiver(wallpaperReceiver, iWallpaper);
        
        // FragmentStatePagerAdapter keeps saved state for off-screen pages instead of whole
        // fragments.
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        
        // bind the ViewPager to its adapter
        pager = (PhotoViewPager) findViewById(R.id.pager);
        
        float edgeMargin = 16;
        // Converts 16dp to pixels for the current screen, so at a density of 2.0 the gap between
        // pages is 32 pixels.
        float pageMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeMargin, getResources().getDisplayMetrics());
        pager.setPageMargin((int)pageMarginPx);
        
        // bind pager events to this activity
        pager.setAdapter(pagerAdapter);
        // This activity receives the pager's callbacks through its a and b methods.
        pager.setOnPageChangeListener(this);
        
        if (useIntentIndex) {
	        // test for setting the position requested by intent
	        Intent myIntent = getIntent();
	        Bundle bundle = myIntent.getExtras();
	        int position = -1;
	        if (bundle != null) {
	        	// A missing extra or missing bundle leaves -1, which means staying on the first
	        	// page.
	        	position = bundle.getInt("index_position", -1);
	        }
	        
	        if (position != -1) {
	        	// Passing false jumps without the swipe animation, so the page opens directly on
	        	// the requested photo.
	        	pager.setCurrentItem(position, false); // navigate to position no animation
	        }
        }
        
        // Loads the content ad into contentAdLayout; onDelayedAdLoad repeats the same call later.
        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    	
    	// Runs after super.onDestroy; each activity instance registers exactly once in onCreate,
    	// so exactly one unregister matches it.
    	unregisterReceiver(wallpaperReceiver);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState) {
        // restore the captions display state
        if (savedState != null) {
        	// Reads the saved state before super runs, defaulting to true when the key is absent,
        	// matching the default onCreate uses.
        	captionsVisible = savedState.getBoolean("CaptionState", true);
        }
    	super.onRestoreInstanceState(savedState);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        // persist the current captions display state
        if (outState != null) {
        	// Stored under the same "CaptionState" key that onCreate and onRestoreInstanceState
        	// read back.
        	outState.putBoolean("CaptionState", captionsVisible);
        }
    }

    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// inflate the XML menu description to action bar
        getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);

        if (menu != null) {
        	// hide captions when not enabled
        	if (!captionsDefault) {
        		// Items are removed from the inflated menu rather than hidden, so they take no
        		// action bar space.
        		menu.removeItem(R.id.captions);
        	}

            // hide wallpaper when not enabled
        	if (!wallpaperEnabled) {
        		menu.removeItem(R.id.set_as_wallpaper);
        	}
        }
        
        // show share option
        if (shareEnabled) {
	        // The share item is added in code with id R.id.share, which onOptionsItemSelected
	        // matches.
	        MenuItem shareItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
	        if (shareItem != null) {
	        	shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	        	if (shareItem != null) {
	        		shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	        		// The share icon is set in code because this item is not part of the inflated
	        		// menu.
	        		shareItem.setIcon(R.drawable.ic_share_black_24dp);
	        	}
	        }
        }
        
        // Do the default
        return super.onCreateOptionsMenu(menu);
    }
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	switch (item.getItemId()) {
	    	case R.id.captions:
	    		int index;
	    		// The flag flips before any fragment is touched so every update below sees the new
	    		// value.
	    		captionsVisible = !captionsVisible;
	    		
	    		// recreate this page view
	    		index = pager.getCurrentItem();
	    		// Only the visible page is recreated so its caption change appears at once.
	    		applyFragmentState(index, captionsVisible, true);
	    		
	    		// other view states don't need recreation
	    		for (int i = 0; i < pagerAdapter.getCount(); i++) {
	    			Fragment fragment = null;
	    			// Positions never instantiated have no entry, and cleared or collected
	    			// references return null, so such pages are skipped; they get the current
	    			// state from getItem when created.
	    			WeakReference<Fragment> ref = pagerAdapter.fragmentCache.get(i);
	    			if (ref != null) {
	    				fragment = ref.get();
	    			}
	    			PhotoViewerFragment pvf = (PhotoViewerFragment) fragment;
	    			if (i != index && pvf != null) {
	    		    	pvf.setCaptionVisible(captionsVisible, false);
	    			}
	    		}
	    		return true;
	    		
	    	case R.id.set_as_wallpaper:
	    		// Ends either in an immediate wallpaper set or in a pending permission request.
	    		setWallpaperWithPermission();
	    		return true;
	    	case R.id.share:
	    		startActivity(createShareChooser(pager.getCurrentItem()));
	            return true;
	    	default:
	    		return super.onOptionsItemSelected(item);
    	}
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Retrieve the id of the selected menu item and act accordingly
    	int index = pager.getCurrentItem();
    	// Group ids match those added in onCreateContextMenu: 1 for wallpaper, 3 for share; group
    	// 2 is consumed with no action.
    	if (index != -1) {
	    	switch (item.getGroupId()) {
	    		case 1: // Wallpaper option 
	    			if (wallpaperEnabled) {
	    				setWallpaperWithPermission();
	    			}
	                return true;
	    		case 2:
	                return true;
	            case 3: // Share option
	            	if (shareEnabled) {
	            		Intent sendIntent = createShareChooser(index);
	            		if (sendIntent != null) {
	            			startActivity(sendIntent);
	            		}
	            	}
	            	return true;
	            default: // Else, follow callers default context menu callbacks 
	                return super.onContextItemSelected(item);
	    	}
    	}
    	return super.onContextItemSelected(item);	
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        // Items are grouped by action with item id 0, so onContextItemSelected tells them apart
        // only by group id.
        if (wallpaperEnabled) {
        	menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }
        if (shareEnabled) {
        	menu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }
    
    @Override
    public void onDelayedAdLoad() {
    	super.onDelayedAdLoad();

    	// Same placement and container as onCreate, so a delayed load fills the same slot.
    	AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }
    
    // ############################################################################
    // ### Pager adapter implementation for an ordered paged list of photos
    // ############################################################################
    /**
     * This pager adapter is specialized version of FragmentStatePagerAdapter which instantiates a PhotoViewerFragment for each item.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    	/**
    	 * Maps page position to a weak reference so this map never keeps a destroyed fragment
    	 * alive.
    	 */
    	Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<Integer, WeakReference<Fragment>>();

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() { 									// required by FragmentStatePagerAdapter
            // Page count is the length of the photo_files array; the title and caption arrays are
            // indexed by the same position, so they need at least as many entries.
            return getResources().getStringArray(R.array.Photogallery_1580755450_203b87edeb_photo_files).length;
        }
        
        @Override
        public Fragment getItem(int position) { 							// required by FragmentStatePagerAdapter
            Resources r = getResources();
            if (r!= null) {
            	String[] photoPath = r.getStringArray(R.array.Photogallery_1580755450_203b87edeb_photo_files);
            	String[] photoTitle = r.getStringArray(R.array.Photogallery_1580755450_203b87edeb_photo_titles);
            	String[] photoCaption = r.getStringArray(R.array.Photogallery_1580755450_203b87edeb_photo_captions);
            	
	            if (photoPath != null && photoTitle != null && photoCaption != null) {

	            	// Each fragment receives the path, title, caption, the caption state at
	            	// creation time and the settings store.
	            	return PhotoViewerFragment.newInstance("Photogallery_1580755450_203b87edeb/gallery_19/" + photoPath[position], 
	                		photoTitle[position], 
	                		photoCaption[position], 
	                		captionsVisible, 
	                		adManager);
	            }
            }
            
            // Returns null when the resources or any of the three arrays are unavailable.
            return null;
        }
        
        /**
         * Keeps a weak reference to each instantiated fragment.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
			Object obj = super.instantiateItem(container, position);
        	if (obj != null) {
        		PhotoViewerFragment pvf = (PhotoViewerFragment) obj;
        		WeakReference<Fragment> ref = fragmentCache.get(position);
        		if (ref != null) {
        			// Clears the old reference before replacing it so only the latest fragment for
        			// a position is reachable from the map.
        			ref.clear();
        		}
        		fragmentCache.put(position, new WeakReference<Fragment>(pvf));
        	}
        	return obj;
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        	super.destroyItem(container, position, object);
        	WeakReference<Fragment> ref = fragmentCache.get(position);
        	// The entry stays in the map with an empty referent, which readers treat the same as a
        	// missing entry.
        	if (ref != null) {
        		ref.clear();
        	}
        }
    }
    // ############################################################################
    
    // ----------------------------------------------------------------------------
    // ## Wallpaper message receiver
    // ----------------------------------------------------------------------------
    final class SetWallpaperReceiver extends BroadcastReceiver {
    	@Override
    	public void onReceive(Context context, Intent intent) {
	        // Only changes this activity started through the direct stream show the toast; the
	        // flag is then reset for the next one.
	        if (wallpaperPending) {
	    		Toast successToast = Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG);
	    		successToast.show();
	    		wallpaperPending = false;
	        }
    	}
    }
    // ----------------------------------------------------------------------------
    
    /**
     * Handler for requested runtime permissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        switch (requestCode) {
        	// Handles the code 2 requested by setWallpaperWithPermission; an empty result array
        	// means the request was cancelled.
        	case 2:
                // If request is cancelled, the results array is empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                	// permission was granted
                	setWallpaper(pager.getCurrentItem());
                }
                return;
            default:
                // All other request codes are handed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
