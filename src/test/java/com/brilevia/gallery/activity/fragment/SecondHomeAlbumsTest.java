package com.brilevia.gallery.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    private FolderAlbumsClubHolder albumRow(String name) {
        FolderAlbumsClubClub albums = (FolderAlbumsClubClub) home.getCurrentFragment();
        RecyclerView list = albums.requireView().findViewById(R.id.rcvPhotosResult);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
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
