/*
 * Drives the full-screen photo viewer under Robolectric. Each test opens it as a tap from the home
 * list would, then checks swiping, favouriting, deleting to the bin, the option menu, a drive
 * upload and sharing. openFromHome runs first in every test: it writes three solid-colour PNGs,
 * fills the static lists in ClubUtil and launches the activity on the tapped index, and the files
 * list then maps an index back to the file written for it. After each click the tests run the main
 * looper, so posted work finishes before results are read from disk, the database or Robolectric's
 * shadows.
 */
package com.brilevia.gallery.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Gallery.PreviewMenuHandler;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubImagesVideoFragment;
import com.brilevia.gallery.fragment.MoreScreenTest;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClubPreviewImagesTest {
    /**
     * One colour per photo, so a pixel read back tells which file a result came from; its length
     * fixes that each test opens on exactly three photos.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};
    /**
     * Filled by openFromHome in index order, so files.get(i) is the photo at pager position i and
     * the tapped argument indexes this list.
     */
    private final ArrayList<File> files = new ArrayList<>();

    /** Opens the viewer as a tap on the home does: the home's loader lists each photo with its date in
     *  path and its file in name, and the tap passes that file as "path". */
    private ClubPreviewImages openFromHome(int tapped) throws Exception {
        // The viewer is handed absolute paths, so the photos go under Robolectric's per-test
        // external storage; mkdirs simply returns false when the folder already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        ArrayList<ClubAllImage> items = new ArrayList<>();
        for (int colour : COLOURS) {
            // Naming by files.size() gives photo0 to photo2 on the single call each test makes,
            // which are the names the delete and share tests expect.
            File file = new File(dir, "photo" + files.size() + ".png");
            // 40 by 30 pixels, so the wallpaper test's pixel (20, 15) is the centre.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the colour read back later equals the one erased in.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            files.add(file);
            ClubAllImage item = new ClubAllImage();
            // The favourites test expects this label back as the stored row's name, while the file
            // path comes from item.name.
            item.path = "01 March 2026";
            item.name = file.getAbsolutePath();
            item.folder = "";
            items.add(item);
        }
        // The viewer's tasks (delete to the bin, wallpaper) run their background step in line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FileProvider keeps each authority's roots in a static cache; each test has new storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Clearing the cache makes FileProvider rebuild its roots from this test's storage
        // directories, so the share URI is not resolved against a folder from an earlier test.
        roots.setAccessible(true);
        ((Map) roots.get(null)).clear();
        // The list is static and outlives a test in the same JVM, so it is cleared before this
        // test's items go in.
        ClubUtil.syncedMediaList.clear();
        ClubUtil.syncedMediaList.addAll(items);
        // selectedImages gets its own list holding the same items, so removing from one list does
        // not change the other.
        ClubUtil.selectedImages = new ArrayList(items);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubPreviewImages.class)
                .putExtra("isFrom", "home").putExtra("path", items.get(tapped).name).putExtra("pos", tapped);
        // setup runs the activity through create, start and resume; the idle after it lets the
        // pager attach its fragments before any test reads them.
        ClubPreviewImages activity = Robolectric.buildActivity(ClubPreviewImages.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Also lets ButterKnife take the next click: it ignores clicks until the looper has run once. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shownPath(ClubPreviewImages activity) {
        // Reads the fragment cached for the pager's current page, so it reports what is actually
        // on screen rather than only the index that was asked for.
        return ((ClubImagesVideoFragment) activity.itemCache.get(activity.viewPager.getCurrentItem())).path;
    }

    @Test
    public void opensOnTheTappedPhotoAndSwipesToTheNext() throws Exception {
        ClubPreviewImages activity = openFromHome(1);
        // Tapping index 1 must open on the second file, not on the first page.
        assertEquals(files.get(1).getAbsolutePath(), shownPath(activity));

        // Setting the pager's page directly takes the place of a swipe gesture.
        activity.viewPager.setCurrentItem(2);
        idle();
        assertEquals(files.get(2).getAbsolutePath(), shownPath(activity));
    }

    @Test
    public void favouriteTogglesTheShownPhotoInTblFav() throws Exception {
        ClubPreviewImages activity = openFromHome(0);
        ClubDatabaseHelper db = new ClubDatabaseHelper(activity);

        // The first click adds the shown photo and the second removes it; the stored row holds the
        // file as path and the day label as name, the reverse of the ClubAllImage fields.
        activity.findViewById(R.id.imageFavIcon).performClick();
        idle();
        ArrayList favourites = db.getFavorites();
        assertEquals(1, favourites.size());
        assertEquals(files.get(0).getAbsolutePath(), ((ClubPath) favourites.get(0)).path);
        assertEquals("01 March 2026", ((ClubPath) favourites.get(0)).name);

        activity.findViewById(R.id.imageFavIcon).performClick();
        idle();
        assertFalse(db.isFavorite(files.get(0).getAbsolutePath()));
    }

    @Test
    public void deleteMovesThePhotoToTheBinAndTblTrash() throws Exception {
        ClubPreviewImages activity = openFromHome(1);
        // Delete asks first, and ShadowDialog hands back the confirmation that was just shown, so
        // the yes button can be clicked on it.
        activity.findViewById(R.id.action_delete).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.action_yes).performClick();
        idle();

        assertFalse(files.get(1).exists());
        // The photo is moved, not copied: the original is gone and a file of the same name now
        // sits in the bin folder under the app's external files directory.
        assertTrue(new File(activity.getExternalFilesDir(null), ".recycle_bin/photo1.png").exists());
        ArrayList trash = new ClubDatabaseHelper(activity).getTrash();
        assertEquals(1, trash.size());
        assertEquals(files.get(1).getAbsolutePath(), ((ClubPath) trash.get(0)).path);
    }

    @Test
    public void menuSetsTheWallpaperShowsTheDetailsAndRunsTheSlideshow() throws Exception {
        ClubPreviewImages activity = openFromHome(2);
        // Opening the option view first gives the handler its state; RoboMenuItem then lets each
        // menu choice be sent straight to onMenuItemClick without showing a popup.
        activity.findViewById(R.id.action_option).performClick();
        idle();
        PreviewMenuHandler menu = new PreviewMenuHandler(activity);

        menu.onMenuItemClick(new RoboMenuItem(R.id.action_viewph_wallpaper));
        idle();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Index 2 was filled blue, so a blue centre pixel proves the shown photo, and not another,
        // became the system wallpaper.
        assertEquals(Color.BLUE, wallpaper.getPixel(20, 15));

        menu.onMenuItemClick(new RoboMenuItem(R.id.action_viewph_info));
        Dialog details = ShadowDialog.getLatestDialog();
        // The expected text uses the same pattern and default locale as the details dialog, built
        // from the file's modification time, so it matches whatever time zone the JVM runs in.
        String date = new SimpleDateFormat("dd MMMM yyyy hh:mm:ss a", Locale.getDefault()).format(new Date(files.get(2).lastModified()));
        String where = ((TextView) details.findViewById(R.id.txtpath)).getText().toString();
        String what = ((TextView) details.findViewById(R.id.txtmp)).getText().toString();
        assertTrue(where, where.contains("DateTime : " + date));
        // The size is bytes divided by 1024 to two decimals; for example 2048 bytes gives "2.00
        // KB".
        assertTrue(what, what.contains("Size: " + new java.text.DecimalFormat("0.00").format(files.get(2).length() / 1024.0) + " KB"));

        menu.onMenuItemClick(new RoboMenuItem(R.id.action_slideshow));
        idle();
        // The slideshow hides the action bar and starts again at the first page, although photo 2
        // was shown when it began.
        assertEquals(View.GONE, activity.action_bar.getVisibility());
        assertEquals(0, activity.viewPager.getCurrentItem());
        // Advancing the looper clock by three seconds must move the pager exactly one page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void uploadToDriveWithTheAccountPickedThereSendsTheShownPhoto() throws Exception {
        ClubPreviewImages activity = openFromHome(1);
        // The MoreScreenTest helpers are used in order: online before the menu click, and the
        // account chosen after it.
        MoreScreenTest.goOnline(activity);
        new PreviewMenuHandler(activity).onMenuItemClick(new RoboMenuItem(R.id.action_viewph_drive));
        MoreScreenTest.pickAccount(activity);
        idle();

        File uploaded = new File(activity.getFilesDir(), "drive/PiksStudioGallery/" + files.get(1).getName());
        // A byte-for-byte match proves the shown photo (index 1) was the one uploaded; the copy
        // lands in the drive folder under the app's files directory, under the same name.
        assertArrayEquals(Files.readAllBytes(files.get(1).toPath()), Files.readAllBytes(uploaded.toPath()));
        assertEquals(activity.getString(R.string.successfully_save_in_drive), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsAChooserWithTheFileProviderUri() throws Exception {
        ClubPreviewImages activity = openFromHome(0);
        activity.findViewById(R.id.action_share).performClick();
        idle();

        // Share starts a chooser that wraps the send intent; the stream URI comes from
        // FileProvider's external root, so the part after the authority mirrors the file's place
        // under external storage.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.brilevia.gallery.provider/external/Pictures/photo0.png", uri.toString());
    }
}
