package com.brilevia.gallery.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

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
import org.robolectric.shadows.StorageVolumeBuilder;

/** The second home's albums, reached through its bottom navigation with media on the device. */
@RunWith(RobolectricTestRunner.class)
public class SecondHomeAlbumsTest {
    private ClubHomeActivity home;
    private File trip;

    @Before
    public void startHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MediaStoreProvider.install();
        // The media lists are process-wide; each test starts the home on its own device.
        UsualPhotosVideosKt.setPhotos(new ArrayList<>());
        MediaStoreProvider.addImage("Camera", "a.jpg", "A");
        trip = MediaStoreProvider.addImage("Trip", "t1.jpg", "T1").getParentFile();
        MediaStoreProvider.addImage("Trip", "t2.jpg", "T2");
        home = Robolectric.buildActivity(ClubHomeActivity.class).setup().get();
        idle();
        home.<BottomNavigationView>findViewById(R.id.navView).setSelectedItemId(R.id.navigation_albums);
        idle();
    }

    @Test
    public void anAlbumOpensWithItsItems() {
        albumRow("Trip").getMainLayout().performClick();
        idle();

        FolderAlbumsItemsClubClub album = (FolderAlbumsItemsClubClub) home.getCurrentFragment();
        assertEquals("Trip", album.getAlbumName());
        List<String> shown = new ArrayList<>();
        for (ClubPhotosVideosData item : album.adapter.getItems()) {
            if (item.getUri() != null) shown.add(new File(item.getTitle()).getName());
        }
        shown.sort(null);
        assertEquals(List.of("t1.jpg", "t2.jpg"), shown);
    }

    @Test
    public void thePinButtonPinsTheSelectedAlbumThenUnpinsItOnceItIsPinned() {
        albumRow("Trip").getMainLayout().performLongClick();
        View pin = home.getSupportActionBar().getCustomView().findViewById(R.id.actionPinAlbumActionBar);
        pin.performClick();
        assertTrue(AlbumPinKt.hasAlbumPin(home.getRealm(), "Trip"));
        assertFalse(AlbumPinKt.hasAlbumPin(home.getRealm(), "Camera"));

        // Selected again, the pinned album turns the same button into "unpin".
        albumRow("Trip").getMainLayout().performLongClick();
        pin.performClick();
        assertFalse(AlbumPinKt.hasAlbumPin(home.getRealm(), "Trip"));
    }

    @Test
    public void aCopyThroughTheFileExplorerLandsInTheFolderAndAMoveRemovesTheSource() throws Exception {
        ExternalStorageDocuments.install();
        StorageManager storage = home.getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        File beach = new File(trip.getParentFile(), "Beach");
        beach.mkdirs();

        sendTripTo(2, beach);
        assertEquals("T1", new String(Files.readAllBytes(new File(beach, "t1.jpg").toPath())));
        assertEquals("T2", new String(Files.readAllBytes(new File(beach, "t2.jpg").toPath())));
        assertEquals(2, tripRows());
        assertTrue(home.getCurrentFragment() instanceof FolderAlbumsClubClub);

        File camera = new File(trip.getParentFile(), "Camera");
        sendTripTo(3, camera);
        assertTrue(new File(camera, "t1.jpg").exists());
        assertTrue(new File(camera, "t2.jpg").exists());
        assertEquals(0, tripRows());
    }

    /** Selects the Trip album, picks the popup's copy or move, a folder row, and the folder in the picker. */
    private void sendTripTo(int action, File folder) throws Exception {
        albumRow("Trip").getMainLayout().performLongClick();
        home.getSupportActionBar().getCustomView().findViewById(R.id.actionOptionActionBar).performClick();
        idle();
        // The albums' menu: share, favourite, copy to, move to.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, action, action);
        idle();

        ClubFileExploreClub explorer = (ClubFileExploreClub) home.getCurrentFragment();
        RecyclerView rows = explorer.requireView().findViewById(R.id.listFolder);
        layout(rows);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutFileExRow).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        String tree = "primary:" + Environment.DIRECTORY_PICTURES + "/" + folder.getName();
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildTreeDocumentUri(ExternalStorageDocuments.AUTHORITY, tree)));
        long end = System.currentTimeMillis() + 20_000;
        while (!(home.getCurrentFragment() instanceof FolderAlbumsClubClub)) {
            assertTrue("copy did not end", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    private int tripRows() {
        try (Cursor cursor = home.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                "_data LIKE ?", new String[]{trip + "/%"}, null)) {
            return cursor.getCount();
        }
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private FolderAlbumsClubHolder albumRow(String name) {
        FolderAlbumsClubClub albums = (FolderAlbumsClubClub) home.getCurrentFragment();
        RecyclerView list = albums.requireView().findViewById(R.id.rcvPhotosResult);
        layout(list);
        List<FolderAlbumsClubData> shown = albums.getAdapter().getAlbums();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getFolderPath().equals(name)) {
                return (FolderAlbumsClubHolder) list.findViewHolderForAdapterPosition(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
