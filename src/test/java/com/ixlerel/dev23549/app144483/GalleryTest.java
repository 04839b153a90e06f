package com.ixlerel.dev23549.app144483;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the two photo galleries, each reached from the home page's link. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    static final String GALLERY = "Photogallery_1580972730_5ed02116e4";
    static final String CONTENT = "Photogallery_1580755450_203b87edeb_Content";
    /**
     * The permission the wallpaper tap asks for before exporting the photo.
     */
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private final Application app = RuntimeEnvironment.getApplication();

    /** The host's media store, which Robolectric lacks: it indexes what is inserted. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Paths in insert order; a path's id is its position plus one.
         */
        final java.util.List<String> paths = new java.util.ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID});
            // Looks up args[0] and answers the id insert gave it, e.g. the first inserted path
            // finds id 1; an unknown path yields an empty cursor.
            if (paths.contains(args[0])) {
                cursor.addRow(new Object[] {paths.indexOf(args[0]) + 1});
            }
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            // Ids start at 1, the list size right after adding, so the first export's Uri ends in
            // /1 as the chooser test expects.
            return ContentUris.withAppendedId(uri, paths.size());
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    }

    private static ActivityController<Activity> open(String gallery, int index) throws Exception {
        Activity home = LaunchApp.launch();
        android.webkit.WebView homeView = home.findViewById(R.id.webView1);
        shadowOf(homeView).getWebViewClient().shouldOverrideUrlLoading(homeView, "andromo://" + gallery);
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (index >= 0) {
            intent.putExtra("index_position", index);
        }
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Idles the main looper so work posted during setup has run before the test reads the
        // pager.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static PhotoViewPager pager(Activity activity) {
        return activity.findViewById(R.id.pager);
    }

    /** The view of the page the pager shows. */
    private static View shown(Activity activity) {
        PhotoViewPager pager = pager(activity);
        int left = pager.getScrollX();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == left) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + left);
    }

    private static String shownTitle(Activity activity) {
        return ((TextView) shown(activity).findViewById(R.id.title)).getText().toString();
    }

    /**
     * Down, a move to the midpoint and up, 20 ms apart at y 100: 300 to 50 drags left toward the
     * next page, 50 to 300 back to the previous one; idling afterwards lets the pager settle.
     */
    private static void swipe(View pager, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Raw asset bytes, the reference for what share and wallpaper hand out.
     */
    private static byte[] asset(String path) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void galleryShowsPhotosSideBySideAndSwipes() throws Exception {
        Activity activity = open(GALLERY, -1).get();
        assertEquals("Photo Gallery 1", activity.getActionBar().getTitle());
        assertEquals("Gallery 1 photo 1", shownTitle(activity));
        assertEquals(View.GONE, shown(activity).findViewById(R.id.caption).getVisibility());
        PhotoViewPager pager = pager(activity);
        // The 16 dp page margin in pixels, e.g. 16 at density 1 or 32 at density 2.
        int margin = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        // At item 0 only the shown page and its right neighbour exist; the neighbour starts one
        // pager width plus the margin to the right.
        assertEquals(2, pager.getChildCount());
        assertEquals(pager.getWidth() + margin, pager.getChildAt(1).getLeft());

        swipe(pager, 300, 50);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Gallery 1 photo 2", shownTitle(activity));
        swipe(pager, 300, 50);
        assertEquals("Gallery 1 photo 3", shownTitle(activity));
        // A third left swipe at the last photo stays on item 2.
        swipe(pager, 300, 50);
        assertEquals(2, pager.getCurrentItem());
        swipe(pager, 50, 300);
        assertEquals("Gallery 1 photo 2", shownTitle(activity));
    }

    @Test
    public void shareSendsAReadableContentUriOfThePhoto() throws Exception {
        Activity activity = open(GALLERY, -1).get();
        swipe(pager(activity), 300, 50);
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.share)));
        // Share wraps the ACTION_SEND in a chooser; the send intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        // Reading through the content resolver proves the Uri resolves to the bytes of photo 2,
        // the page swiped to.
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(asset(GALLERY + "/gallery_22/photo2.png"), in.readAllBytes());
        }
        File files = activity.getFilesDir();
        for (File copy : files.listFiles()) {
            copy.delete();
        }
        // With the files directory replaced by a plain file no copy can be written there; share
        // still reports the item handled but starts nothing.
        assertTrue(files.delete() && files.createNewFile());
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.share)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wallpaperAsksForStoragePermission() throws Exception {
        Activity activity = open(GALLERY, -1).get();
        shadowOf(app).denyPermissions(STORAGE);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        // With the permission denied, the tap requests it with request code 2; the started
        // activity is drained so the denied result can be shown to start nothing.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(2, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once a rationale is due, the tap first shows a dialog with the permission message, and
        // its positive button sends the request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.file_save_permission_request), shadowOf(rationale).getMessage().toString());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[] {STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity).getNextStartedActivity();

        // Registered before the grant because the export that follows records the file through
        // MediaStore.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        activity.onRequestPermissionsResult(2, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        // A grant goes straight on to the set-as chooser wrapping ACTION_ATTACH_DATA.
        assertEquals(Intent.ACTION_ATTACH_DATA,
                ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void wallpaperExportsThePhotoAndOffersTheChooserOrSetsItDirectly() throws Exception {
        Activity activity = open(GALLERY, -1).get();
        shadowOf(app).grantPermissions(STORAGE);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", attach.getType());
        // Id 1 because this is the first path inserted into MediaStoreProvider.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), attach.getData());
        // The export lands in a folder under the public Pictures directory and matches photo 1
        // byte for byte.
        File exported = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Mathematics and Statistics Formula For University & School/wallpaper.png");
        assertArrayEquals(asset(GALLERY + "/gallery_22/photo1.png"), Files.readAllBytes(exported.toPath()));

        // From here Robolectric's startActivity fails for intents no activity resolves, so the
        // second tap takes the direct path: a new wallpaper1.png beside the first file, a bitmap
        // set on WallpaperManager, and a success toast once the wallpaper-changed broadcast
        // arrives.
        shadowOf(app).checkActivities(true);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        assertTrue(new File(exported.getParent(), "wallpaper1.png").exists());
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }

    private static Menu contextMenu(Activity activity) {
        // No long press is dispatched; the listener registered on the image is called directly to
        // fill a fresh menu.
        View image = shown(activity).findViewById(R.id.image);
        ContextMenu menu = new ContextMenuBuilder(activity);
        shadowOf(image).getOnCreateContextMenuListener().onCreateContextMenu(menu, image, null);
        return menu;
    }

    @Test
    public void longPressOffersWallpaperAndShare() throws Exception {
        Activity activity = open(GALLERY, -1).get();
        Menu menu = contextMenu(activity);
        // Exactly two items, wallpaper before share; selecting share takes the same chooser path
        // as the options item.
        assertEquals(2, menu.size());
        assertEquals(activity.getString(R.string.photo_context_menu_wallpaper), menu.getItem(0).getTitle().toString());
        MenuItem share = menu.getItem(1);
        assertEquals(activity.getString(R.string.photo_context_menu_share), share.getTitle().toString());
        assertTrue(activity.onContextItemSelected(share));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
    }

    @Test
    public void captionStateSurvivesRecreation() throws Exception {
        ActivityController<Activity> controller = open(GALLERY, -1);
        Activity activity = controller.get();
        // The captions item is absent from the toolbar menu, yet onOptionsItemSelected still
        // handles its id.
        assertNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.captions));
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.captions)));
        assertEquals(View.VISIBLE, shown(activity).findViewById(R.id.caption).getVisibility());
        swipe(pager(activity), 300, 50);
        // Recreation after swiping to photo 2 must keep both the page and the caption flag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Activity recreated = controller.get();
        assertEquals("Gallery 1 photo 2", shownTitle(recreated));
        TextView caption = shown(recreated).findViewById(R.id.caption);
        assertEquals(View.VISIBLE, caption.getVisibility());
        assertEquals("Caption of gallery 1 photo 2", caption.getText().toString());
        PhotoViewPager pager = pager(recreated);
        // One page step is the pager width plus the 16 dp margin.
        int step = pager.getWidth() + Math.round(16 * recreated.getResources().getDisplayMetrics().density);
        java.util.Set<Integer> lefts = new java.util.HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            lefts.add(pager.getChildAt(i).getLeft());
        }
        // Restored at item 1, the pager holds that page and both neighbours at 0, step and 2 ×
        // step; e.g. a 480 px pager at density 1 gives 0, 496 and 992.
        assertEquals(3, pager.getChildCount());
        assertEquals(java.util.Set.of(0, step, 2 * step), lefts);
    }

    @Test
    public void contentGalleryOpensAtTheIndexWithoutShareOrWallpaper() throws Exception {
        // Index 2 comes from the index_position extra.
        Activity activity = open(CONTENT, 2).get();
        assertEquals("Photo Gallery 2", activity.getActionBar().getTitle());
        assertEquals(2, pager(activity).getCurrentItem());
        assertEquals("Gallery 2 photo 3", shownTitle(activity));
        // This gallery offers no toolbar items and no long-press items.
        assertEquals(0, ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().size());
        assertEquals(0, contextMenu(activity).size());
        swipe(pager(activity), 50, 300);
        assertEquals("Gallery 2 photo 2", shownTitle(activity));
        // Without the extra the content gallery starts at item 0.
        assertEquals(0, pager(open(CONTENT, -1).get()).getCurrentItem());
    }
}
