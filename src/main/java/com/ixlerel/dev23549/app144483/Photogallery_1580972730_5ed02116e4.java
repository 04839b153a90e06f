/*
 * Shows a swipeable gallery of images bundled in the app's assets, where each page's file name,
 * title and caption come from three string arrays indexed by the same position. A pager adapter
 * builds one viewer fragment per position and keeps weak references to the live ones, so the
 * caption toggle can reach pages that already exist. Sharing copies the current asset into private
 * storage and hands it out through a file provider. Setting a wallpaper first makes sure external
 * storage write permission is granted. It then exports the asset to the public Pictures folder,
 * resolves a media store Uri and offers a chooser, and if no app can take it, it writes the
 * wallpaper directly. Caption visibility is kept across recreation in the saved instance state
 * bundle.
 */
package com.ixlerel.dev23549.app144483;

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
import android.content.res.AssetManager;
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
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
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

/**
 * Photo gallery activity with the {@link PhotoViewPager}-based image viewer
 */
public class Photogallery_1580972730_5ed02116e4 extends AndromoActivity implements ViewPager.OnPageChangeListener {
    /**
     * One helper is shared by every instance of this activity; here it is used only by
     * isParentReachable.
     */
    private static AndromoActivity.ParentChecker activityHelper = new AndromoActivity.ParentChecker();
    /**
     * Bundle key for caption visibility, written in onSaveInstanceState and read back in both
     * onCreate and onRestoreInstanceState.
     */
    private static final String CAPTION_STATE = "CaptionState";
    /**
     * Created in onCreate; refreshFragmentAt and the caption toggle assume it is already set.
     */
    PhotoPagerAdapter pagerAdapter;

    /**
     * Read by the rationale dialog's listener when the user confirms; it is set to 2, matching the
     * literal used for the direct request and the case handled in onRequestPermissionsResult.
     */
    private int permissionRequestCode;
    int lastPosition = -1;
    /**
     * Stays false in the shown code, so onCreate skips reading a starting index from the launch
     * intent.
     */
    private boolean restoreIndex = false;
    /**
     * Evaluated once when the instance is constructed; it hides the wallpaper menu items and
     * guards every wallpaper path.
     */
    private boolean wallpaperSupported = !IntentHelper.isWallpaperDisabled();
    private boolean shareSupported = true;
    private boolean captionsEnabledByDefault = false;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private final BroadcastReceiver wallpaperChangeReceiver = new WallpaperReceiver();
    /**
     * Set just before a direct WallpaperManager write and cleared on failure or when the change
     * broadcast arrives, so the success toast belongs to a change this activity started.
     */
    private boolean wallpaperPending = false;
    /**
     * Only the starting value; onCreate overwrites it from the saved bundle or from
     * captionsEnabledByDefault.
     */
    private boolean captionsVisible = captionsEnabledByDefault;
    /**
     * Built in onCreate and passed to every fragment created by getItem; it is null until then.
     */
    private CaptionSettings settingsHelper = null;
    PhotoViewPager viewPager;

    /**
     * Receives every wallpaper-changed broadcast while registered, but toasts only when
     * wallpaperPending is set, then clears the flag so later changes made elsewhere stay silent.
     */
    final class WallpaperReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    private Uri exportPhoto(int pos, boolean asWallpaper) {
        String fileName = getPhotoPath(pos);
        Uri exportedFileUri = null;
        File file = null;
        if (fileName != "") {
            Uri uri = Uri.parse(fileName);
            if (uri != null) {
                String name = uri.getLastPathSegment();
                // The extension is taken from the last dot of the last path segment, e.g.
                // ".../gallery_22/pic.png" gives name "pic.png" and ext ".png".
                String ext = name.substring(name.lastIndexOf("."));
                // For a wallpaper the base name is replaced but the extension is kept, so
                // "pic.png" becomes "wallpaper.png", or "wallpaper1.png" if that name is taken.
                if (asWallpaper) {
                    if (name != null && !"".equals(name)) {
                        ext = name.substring(name.lastIndexOf("."));
                        name = "wallpaper";
                    } else {
                        name = "wallpaper";
                        ext = ".jpg";
                    }
                } else {
                    if (name != null && !"".equals(name)) {
                    } else {
                        name = "image";
                        ext = ".jpg";
                    }
                }
                File dirFile;
                // API 8 and later ask the platform for the public Pictures directory, while older
                // builds assemble the same path under external storage by hand.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    dirFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            File.separator + "Mathematics and Statistics Formula For University & School");
                } else {
                    dirFile = new File(Environment.getExternalStorageDirectory() + File.separator +
                            "Pictures" + File.separator + "Mathematics and Statistics Formula For University & School");
                }
                // Creates the folder tree on the first export so the copy has a place to go.
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                String dirName = dirFile.getAbsolutePath();
                String exportPath = null;
                if (dirName != null) {
                    exportPath = uniqueFileName(dirName, name, ext);
                }
                if (exportPath != null) {
                    exportedFileUri = Uri.parse(exportPath);
                    if (exportedFileUri != null) {
                        file = new File(exportedFileUri.getPath());
                    }
                }
                // file is null only when no export path could be built, in which case nothing is
                // copied.
                if (file != null) {
                    try {
                        AssetManager am = getResources().getAssets();
                        AssetFileDescriptor afd = am.openFd(fileName);
                        copyAssetToFile(afd, file);
                        // The scan broadcast lets gallery apps list the new file.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, exportedFileUri));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return exportedFileUri;
    }

    /**
     * Finds the media store row whose DATA column equals the file's absolute path and builds a
     * content Uri from its _ID, e.g. id 42 becomes EXTERNAL_CONTENT_URI with "/42" appended. If
     * there is no row but the file exists, it inserts a row holding only the path and returns the
     * Uri the resolver gives back. It returns null when neither is possible.
     */
    private static Uri getMediaStoreUri(final Context context, final File imageFile) {
        final String filePath = imageFile.getAbsolutePath();
        final Cursor cursor = context
                .getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID},
                        MediaStore.Images.Media.DATA + "=? ",
                        new String[]{filePath},
                        null
                );
        if (cursor != null && cursor.moveToFirst()) {
            final int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            final Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            return Uri.withAppendedPath(baseUri, String.valueOf(id));
        }
        if (cursor != null) {
            cursor.close();
        }
        if (imageFile.exists()) {
            final ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context
                    .getContentResolver()
                    .insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            );
        } else {
            return null;
        }
    }

    private static String uniqueFileName(String dirName, String name, String ext) {
        String fileName = name + ext;
        File file = new File(dirName, fileName);
        int counter = 0;
        while (file.exists()) {
            fileName = name + ++counter + ext;
            file = new File(dirName, fileName);
        }
        return "file://" + dirName + File.separator + fileName;
    }

    /**
     * Streams the asset into the target file through an 8 KB buffer. Read or write errors are
     * logged and rethrown to the caller, and the finally block closes whichever streams were
     * opened.
     */
    private static void copyAssetToFile(AssetFileDescriptor afd, File targetFile) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            byte[] buffer = new byte[8192];
            in = new BufferedInputStream(afd.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(targetFile));
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * The FragmentStatePagerAdapter base creates and destroys page fragments as the user swipes.
     * fragmentCache maps each position to a weak reference to the newest fragment made for it, so
     * other code can reach live pages without keeping destroyed ones alive.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Keys are never removed; a destroyed or collected page leaves an entry whose get()
         * returns null.
         */
        Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<>();

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // The reference is cleared rather than removed, so later lookups for this position see
            // null instead of a stale fragment.
            WeakReference<Fragment> ref = fragmentCache.get(position);
            if (ref != null) {
                ref.clear();
            }
        }

        @Override
        public final int getCount() {
            // The page count is the length of the file name array; the title and caption arrays
            // must be at least as long, because getItem reads all three with the same index.
            return getResources().
                    getStringArray(
                            R.array.Photogallery_1580972730_5ed02116e4_photo_files).length;
        }

        @Override
        public final Fragment getItem(int i) {
            Fragment fragment = null;
            Resources res = getResources();
            if (res != null) {
                String[] fileNames = res.getStringArray(R.array.Photogallery_1580972730_5ed02116e4_photo_files);
                String[] titles = res.getStringArray(R.array.Photogallery_1580972730_5ed02116e4_photo_titles);
                String[] captions = res.getStringArray(R.array.Photogallery_1580972730_5ed02116e4_photo_captions);
                if(fileNames != null && titles != null && captions != null) {
                    // Uses the same asset path prefix as getPhotoPath, so the fragment loads the
                    // file that share and wallpaper export for this position. The caption flag
                    // passed here lets new pages match the current toggle.
                    fragment = PhotoViewerFragment.newInstance(
                            "Photogallery_1580972730_5ed02116e4" + "/" + "gallery_22" + "/" + fileNames[i],
                            titles[i],
                            captions[i],
                            captionsVisible,
                            settingsHelper);
                }
            }
            return fragment;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // The base class returns the fragment it already holds for this position, or calls
            // getItem to make one.
            Object object = super.instantiateItem(container, position);
            if (object != null) {
                // The cast holds because getItem only ever creates PhotoViewerFragment pages.
                PhotoViewerFragment fragment = (PhotoViewerFragment) object;
                WeakReference<Fragment> ref = fragmentCache.get(position);
                if (ref != null) {
                    ref.clear();
                }
                // Replaces any earlier reference, so the cache tracks the instance now attached to
                // the pager.
                ref = new WeakReference<>(fragment);
                fragmentCache.put(position, ref);
            }
            return object;
        }
    }

    /**
     * If write permission to external storage is already granted, it sets the current page as
     * wallpaper at once. Otherwise it requests the permission, after showing a rationale dialog
     * when the platform asks for one, and onRequestPermissionsResult continues the flow once
     * permission is granted.
     */
    private void applyWallpaperWithPermission() {
        permissionRequestCode = 2;
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // show the permission rationale then request the permission upon positive response
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // Only the positive button requests the permission; any other choice ends
                        // the flow with nothing set.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            ActivityCompat.requestPermissions(Photogallery_1580972730_5ed02116e4.this,
                                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    permissionRequestCode);
                        }
                    }
                };
                showPermissionRationale(
                        getString(R.string.file_save_permission_request),
                        onClickListener
                );
            } else {
                // The literal 2 must match permissionRequestCode and the case in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this,
                        new String[]{ android.Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        2);
            }
        } else {
            setWallpaper(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 2 is handled here; every other code goes to the superclass.
        switch (requestCode) {
            case 2: {
                // if request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses the page shown when the result arrives, which may differ from the page
                    // shown when the request was made.
                    setWallpaper(viewPager.getCurrentItem());
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void showPermissionRationale(String alert, DialogInterface.OnClickListener onClickListener) {
        // The one listener from applyWallpaperWithPermission is passed to both builder calls, and
        // it checks the button id itself.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(alert)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .setNegativeButton(android.R.string.cancel, onClickListener)
                .create()
                .show();
    }

    /**
     * Positions outside 0..count-1 are ignored, e.g. position+1 on the last page. instantiateItem
     * returns the existing fragment or creates one, and it also refreshes that position's weak
     * cache entry.
     */
    private void refreshFragmentAt(int position, boolean withCaptions, boolean animate) {
        if (position >= 0 && position < pagerAdapter.getCount()) {
            PhotoViewerFragment fragment = (PhotoViewerFragment)pagerAdapter.instantiateItem(viewPager, position);
            if (fragment != null) {
                fragment.setCaptionVisible(withCaptions, animate);
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        refreshFragmentAt(position, captionsVisible, false);
        refreshFragmentAt(position + 1, captionsVisible, false);
    }

    @Override
    public final void onPageSelected(int position) {
        viewPager.pendingState = null;
        // Re-applies the current caption state to the page at position without animation.
        refreshFragmentAt(position, captionsVisible, false);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Copies the asset into the app's private files directory under a millisecond timestamp name
     * that keeps the original extension, e.g. "<millis>.png". It exposes the copy through the file
     * provider whose authority is the package name plus ".provider" and attaches it as
     * EXTRA_STREAM. It returns null when sharing is off, pos has no asset, or any step throws.
     */
    private Intent buildShareIntent(int pos) {
        Intent intent = null;
        if (shareSupported) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            String fileName = getPhotoPath(pos);
            if (fileName != "") {
                String ext = fileName.substring(fileName.lastIndexOf("."));
                // A new timestamp for each share keeps successive copies from replacing one
                // another.
                String timestamp = String.valueOf(System.currentTimeMillis());
                String tempFileName = timestamp + ext;
                final File outputFile = new File(getFilesDir(), tempFileName);
                try {
                    InputStream is = getAssets().open(fileName);
                    byte[] buffer = new byte[1024];
                    int len;
                    FileOutputStream fout = new FileOutputStream(outputFile);
                    while ((len = is.read(buffer, 0, 1024)) > 0) {
                        fout.write(buffer, 0, len);
                    }
                    fout.close();
                    is.close();
                    Uri fileUri = FileProviderWrapper.getUriForFile(getApplicationContext(),
                            getPackageName() + ".provider", outputFile);
                    // The read grant lets the receiving app open the provider Uri without any
                    // storage permission.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                } catch (Exception ex) {
                    intent = null;
                }
            } else {
                intent = null;
            }
        }
        return intent;
    }

    /**
     * Wraps the share intent in a titled chooser, or returns null when no share intent could be
     * built.
     */
    private Intent createShareChooser(int pos) {
        Intent chooser = null;
        if (shareSupported) {
            Intent intent = buildShareIntent(pos);
            if (intent != null) {
                chooser = Intent.createChooser(intent, getString(R.string.share_using));
            }
        }
        return chooser;
    }

    private String getPhotoPath(int i) {
        String fileName = "";
        String[] fileNames = getResources().getStringArray(R.array.Photogallery_1580972730_5ed02116e4_photo_files);
        if (i >= 0 && i < fileNames.length) {
            if(fileNames[i] != "") {
                fileName = "Photogallery_1580972730_5ed02116e4" + "/" + "gallery_22" + "/" + fileNames[i];
            }
        }
        return fileName;
    }

    /**
     * Exports the asset and resolves a media store content Uri for it, then offers it through an
     * ACTION_ATTACH_DATA chooser. If no activity can handle the chooser, it hands off to
     * SetWallpaperHelper's fallback when there is one; otherwise it writes the asset stream
     * straight to WallpaperManager.
     */
    private void setAsWallpaperViaChooser(int pos) {
        if (wallpaperSupported) {
            String fileName = getPhotoPath(pos);
            if (fileName != "") {
                // wallpaperSupported is true inside this branch, so the export is named
                // "wallpaper" plus the asset's extension.
                Uri data = exportPhoto(pos, wallpaperSupported);

                final File file = new File(data.getPath());
                Uri contentUri = getMediaStoreUri(this, file);
                // Without a content Uri the method ends quietly, with no chooser and no message.
                if(contentUri != null) {
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(contentUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    // The grants let the app the user picks read the media store item it receives.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Intent chooserIntent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    // Starts the chooser in a new task.
                    chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    getActivityTitleForAnalytics();

                    try {
                        startActivity(chooserIntent);
                    } catch (ActivityNotFoundException anfex) {
                        if (SetWallpaperHelper.hasFallbackHandler()) {
                            SetWallpaperHelper.startFallback(this);
                            return;
                        } else {
                            try {
                                if (fileName != "") {
                                    try {
                                        // Set before setStream so the WALLPAPER_CHANGED broadcast
                                        // this write causes triggers the success toast.
                                        wallpaperPending = true;
                                        InputStream fis = getResources().getAssets().open(fileName);
                                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                                        wallpaperManager.setStream(fis);
                                        fis.close();
                                        getActivityTitleForAnalytics();
                                    } catch (IOException ioe) {
                                        wallpaperPending = false;
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (NullPointerException npe) {
                                // ignored
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the chooser flow on API 9 and later, or when SetWallpaperHelper reports chooser
     * support. Otherwise it streams the asset directly into WallpaperManager and shows a failure
     * toast if the asset cannot be opened.
     */
    private void setWallpaper(int pos) {
        if (wallpaperSupported) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || SetWallpaperHelper.isChooserSupported()) {
                setAsWallpaperViaChooser(pos);
            } else {
                String fileName = getPhotoPath(pos);
                if (fileName != "") {
                    try {
                        wallpaperPending = true;
                        InputStream fis = getResources().getAssets().open(fileName);
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                        wallpaperManager.setStream(fis);
                        fis.close();
                        getActivityTitleForAnalytics();
                    } catch (IOException ioe) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Removes the captions item unless captions are on by default, and removes the wallpaper item
     * when wallpapers are disabled. The share item is added in code with a share icon and is
     * always shown as an action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.photo_viewer_options_menu, menu);

        if (menu != null) {
            if (!captionsEnabledByDefault) {
                menu.removeItem(R.id.captions);
            }
            if (!wallpaperSupported) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }

        if (shareSupported) {
            MenuItem shareMenuItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
            if (shareMenuItem != null) {
                shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                if (shareMenuItem != null) {
                    shareMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    shareMenuItem.setIcon(R.drawable.ic_share_black_24dp);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The group id tells the items apart: 1 is wallpaper and 3 is share. Every item id is 0,
        // which is why onContextItemSelected switches on the group.
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        if (wallpaperSupported) {
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }
        if (shareSupported) {
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int pos = viewPager.getCurrentItem();
        // Dispatches on group id for the current page; any group not listed, or no current page,
        // goes to the superclass.
        if (pos != -1) {
            switch (item.getGroupId()) {
                case 1:
                    if (wallpaperSupported) {
                        applyWallpaperWithPermission();
                    }
                    return true;
                // Group 2 is consumed with no action.
                case 2:
                    return true;
                case 3:
                    if (shareSupported) {
                        Intent shareChooser = createShareChooser(pos);
                        if (shareChooser != null) {
                            startActivity(shareChooser);
                        }
                    }
                    return true;
                default:
                    return super.onContextItemSelected(item);
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;

        switch (item.getItemId()) {
            case R.id.share:
                // Shares whatever page is showing when the item is tapped; nothing starts when
                // the share copy could not be made.
                Intent shareChooser = createShareChooser(this.viewPager.getCurrentItem());
                if (shareChooser != null) {
                    startActivity(shareChooser);
                }
                break;
            case R.id.set_as_wallpaper:
                applyWallpaperWithPermission();
                break;
            case R.id.captions:
                // Flips the flag, animates the change on the visible page, then applies it without
                // animation to every other fragment still held in the weak cache. Pages created
                // later pick up the new value from getItem.
                captionsVisible = !captionsVisible;
                final int currentPosition = this.viewPager.getCurrentItem();
                PhotoViewerFragment fragment;
                refreshFragmentAt(currentPosition, captionsVisible, true);
                for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                    Fragment cached = null;
                    // A cleared or collected reference gives null, and that position is skipped.
                    WeakReference<Fragment> ref = this.pagerAdapter.fragmentCache.get(i);
                    if (ref != null) {
                        cached = ref.get();
                    }
                    fragment = (PhotoViewerFragment) cached;
                    if (i != currentPosition && fragment != null) {
                        fragment.setCaptionVisible(captionsVisible, false);
                    }
                }
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A bundle without the key turns captions on, which is the same default onCreate uses.
            captionsVisible = savedInstanceState.getBoolean(CAPTION_STATE, true);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Saves the toggle so a recreated activity restores it.
            savedInstanceState.putBoolean(CAPTION_STATE, captionsVisible);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.Photogallery_1580972730_5ed02116e4_activity_title);

        // A recreated activity reads the saved flag, defaulting to true when the key is missing. A
        // fresh start uses captionsEnabledByDefault.
        captionsVisible = savedInstanceState != null ? savedInstanceState.getBoolean(CAPTION_STATE, true) : captionsEnabledByDefault;

        // Must run before the adapter is attached, because getItem passes settingsHelper into each
        // fragment.
        settingsHelper = CaptionSettings.from(this);

        // dynamic wallpaper change receiver
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(wallpaperChangeReceiver, filter);

        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());

        this.viewPager = (PhotoViewPager) findViewById(R.id.pager);
        // set a page margin
        final int pageMargin = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        this.viewPager.setPageMargin(pageMargin);

        this.viewPager.setAdapter(pagerAdapter);
        // Page changes now call back into this activity, which keeps the caption state of
        // neighbouring pages in step.
        this.viewPager.setOnPageChangeListener(this);

        if(restoreIndex) {

            int currentIndex = -1;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // When the "index_position" extra is absent, -1 leaves the pager on its first
                // page.
                currentIndex = extras.getInt("index_position", -1);
            }

            if(currentIndex != -1) {
                this.viewPager.setCurrentItem(currentIndex, false);
            }
        }

        // Loads the content ad into contentAdLayout; onDelayedAdLoad repeats the same call.
        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected int getDetailOverridesResId() {
        int defaultStyle = super.getDetailOverridesResId();
        // Switches the unpinned detail styles to their pinned versions and returns any other style
        // unchanged.
        if (defaultStyle == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            defaultStyle = R.style.DetailOverrides_PinnedWithBackgroundImage;
        } else if (defaultStyle == R.style.DetailOverrides_UnpinnedNoImage) {
            defaultStyle = R.style.DetailOverrides_PinnedNoImage;
        }
        return defaultStyle;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void setContentView() {
        this.setContentView(R.layout.photo_main);
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        AdLoader.loadAd(this, (LinearLayout) findViewById(R.id.contentAdLayout), AdConfig.CONTENT);
    }

    @Override
    public void onPause() {
        super.onPause();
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
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate.
        unregisterReceiver(wallpaperChangeReceiver);
    }

    @Override
    public String[] getParentClassNamesArray() {
        // The parent class names come from a string array resource.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isParentReachable() {
        // Delegates to the shared static helper, passing "material".
        return activityHelper.isReachable(this, "material");
    }

    @Override
    protected boolean isDetailActivity() { return true; }

    @Override
    protected String getActivityTypeForAnalytics() {
        // Fixed type label reported for this screen.
        return "Photo";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Photogallery_1580972730_5ed02116e4_activity_title);
    }
}
