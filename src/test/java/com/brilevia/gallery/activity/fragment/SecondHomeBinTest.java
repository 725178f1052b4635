/*
 * Drives the second home screen under Robolectric against a fake media store and an emptied
 * default Realm. The tests check that deleted photos move into Realm-tracked recycle-bin files,
 * and that restore and empty reverse or finish that move. They also check that a favourite reaches
 * the Favourites page, and that both album adapters order albums by name, date and size either
 * way. grant() resets shared state before each test, start() builds the home and switches to the
 * Photos tab, and openBin() reaches the bin through the More tab. Background work is awaited with
 * waitFor, which idles the main looper and re-polls a condition, often a count on this test's
 * Realm, for up to twenty seconds.
 */
package com.brilevia.gallery.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.MediaStoreProvider;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeActivity;
import com.brilevia.gallery.root.adaptor.ClubAlbumsAdapter;
import com.brilevia.gallery.root.adaptor.FolderAlbumsClubAdapter;
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData;
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData;
import com.brilevia.gallery.root.app_media.UsualPhotosVideosKt;
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener;
import com.brilevia.gallery.root.database.db_api.RecycleBinApiKt;
import com.brilevia.gallery.root.database.schema.SchemaFavourite;
import com.brilevia.gallery.root.database.schema.SchemaRecycleBin;

import com.squareup.picasso.PicassoProvider;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/** The second home's recycle bin and favourites, kept in Realm, and the orders its album sort gives. */
@RunWith(RobolectricTestRunner.class)
public class SecondHomeBinTest {
    /**
     * Set only by start(); the album sort test never calls start(), so the field stays null there.
     */
    private ClubHomeActivity home;
    /**
     * Opened on the test thread in grant(), so the conditions passed to waitFor can query bin and
     * favourite rows on that same thread.
     */
    private Realm realm;

    @Before
    public void grant() {
        // Installed before any test adds media or builds the activity, so the home's scan reads
        // the images a test has just added.
        MediaStoreProvider.install();
        // Android creates the declared providers at start; Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.brilevia.gallery.com.squareup.picasso");
        // Both the legacy storage pair and the media-specific pair are granted before the activity
        // exists, so the scan is not held back by whichever permission the code checks.
        shadowOf(ClubGalleryApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The scanned photo list is static and outlives one test; emptying it makes
        // getPhotos().get(0) refer only to this test's images.
        UsualPhotosVideosKt.setPhotos(new ArrayList<>());
        realm = Realm.getDefaultInstance();
        // Removes every bin and favourite row left by earlier tests, so checks such as count() ==
        // 1 start from zero.
        realm.executeTransaction(Realm::deleteAll);
    }

    private void start() {
        // setup() runs create, start and resume; the idle that follows runs the work those steps
        // posted.
        home = Robolectric.buildActivity(ClubHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The scan ends after the first page is up; Photos shows what it found.
        home.findViewById(R.id.navigation_photos).performClick();
        // Lets the tab switch commit before tests read getCurrentFragment().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** More -> Recycle bin. */
    private TrashRecycleBinClubClub openBin() {
        // Each click is followed by an idle so its fragment transaction has committed before the
        // next view is looked up; the cast fails if the bin is not the current page.
        home.findViewById(R.id.navigation_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.actionRecycleBin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TrashRecycleBinClubClub) home.getCurrentFragment();
    }

    private void clickYes() {
        // Acts on whichever dialog opened last, so callers must click the action that opens the
        // confirmation immediately before.
        ShadowDialog.getLatestDialog().findViewById(R.id.actionYes).performClick();
    }

    @Test
    public void aDeletedPhotoGoesToTheBinAndRestoreBringsItBack() throws Exception {
        // The body "A" lets the test recognise the same bytes later in the bin file and in the
        // restored file.
        MediaStoreProvider.addImage("Camera", "a.jpg", "A");
        start();
        AllPhotoVideoClubClub all = (AllPhotoVideoClubClub) home.getCurrentFragment();
        // Selection is made by putting the photo's uri straight into the fragment's selection map
        // instead of tapping, then the action bar's delete is pressed.
        all.getSelectedUris().put(UsualPhotosVideosKt.getPhotos().get(0).getUri(), true);
        all.getActionbarView().findViewById(R.id.actionDeleteActionBar).performClick();
        clickYes();
        // The move into the bin finishes off the main thread, so the test polls until exactly one
        // bin row exists.
        waitFor(() -> realm.where(SchemaRecycleBin.class).count() == 1);
        // The row's bin key is the path of the copied file, as reading its bytes back shows.
        File binned = new File(realm.where(SchemaRecycleBin.class).findFirst().getBinKey());
        assertEquals("A", new String(Files.readAllBytes(binned.toPath())));
        // Zero media rows shows the delete also removed the image from the media store, not only
        // from the grid.
        assertEquals(0, mediaCount());

        // The item is listed in the bin; checked, then restored.
        TrashRecycleBinClubClub bin = openBin();
        assertEquals(1, ((RecyclerView) bin.requireView().findViewById(R.id.rcvPhotosResult)).getAdapter().getItemCount());
        // The bin's selection map is keyed by the file path, not by a media uri as on the Photos
        // grid.
        bin.getSelectionMap().put(binned.getPath(), true);
        bin.getActionbarView().findViewById(R.id.actionbarRestore).performClick();
        clickYes();
        // Restore is expected under Pictures/Club Gallery Restore, keeping the original name
        // a.jpg.
        File restored = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Club Gallery Restore/a.jpg");
        // Both the row deletion and the removal of the bin file must happen before the restored
        // bytes and the media count of one are checked.
        waitFor(() -> realm.where(SchemaRecycleBin.class).count() == 0 && !binned.exists());
        assertEquals("A", new String(Files.readAllBytes(restored.toPath())));
        assertEquals(1, mediaCount());
    }

    @Test
    public void twoPhotosOfOneNameFromTwoAlbumsBothKeepTheirContentInTheBin() throws Exception {
        // The two files share the name a.jpg but hold "A" and "T"; if both binned copies landed on
        // one path, the contents would read the same twice and the assertion would fail.
        MediaStoreProvider.addImage("Camera", "a.jpg", "A");
        MediaStoreProvider.addImage("Trip", "a.jpg", "T");
        start();
        AllPhotoVideoClubClub all = (AllPhotoVideoClubClub) home.getCurrentFragment();
        for (ClubPhotosVideosData photo : UsualPhotosVideosKt.getPhotos()) all.getSelectedUris().put(photo.getUri(), true);
        all.getActionbarView().findViewById(R.id.actionDeleteActionBar).performClick();
        clickYes();
        waitFor(() -> realm.where(SchemaRecycleBin.class).count() == 2);
        List<String> contents = new ArrayList<>();
        for (SchemaRecycleBin row : realm.where(SchemaRecycleBin.class).findAll()) {
            contents.add(new String(Files.readAllBytes(new File(row.getBinKey()).toPath())));
        }
        // Natural order makes the check independent of the order Realm returns rows, so the
        // expected list is always A then T.
        contents.sort(null);
        assertEquals(Arrays.asList("A", "T"), contents);
    }

    @Test
    public void backOrTheUpArrowOnAnEmptyBinLeavesForTheOptions() {
        start();
        openBin();
        // The hardware back key is sent through the activity's onKeyDown, as the system would
        // deliver it.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getCurrentFragment() instanceof ClubOptionClub);

        // The up arrow is simulated with a menu item carrying android.R.id.home on a freshly
        // opened bin; both routes must land on the options page.
        openBin().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getCurrentFragment() instanceof ClubOptionClub);
    }

    @Test
    public void theBinListsOldestFirstAndEmptyingItDeletesFilesAndRows() throws Exception {
        // The newer item is saved first and the older second, so getting older before newer proves
        // the list sorts by the stored time rather than by insertion order.
        File newer = binFile("n.jpg", "2025-02-01 10:00:00");
        File older = binFile("o.jpg", "2024-12-31 23:00:00");
        start();
        TrashRecycleBinClubClub bin = openBin();
        assertEquals(Arrays.asList(older.getPath(), newer.getPath()),
                Arrays.asList(bin.getRecycleBinItems().get(0).getBinKey(), bin.getRecycleBinItems().get(1).getBinKey()));

        // Emptying is confirmed through the dialog, then the test waits until all rows and both
        // files are gone.
        bin.getActionbarView().findViewById(R.id.actionbarEmpty).performClick();
        clickYes();
        waitFor(() -> realm.where(SchemaRecycleBin.class).count() == 0 && !older.exists() && !newer.exists());
    }

    @Test
    public void aPhotoTappedInTheBinStaysAPhotoRowWhenTheListRefreshes() throws Exception {
        binFile("p.jpg", "2025-02-01 10:00:00");
        start();
        RecyclerView list = openBin().requireView().findViewById(R.id.rcvPhotosResult);
        // Without a measure and layout the RecyclerView binds no view holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping the thumbnail puts the row into selection; the rebind below then shows whether
        // the row keeps its photo layout.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgRowPhotoView).performClick();
        // Forces every row to rebind, and the relayout after it binds the visible rows again.
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The selection overlay stays visible and the video badge stays hidden, so the refreshed
        // row is still bound as a selected photo.
        assertEquals(View.VISIBLE, row.findViewById(R.id.layoutRowSelection).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.layoutRowVideo).getVisibility());
    }

    @Test
    public void aFavouriteKeptFromTheHomeShowsInFavourites() throws Exception {
        MediaStoreProvider.addImage("Camera", "a.jpg", "A");
        MediaStoreProvider.addImage("Camera", "b.jpg", "B");
        start();
        AllPhotoVideoClubClub all = (AllPhotoVideoClubClub) home.getCurrentFragment();
        // Index 1 is the second scanned image; only that one is favourited, so the Favourites page
        // must list it alone.
        ClubPhotosVideosData b = UsualPhotosVideosKt.getPhotos().get(1);
        all.getSelectedUris().put(b.getUri(), true);
        // Favouriting asks for no confirmation; the Realm write is awaited directly.
        all.getActionbarView().findViewById(R.id.actionFavActionBar).performClick();
        waitFor(() -> realm.where(SchemaFavourite.class).count() == 1);

        home.findViewById(R.id.navigation_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.actionFav).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MostFavouriteClubClub favourites = (MostFavouriteClubClub) home.getCurrentFragment();
        List<Object> shown = new ArrayList<>();
        // Only rows that carry a uri are compared, so adapter entries without one are left out of
        // the list.
        for (ClubPhotosVideosData row : favourites.adapter.getItems()) if (row.getUri() != null) shown.add(row.getUri());
        assertEquals(Arrays.asList(b.getUri()), shown);
    }

    @Test
    public void albumsSortByNameDateAndSizeEachWay() {
        // Each album's item count is its size (2, 1 and 3) and each item's path is a date string.
        // Name ascending ignores case, giving alps, beach, Zoo; a case-sensitive sort would put
        // Zoo first. By date Zoo (2022) comes before alps (2023) and beach (2024). By size Zoo (1)
        // comes before beach (2) and alps (3).
        UsualPhotosVideosKt.setFolderAlbums(new ArrayList<>(Arrays.asList(
                album("beach", "01 March 2024", "01 March 2024"),
                album("Zoo", "05 May 2022"),
                album("alps", "10 June 2023", "10 June 2023", "10 June 2023"))));
        // The adapters are only built to read their sorted lists and are never clicked, so the
        // listener does nothing.
        ClubAdaptorClickListener none = new ClubAdaptorClickListener() {
            public void onItemClick(int i) {}
            public void onItemLongClick(int i) {}
            public void onItemSelect(int i) {}
        };
        // Each case gives an order string with its leading space, a sort key and the expected
        // names; the first two joined also label a failing assertion.
        String[][] cases = {
                {" ASC", "NAME", "alps beach Zoo"}, {" DESC", "NAME", "Zoo beach alps"},
                {" ASC", "DATE", "Zoo alps beach"}, {" DESC", "DATE", "beach alps Zoo"},
                {" ASC", "SIZE", "Zoo beach alps"}, {" DESC", "SIZE", "alps beach Zoo"}};
        for (String[] c : cases) {
            // Both adapter classes take the same arguments in different positions and must sort
            // the shared static album list identically.
            assertEquals(c[0] + c[1], c[2], names(new FolderAlbumsClubAdapter(c[0], c[1], 100, new HashMap<>(), none).getAlbums()));
            assertEquals(c[0] + c[1], c[2], names(new ClubAlbumsAdapter(100, c[0], c[1], new HashMap<>(), none).getFolderAlbums()));
        }
    }

    /**
     * The folder path doubles as the album's name, and each day string becomes one item's path, so
     * the number of days sets the album's size.
     */
    private static FolderAlbumsClubData album(String name, String... days) {
        FolderAlbumsClubData album = new FolderAlbumsClubData();
        album.setFolderPath(name);
        for (String day : days) {
            ClubPhotosVideosData item = new ClubPhotosVideosData();
            item.setPath(day);
            album.getItems().add(item);
        }
        return album;
    }

    private static String names(List<FolderAlbumsClubData> albums) {
        StringBuilder names = new StringBuilder();
        // Joins folder paths with single spaces and no leading space, e.g. "alps beach Zoo", to
        // match the expected strings.
        for (FolderAlbumsClubData album : albums) names.append(names.length() == 0 ? "" : " ").append(album.getFolderPath());
        return names.toString();
    }

    /**
     * Builds a bin entry without going through delete: a file named and filled with its own name
     * in the app's .recycle_bin folder, plus a Realm row keyed by its path whose thumbnail field
     * holds the binning time.
     */
    private File binFile(String name, String binnedAt) throws Exception {
        File dir = new File(ClubGalleryApplication.getInstance().getExternalFilesDir(null), ".recycle_bin");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes());
        SchemaRecycleBin item = new SchemaRecycleBin();
        item.setBinKey(file.getPath());
        item.setThumbnail(binnedAt);
        RecycleBinApiKt.saveRecycleBinItem(realm, item);
        return file;
    }

    private static int mediaCount() {
        // Counts every row in the external images collection; try-with-resources closes the
        // cursor.
        try (Cursor cursor = ClubGalleryApplication.getInstance().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Runs the main looper while the job queue, AsyncTasks, Retrofit and downloads work on their threads, until the
     * condition holds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is tested before any idling, so one that already holds returns at once;
        // otherwise the assertion fails once twenty seconds have passed.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives worker threads time between looper runs.
            Thread.sleep(20);
        }
    }
}
