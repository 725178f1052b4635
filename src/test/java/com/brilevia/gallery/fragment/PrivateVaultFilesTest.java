/*
 * Drives the private vault through Robolectric to check how hidden videos and photos are listed,
 * played, shared, unhidden and deleted, judging each step by the files under the vault folder and
 * the row counts of the database tables. Before each test, vaultWithPin stores the PIN 1111 and
 * opens the vault. The helpers build the state in a fixed order: hide puts a file on the device
 * and hides it from the favourites viewer, unlock opens a new home and types the PIN, and
 * openGrid, openVideoGrid and openPager go down into a folder's grid or pager. item lays out a
 * list so its cells exist, and settle and settleTask wait for background work.
 */
package com.brilevia.gallery.fragment;

import static com.brilevia.gallery.fragment.PrivateVaultTest.openVault;
import static com.brilevia.gallery.fragment.PrivateVaultTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Gallery.PrivateVideoHolder;
import android.content.DialogInterface;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.MediaStoreProvider;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.adapter.ClubPrivateAllVideoAdapter;
import com.brilevia.gallery.model.ClubModelPassword;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The vault's files: videos hidden, played and unhidden, share and delete in the vault, one of several hidden photos. */
@RunWith(RobolectricTestRunner.class)
public class PrivateVaultFilesTest {
    /**
     * Root of the vault under the public Pictures directory. The tests expect hidden photos in
     * .PrivateImages and hidden videos in .PrivateVideo beneath it, while the albums (Trip, Clips)
     * sit beside it under Pictures, which is why restored files are looked up under
     * vault.getParentFile().
     */
    private final File vault = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "com.brilevia.gallery");

    @Before
    public void vaultWithPin() {
        MediaStoreProvider.install();
        // The query, the tag and the photo adapter's multi-select flag are static, so they are
        // reset here; otherwise one test's state would carry into the next.
        ClubUtil.currentQuery = null;
        ClubUtil.selectedTag = "";
        com.brilevia.gallery.adapter.ClubPrivateAllPhotosAdapter.multiSelectMode = false;
        // With a PIN already stored, the vault opens on its PIN pad, and unlock's four taps on the
        // one key match it.
        new ClubDatabaseHelper(RuntimeEnvironment.getApplication()).insertPassword(new ClubModelPassword("1111", "Pet?", "Rex", ""));
        openVault();
    }

    @Test
    public void hiddenVideoListsInTheVideosTabAndUnhideRestoresIt() throws Exception {
        // hide returns the file's place in its album, which is empty once hiding has moved the
        // file into the vault.
        File video = hide("Clips", "v.mp4", true);
        File hidden = new File(vault, ".PrivateVideo/v.mp4");
        assertTrue(hidden.exists());
        // Each hidden video has one row in tablevideo.
        assertEquals(1, rows("tablevideo"));

        ClubPrivateAllVideosFragment grid = openVideoGrid();
        // A long press puts the grid in selection mode with this cell chosen, so the copy button
        // that follows acts on this video.
        item(grid.recyclerView, 0).findViewById(R.id.layout_allimg).performLongClick();
        // The copy button unhides the selection: the file goes back to its album and its row is
        // removed, both checked after settleTask has waited for the progress dialog.
        grid.copyButton.performClick();
        settleTask();
        assertTrue(video.exists());
        assertFalse(hidden.exists());
        assertEquals(0, rows("tablevideo"));
    }

    @Test
    public void unhideThatCannotWriteTheVideoBackKeepsItHidden() throws Exception {
        File video = hide("Clips", "v.mp4", true);
        File hidden = new File(vault, ".PrivateVideo/v.mp4");
        // The delete succeeds only because hiding moved v.mp4 out and left Clips empty.
        assertTrue(video.getParentFile().delete()); // the album's folder was removed meanwhile

        ClubPrivateAllVideosFragment grid = openVideoGrid();
        item(grid.recyclerView, 0).findViewById(R.id.layout_allimg).performLongClick();
        grid.copyButton.performClick();
        settleTask();
        // When the file can't be written back, both the hidden copy and its row stay.
        assertTrue(hidden.exists());
        assertEquals(1, rows("tablevideo"));
    }

    @Test
    public void aHiddenVideoTappedPlaysAndASwipePausesIt() throws Exception {
        hide("Clips", "v1.mp4", true);
        hide("Clips", "v2.mp4", true);
        ClubPrivateAllVideosFragment grid = openVideoGrid();
        ClubHomeGallery home = (ClubHomeGallery) grid.requireActivity();
        // A plain click, unlike the long press, opens the videos pager on this video.
        item(grid.recyclerView, 0).findViewById(R.id.layout_allimg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.currentFragment instanceof ClubPrivateVideosPagerFragment);
        // The first page's player is kept so that the test can check the swipe pauses it.
        com.google.android.exoplayer2.SimpleExoPlayer first = home.exoPlayer;
        assertTrue(first.getPlayWhenReady());

        ((ClubPrivateVideosPagerFragment) home.currentFragment).viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Moving to page 1 stops the first player, and the home holds a different player that
        // plays.
        assertFalse(first.getPlayWhenReady());
        assertTrue(home.exoPlayer != first && home.exoPlayer.getPlayWhenReady());
    }

    @Test
    public void vaultPhotoSharesItsUriAndDeleteRemovesFileAndRow() throws Exception {
        hide("Trip", "a.jpg", false);
        File hidden = new File(vault, ".PrivateImages/a.jpg");
        // openGrid opens the first photo folder of the vault, here the only one, Trip.
        ClubHomeGallery home = openGrid();
        ClubPrivateAllPhotosFragment grid = (ClubPrivateAllPhotosFragment) home.currentFragment;
        item(grid.recyclerView, 0).findViewById(R.id.layout_allimg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.currentFragment instanceof ClubPrivatePhotoPagerFragment);
        // The pager's action bar view holds its share, delete and unhide buttons.
        View bar = home.getSupportActionBar().getCustomView();

        bar.findViewById(R.id.img_share_vp).performClick();
        // The share starts a chooser, so the send intent itself is read from the started intent's
        // EXTRA_INTENT.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The photo is shared as the FileProvider URI of the hidden copy, not as its old album
        // path.
        assertEquals(FileProvider.getUriForFile(home, "com.brilevia.gallery.provider", hidden), send.getParcelableExtra(Intent.EXTRA_STREAM));

        bar.findViewById(R.id.img_delete_vp).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // settle polls until the hidden file is gone, then runs the main looper on.
        settle(() -> !hidden.exists());
        assertFalse(hidden.exists());
        assertEquals(0, rows("tblhideimg"));
    }

    @Test
    public void unhideAndDeleteInTheGridTouchOnlyTheChosenPhoto() throws Exception {
        File folder = new File(vault, ".PrivateImages");
        // The three photos are hidden in the order listed[2], listed[1], listed[0], so the grid
        // shows listed[2] at index 0 and listed[0] at index 2.
        String[] listed = hideAgainstListing(folder);
        // listed[0] is hidden last and sits at grid index 2, the photo unhidden below.
        File last = new File(vault.getParentFile(), "Trip/" + listed[0]);

        ClubHomeGallery home = openGrid();
        ClubPrivateAllPhotosFragment grid = (ClubPrivateAllPhotosFragment) home.currentFragment;
        // Index 2 is listed[0]. Once it is unhidden, the grid holds listed[2] and listed[1], so
        // index 1 in the next step is listed[1].
        item(grid.recyclerView, 2).findViewById(R.id.layout_allimg).performLongClick();
        grid.copyIcon.performClick();
        settleTask();
        item(grid.recyclerView, 1).findViewById(R.id.layout_allimg).performLongClick();
        grid.deleteIcon.performClick();
        // The grid confirms a delete with its own dialog's action_yes view, while the pager uses
        // an AlertDialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_yes).performClick();
        settleTask();

        assertTrue(last.exists());
        assertFalse(new File(folder, listed[1]).exists());
        assertTrue(new File(folder, listed[2]).exists());
        // Only listed[2] keeps its row.
        assertEquals(1, rows("tblhideimg"));
    }

    @Test
    public void pagerDeleteAndUnhideTouchOnlyTheShownPhoto() throws Exception {
        File folder = new File(vault, ".PrivateImages");
        String[] listed = hideAgainstListing(folder);
        // openPager(0) opens the grid's index 0, which is listed[2], the first one hidden.
        View bar = openPager(0);
        bar.findViewById(R.id.img_delete_vp).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(() -> !new File(folder, listed[2]).exists());
        assertFalse(new File(folder, listed[2]).exists());
        assertTrue(new File(folder, listed[0]).exists() && new File(folder, listed[1]).exists());

        File restored = new File(vault.getParentFile(), "Trip/" + listed[1]);
        // A new home is opened for the pager. With listed[2] gone, index 0 is now listed[1], and
        // img_edit_vp unhides it to Trip.
        openPager(0).findViewById(R.id.img_edit_vp).performClick();
        settle(restored::exists);
        assertTrue(restored.exists());
        assertTrue(new File(folder, listed[0]).exists());
        assertEquals(1, rows("tblhideimg"));
    }

    @Test
    public void selectAllInTheVideoGridUnhidesEveryVideo() throws Exception {
        File one = hide("Clips", "v1.mp4", true), two = hide("Clips", "v2.mp4", true);
        ClubPrivateAllVideosFragment grid = openVideoGrid();
        item(grid.recyclerView, 0).findViewById(R.id.layout_allimg).performLongClick();
        // The check button selects every video in the grid, so both are counted before the copy
        // button unhides them.
        grid.checkButton.performClick();
        assertEquals(2, grid.selectedCount);
        grid.copyButton.performClick();
        settleTask();
        assertTrue(one.exists() && two.exists());
    }

    @Test
    public void aReusedCellShowsTheCheckOfTheVideoItNowHolds() throws Exception {
        hide("Clips", "v1.mp4", true);
        hide("Clips", "v2.mp4", true);
        ClubPrivateAllVideosFragment grid = openVideoGrid();
        item(grid.recyclerView, 0).findViewById(R.id.layout_allimg).performLongClick();
        ClubPrivateAllVideoAdapter adapter = (ClubPrivateAllVideoAdapter) grid.recyclerView.getAdapter();
        // After the long press on cell 0, holder 0 carries a check and holder 1 does not.
        PrivateVideoHolder checked = (PrivateVideoHolder) grid.recyclerView.findViewHolderForAdapterPosition(0);
        PrivateVideoHolder unchecked = (PrivateVideoHolder) grid.recyclerView.findViewHolderForAdapterPosition(1);
        // Scrolling hands each cell the other video.
        adapter.onBindViewHolder(checked, 1);
        adapter.onBindViewHolder(unchecked, 0);
        // The check icon follows the video that is bound, not the holder: holder 0, now showing
        // video 1, loses its check.
        assertEquals(View.GONE, checked.checkIcon.getVisibility());
        assertEquals(View.VISIBLE, unchecked.checkIcon.getVisibility());
    }

    @Test
    public void aVideoHiddenFromItsAlbumGoesAmongTheVaultVideos() throws Exception {
        // This video is not hidden by hide(). It is placed in Clips and registered only as a
        // MediaStore video row, so it reaches the vault through the album screen.
        File video = new File(vault.getParentFile(), "Clips/v.mp4");
        video.getParentFile().mkdirs();
        video.createNewFile();
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, video.getPath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        // The gotofragment extra opens the home on its albums page.
        ClubHomeGallery home = Robolectric.buildActivity(ClubHomeGallery.class, new Intent().putExtra("gotofragment", "albums")).setup().get();
        RecyclerView albums = home.findViewById(R.id.rv_photos_first);
        // The wait lasts until at least two albums are listed, because the row at index 1 is the
        // one opened next.
        settle(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() > 1);
        item(albums, 1).findViewById(R.id.img_folder_row).performClick();
        // The album click only starts an intent, so the album activity is built from that intent.
        ClubViewAlbumActivity album = Robolectric.buildActivity(ClubViewAlbumActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(() -> album.currentImages != null && !album.currentImages.isEmpty());
        item(album.findViewById(R.id.list_result), 0).findViewById(R.id.iv_image).performLongClick();
        // The private menu action is called directly with the album, a themed context and a menu
        // item carrying action_private.
        ClubViewAlbumActivity.handleMenuItemClick(album, new androidx.appcompat.view.ContextThemeWrapper(album, 0), new RoboMenuItem(R.id.action_private));
        settle(() -> !video.exists());
        assertTrue(new File(vault, ".PrivateVideo/v.mp4").exists());
        // A video hidden this way gets the same vault place and tablevideo row as one hidden from
        // the viewer.
        assertEquals(1, rows("tablevideo"));
    }

    /**
     * Hides three photos of Trip. Each hidden photo's row is found by its place among the rows; the
     * folder may list its files in another order (by name hash here), so they are hidden in the
     * reverse of that order. Returns the names as the folder lists them.
     */
    private static String[] hideAgainstListing(File folder) throws Exception {
        folder.mkdirs();
        // The files are created and then deleted only to learn the order in which folder.list
        // returns these three names. The folder is left empty.
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) new File(folder, name).createNewFile();
        String[] listed = folder.list();
        for (String name : listed) new File(folder, name).delete();
        // Hiding runs from listed[2] down to listed[0]. For example, if the listing is c, a, b,
        // the photos are hidden as b, a, c.
        for (int i = 2; i >= 0; i--) hide("Trip", listed[i], false);
        return listed;
    }

    /** Waits until the background task just started closes its progress dialog, its last step. */
    private static void settleTask() throws Exception {
        // The latest dialog at call time is taken as the task's progress dialog, so this must run
        // right after the click that starts the task.
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        // At most 50 rounds, each sleeping 100 ms for the background thread and running the main
        // looper 500 ms further. If the dialog never closes, the wait simply ends and the
        // assertions after it decide.
        for (int i = 0; i < 50 && progress.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
    }

    /** Opens the vault's photo pager on the grid's item at index; returns the pager's action bar. */
    private static View openPager(int index) {
        // Each call goes through unlock and so works on a new home.
        ClubHomeGallery home = openGrid();
        item(((ClubPrivateAllPhotosFragment) home.currentFragment).recyclerView, index).findViewById(R.id.layout_allimg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportActionBar().getCustomView();
    }

    private static ClubPrivateAllVideosFragment openVideoGrid() {
        ClubHomeGallery home = unlock();
        ClubPrivatePhotoFragment tabs = (ClubPrivatePhotoFragment) home.currentFragment;
        // Tab 1 of the vault pager is the videos tab, and its folder list is the second child
        // fragment.
        tabs.tabPrivatePager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ClubVideosPrivateFolderFragment folders = (ClubVideosPrivateFolderFragment) tabs.getChildFragmentManager().getFragments().get(1);
        // The first video folder is opened, which is the only one the tests create.
        item(folders.recyclerView, 0).findViewById(R.id.lout_all_folder_photos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ClubPrivateAllVideosFragment) home.currentFragment;
    }

    /** Puts a file on the device and hides it with the viewer's private button, the viewer opened from favourites. */
    private static File hide(String folder, String name, boolean video) throws Exception {
        File file = MediaStoreProvider.addImage(folder, name, name);
        // The favourite row's third value is the video flag as text. Opening the viewer from
        // favourites at position 0 shows this file.
        new ClubDatabaseHelper(RuntimeEnvironment.getApplication()).insertFavorite(file.getPath(), "2026-01-01", String.valueOf(video), "0");
        ClubPreviewImages viewer = Robolectric.buildActivity(ClubPreviewImages.class, new Intent().putExtra("isFrom", "Favourite").putExtra("pos", 0)).setup().get();
        viewer.action_private.performClick();
        // Hiding is finished when the file has left its album and its favourite row has been
        // removed.
        settle(() -> !file.exists() && !new ClubDatabaseHelper(viewer).isFavorite(file.getPath()));
        viewer.viewPager.measure(480, 800);
        return file;
    }

    private static ClubHomeGallery unlock() {
        ClubHomeGallery home = openVault();
        // Four taps on the one key type the stored PIN 1111.
        for (int i = 0; i < 4; i++) {
            home.findViewById(R.id.txt_one).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static ClubHomeGallery openGrid() {
        ClubHomeGallery home = unlock();
        item(home.findViewById(R.id.rv_photos), 0).findViewById(R.id.lout_all_folder_photos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static View item(RecyclerView list, int index) {
        // The list is measured and laid out at 480 by 800 so that cells are bound.
        // findViewHolderForAdapterPosition only finds positions that were laid out, so index must
        // fall within the first screen.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static int rows(String table) {
        // Counts all rows of the table, with no filter.
        return (int) android.database.DatabaseUtils.queryNumEntries(new ClubDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase(), table);
    }
}
