/*
 * Tests the home's albums page and its "View all" list on a Robolectric device seeded with four
 * images in three folders. startHome runs before every test: it grants permissions, replaces the
 * process-wide photo list, adds Camera, Trip and Beach images through MediaStoreProvider, adds a
 * primary storage volume, starts the home and switches its bottom navigation to albums. albumRow
 * and pageRow find an album's view, and sendTo plays the long-press, options popup, file explorer
 * and folder picker. rows counts an album's MediaStore image rows so the tests check the index as
 * well as the files.
 */
package com.brilevia.gallery.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.ExternalStorageDocuments;
import com.brilevia.gallery.MediaStoreProvider;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeActivity;
import com.brilevia.gallery.root.adaptor.holder.FolderAlbumsClubHolder;
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData;
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData;
import com.brilevia.gallery.root.app_media.UsualPhotosVideosKt;
import com.brilevia.gallery.root.database.db_api.AlbumPinKt;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

/** The second home's albums page and its full album list ("View all"), reached through its bottom navigation with media on the device. */
@RunWith(RobolectricTestRunner.class)
public class SecondHomeAlbumsTest {
    /**
     * The home built fresh for each test; every helper reads its current fragment.
     */
    private ClubHomeActivity home;
    /**
     * The folder holding the album folders, taken as the grandparent of Camera/a.jpg, so new
     * File(pictures, "Trip") is that album's folder.
     */
    private File pictures;

    @Before
    public void startHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MediaStoreProvider.install();
        // The media lists are process-wide; each test starts the home on its own device.
        UsualPhotosVideosKt.setPhotos(new ArrayList<>());
        pictures = MediaStoreProvider.addImage("Camera", "a.jpg", "A").getParentFile().getParentFile();
        // Trip gets two images, which the album and copy tests expect as t1.jpg and t2.jpg.
        MediaStoreProvider.addImage("Trip", "t1.jpg", "T1");
        MediaStoreProvider.addImage("Trip", "t2.jpg", "T2");
        MediaStoreProvider.addImage("Beach", "b.jpg", "B");
        // The device's primary volume, where the folder pickers open.
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // The primary volume the folder picker's initial URI and the returned tree refer to.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        home = Robolectric.buildActivity(ClubHomeActivity.class).setup().get();
        idle();
        // Selecting the bottom navigation's albums item makes ClubAlbumsFragment the current
        // fragment for every test.
        home.<BottomNavigationView>findViewById(R.id.navView).setSelectedItemId(R.id.navigation_albums);
        idle();
    }

    @Test
    public void theTilesOpenTheVideosPdfAndWhatsAppPagesAndBackReturnsToTheAlbums() {
        // The row of the other albums shows their names on screen.
        RecyclerView row = home.findViewById(R.id.moreAlbumsList);
        View name = row.getChildAt(0).findViewById(R.id.txtFolderName);
        // Both checks must hold, so a name that is laid out but hidden or clipped off screen
        // fails.
        assertTrue(name.isShown() && name.getGlobalVisibleRect(new Rect()));

        // Parallel arrays: tile i must open page i.
        int[] tiles = {R.id.videoAll, R.id.layoutDocClick, R.id.layoutWhatsAppClick};
        Class<?>[] pages = {VideoClubFragment.class, ClubPdfFragment.class, ClubWhatsAppFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            ((ClubAlbumsFragment) home.getCurrentFragment()).requireView().findViewById(tiles[i]).performClick();
            idle();
            // The page is checked by class and then left with a back key, so each tile is tried
            // from the albums page.
            assertEquals(pages[i], home.getCurrentFragment().getClass());
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            idle();
        }
        // After three round trips, back has always returned to the albums page.
        assertEquals(ClubAlbumsFragment.class, home.getCurrentFragment().getClass());
    }

    @Test
    public void anAlbumOpensWithItsItems() {
        // The album is reached through View all, and its main layout is tapped.
        albumRow("Trip").getMainLayout().performClick();
        idle();

        FolderAlbumsItemsClubClub album = (FolderAlbumsItemsClubClub) home.getCurrentFragment();
        assertEquals("Trip", album.getAlbumName());
        List<String> shown = new ArrayList<>();
        for (ClubPhotosVideosData item : album.adapter.getItems()) {
            // Only items with a URI are counted. Their titles hold file paths, so the file name is
            // taken from each.
            if (item.getUri() != null) shown.add(new File(item.getTitle()).getName());
        }
        // Sorted because the adapter's order is not what is being tested.
        shown.sort(null);
        assertEquals(List.of("t1.jpg", "t2.jpg"), shown);
    }

    @Test
    public void thePinButtonPinsTheSelectedAlbumThenUnpinsItOnceItIsPinned() {
        albumRow("Trip").getMainLayout().performLongClick();
        // Long-pressing started selection mode; the pin action sits in the action bar's custom
        // view.
        View pin = home.getSupportActionBar().getCustomView().findViewById(R.id.actionPinAlbumActionBar);
        pin.performClick();
        // The pin is stored in the home's Realm for Trip alone; the unselected Camera stays
        // unpinned.
        assertTrue(AlbumPinKt.hasAlbumPin(home.getRealm(), "Trip"));
        assertFalse(AlbumPinKt.hasAlbumPin(home.getRealm(), "Camera"));

        // Selected again, the pinned album turns the same button into "unpin".
        albumRow("Trip").getMainLayout().performLongClick();
        // The same button is clicked again; since Trip is already pinned, this click removes the
        // pin.
        pin.performClick();
        assertFalse(AlbumPinKt.hasAlbumPin(home.getRealm(), "Trip"));
    }

    @Test
    public void aCopyThroughTheFileExplorerLandsInTheAlbumTappedAndAMoveRemovesTheSource() throws Exception {
        ExternalStorageDocuments.install();
        // The explorer lists the albums as the scan found them; the last one goes to the first two rows.
        List<FolderAlbumsClubData> found = UsualPhotosVideosKt.getFolderAlbums();
        // With three albums, the last in scan order is never one of the first two rows, so the
        // copy and the move always target a different folder.
        File source = new File(pictures, found.get(found.size() - 1).getFolderPath());
        String[] names = source.list();

        // Action 2 in the popup is copy to, and the target is row 0.
        File first = sendTo(albumRow(source.getName()).getMainLayout(), 2, 0);
        for (String name : names) {
            assertEquals(Files.readString(new File(source, name).toPath()), Files.readString(new File(first, name).toPath()));
        }
        // A copy keeps every source row in MediaStore.
        assertEquals(names.length, rows(source));
        assertTrue(home.getCurrentFragment() instanceof ClubAlbumsFragment);

        // Action 3 is move to, into row 1. Afterwards the source has no MediaStore rows left.
        File second = sendTo(albumRow(source.getName()).getMainLayout(), 3, 1);
        for (String name : names) assertTrue(new File(second, name).exists());
        assertEquals(0, rows(source));
    }

    @Test
    public void aCopyGoesOnPastAnItemWhoseFileIsGone() throws Exception {
        ExternalStorageDocuments.install();
        List<FolderAlbumsClubData> found = UsualPhotosVideosKt.getFolderAlbums();
        int trip = 0;
        while (!found.get(trip).getFolderPath().equals("Trip")) trip++;
        List<ClubPhotosVideosData> items = found.get(trip).getItems();
        // The first item's file is gone while its entry stays in the scanned list.
        assertTrue(new File(items.get(0).getTitle()).delete()); // removed by another app after the scan

        // The target is row 0, or row 1 when Trip is itself row 0. Either way the copy must still
        // bring over the second item.
        File target = sendTo(albumRow("Trip").getMainLayout(), 2, trip == 0 ? 1 : 0);
        assertTrue(new File(target, new File(items.get(1).getTitle()).getName()).exists());
    }

    @Test
    public void anAlbumLongPressedOnTheAlbumsPageCopiesThroughTheFileExplorer() throws Exception {
        ExternalStorageDocuments.install();
        // The page's row leaves Camera out; the explorer lists the albums as the scan found them.
        List<FolderAlbumsClubData> found = UsualPhotosVideosKt.getFolderAlbums();
        // If Camera is first in scan order, the page's row starts at the second album, so listed
        // is 1; otherwise it is 0.
        int listed = found.get(0).getFolderPath().equals("Camera") ? 1 : 0;
        File source = new File(pictures, found.get(listed).getFolderPath());
        String[] names = source.list();

        // The target row is 1 - listed: 0 (Camera) when the source is the second album, else row
        // 1. It therefore never equals the source.
        File target = sendTo(pageRow(source.getName()), 2, 1 - listed);
        // A non-empty source is required so the loop below checks at least one file.
        assertTrue(!target.equals(source) && names.length > 0);
        for (String name : names) assertTrue(new File(target, name).exists());
        assertEquals(names.length, rows(source));
    }

    @Test
    public void anAlbumLongPressedOnTheAlbumsPageIsDeletedOnceConfirmed() {
        File source = new File(pictures, "Trip");
        // The long-press is on the page's own row, not on the View all list.
        pageRow("Trip").performLongClick();
        home.getSupportActionBar().getCustomView().findViewById(R.id.actionDeleteActionBar).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, the deletion must remove the MediaStore rows, the files and
        // the adapter entry, and end selection mode.
        idle();

        assertEquals(0, rows(source));
        assertFalse(new File(source, "t1.jpg").exists() || new File(source, "t2.jpg").exists());
        ClubAlbumsFragment page = (ClubAlbumsFragment) home.getCurrentFragment();
        for (FolderAlbumsClubData left : page.clubAlbumsAdapter.getFolderAlbums()) assertFalse(left.getFolderPath().equals("Trip"));
        // The hidden action bar layout shows that selection mode ended once the delete finished.
        assertEquals(View.GONE, home.getSupportActionBar().getCustomView().findViewById(R.id.layoutActionbar).getVisibility());
    }

    /** The album's thumbnail in the albums page's row. */
    private View pageRow(String album) {
        RecyclerView row = home.getCurrentFragment().requireView().findViewById(R.id.moreAlbumsList);
        // Laid out first so view holders exist for findViewHolderForAdapterPosition.
        layout(row);
        List<FolderAlbumsClubData> shown = ((ClubAlbumsFragment) home.getCurrentFragment()).clubAlbumsAdapter.getFolderAlbums();
        for (int i = 0; i < shown.size(); i++) {
            // Matched by the adapter's folder path, and the holder is taken at the same position.
            if (shown.get(i).getFolderPath().equals(album)) return row.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imgFolderRow);
        }
        // An album missing from the row fails the test with its name.
        throw new AssertionError(album + " not in the row");
    }

    /**
     * Long-presses the album, picks the popup's copy or move and the explorer's row; the picker opens at the album
     * of that row, and the user picks that folder. Returns it.
     */
    private File sendTo(View album, int action, int row) throws Exception {
        album.performLongClick();
        // The options action opens a popup list of album actions.
        home.getSupportActionBar().getCustomView().findViewById(R.id.actionOptionActionBar).performClick();
        idle();
        // The albums' menu: share, favourite, copy to, move to.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The position and the id are both the action index: 2 picks copy to and 3 picks move to.
        menu.performItemClick(null, action, action);
        idle();

        ClubFileExploreClub explorer = (ClubFileExploreClub) home.getCurrentFragment();
        RecyclerView rows = explorer.requireView().findViewById(R.id.listFolder);
        layout(rows);
        View tapped = rows.findViewHolderForAdapterPosition(row).itemView;
        // The row's shown name is read before the tap, so the picker URI and the returned folder
        // can be checked against it.
        String name = ((TextView) tapped.findViewById(R.id.txtFolderName)).getText().toString();
        tapped.findViewById(R.id.layoutFileExRow).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The initial URI's encoded document id has the folder name between escaped slashes, so
        // the picker opens inside that album.
        assertTrue(picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString().contains("%2F" + name + "%2F"));
        // Tree id under the primary volume, of the form primary:Pictures/name, pointing at the
        // tapped album's folder.
        String tree = "primary:" + Environment.DIRECTORY_PICTURES + "/" + name;
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildTreeDocumentUri(ExternalStorageDocuments.AUTHORITY, tree)));
        // The test only reads the target folder after the home has returned to the albums page.
        SecondHomeBinTest.waitFor(() -> home.getCurrentFragment() instanceof ClubAlbumsFragment);
        return new File(pictures, name);
    }

    private int rows(File album) {
        // "_data LIKE album/%" counts rows whose path lies under that folder. For Trip this
        // matches t1.jpg and t2.jpg (2 rows), and the slash keeps a folder named Trip2 out.
        try (Cursor cursor = home.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                "_data LIKE ?", new String[]{album + "/%"}, null)) {
            return cursor.getCount();
        }
    }

    private static void layout(RecyclerView list) {
        // Measures exactly 1080 by 1920 and lays out, so the RecyclerView binds holders for its
        // visible positions even when the window has not drawn it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private FolderAlbumsClubHolder albumRow(String name) {
        // The full list is opened from the albums page. If the full list is already current, this
        // step is skipped.
        if (home.getCurrentFragment() instanceof ClubAlbumsFragment) {
            home.getCurrentFragment().requireView().findViewById(R.id.actionViewAll).performClick();
            idle();
        }
        FolderAlbumsClubClub albums = (FolderAlbumsClubClub) home.getCurrentFragment();
        RecyclerView list = albums.requireView().findViewById(R.id.rcvPhotosResult);
        layout(list);
        List<FolderAlbumsClubData> shown = albums.getAdapter().getAlbums();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getFolderPath().equals(name)) {
                // The holder is taken at the album's adapter position; the layout above has bound
                // it.
                return (FolderAlbumsClubHolder) list.findViewHolderForAdapterPosition(i);
            }
        }
        // An album missing from the list fails the test with its name.
        throw new AssertionError(name + " not listed");
    }

    private static void idle() {
        // Runs only the tasks already due, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
