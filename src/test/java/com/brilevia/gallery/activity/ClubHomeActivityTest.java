/*
 * Tests the second home screen under Robolectric. Each test seeds two photos and a video with
 * known modification days, builds the activity and drains the main looper with settle(), so that
 * background loads and fragment changes finish. The tests then grant or deny storage and deliver
 * the result to onRequestPermissionsResult by hand, and check which fragment is current and
 * whether the bottom navigation shows. They also switch the sort popup between month and year
 * views and walk the navigation and back keys. One test stores an ad placement in Realm and
 * deletes it at the end.
 */
package com.brilevia.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brilevia.gallery.MediaStoreProvider;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.fragment.AllPhotoVideoClubClub;
import com.brilevia.gallery.activity.fragment.ClubAuthorizationAllow;
import com.brilevia.gallery.root.adaptor.MonthsPhotoVideoAdapter;
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData;
import com.brilevia.gallery.root.app_media.UsualPhotosVideosKt;
import com.brilevia.gallery.root.commercial.BannerPromotion;
import com.brilevia.gallery.root.database.schema.SchemaAdsChild;
import com.brilevia.gallery.root.database.schema.SchemaAdsMaster;

import io.realm.Realm;
import io.realm.RealmList;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The second home: its start, the permission screen, all photos by month, the bottom navigation and back. */
@RunWith(RobolectricTestRunner.class)
public class ClubHomeActivityTest {
    /**
     * Both storage permissions are granted on the application and also reported in the results
     * passed to onRequestPermissionsResult.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void seedMedia() {
        // A fresh provider for each test means every test sees only the items added below.
        MediaStoreProvider.install();
        // The media lists are process-wide; each test starts as a new run of the app.
        UsualPhotosVideosKt.setPhotos(new ArrayList<>());
        // a.jpg and b.mp4 fall in March 2025 and c.jpg in January 2025, which gives one month
        // group with two items and another with one.
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "2025-03-05");
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "b.mp4", "2025-03-20");
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "c.jpg", "2025-01-10");
    }

    /**
     * Inserts a row with a DATA path under DCIM/Camera and DATE_MODIFIED in epoch seconds. For
     * example, "2025-03-05" becomes noon of that day in the default zone.
     */
    private static void add(android.net.Uri collection, String name, String day) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + name);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED,
                LocalDate.parse(day).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond());
        RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
    }

    /**
     * Runs twenty rounds, each advancing the main looper by 300 ms and then sleeping 10 ms of real
     * time. The sleeps let background threads post their results, which the next round then runs.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(10);
        }
    }

    private static ClubHomeActivity start() throws InterruptedException {
        // setup() takes the activity through create, start and resume before the looper is
        // drained.
        ClubHomeActivity home = Robolectric.buildActivity(ClubHomeActivity.class).setup().get();
        settle();
        return home;
    }

    /** Month rows as "title:items" (a header has no items). */
    private static List<String> rows(MonthsPhotoVideoAdapter adapter) {
        // Each row is written as its folder path and its item count, for example "March 2025:2".
        List<String> out = new ArrayList<>();
        for (FolderAlbumsClubData row : adapter.getAlbums()) {
            out.add(row.getFolderPath() + ":" + row.getItems().size());
        }
        return out;
    }

    @Test
    public void startAsksForStorageThenListsTheMediaByMonth() throws Exception {
        ClubHomeActivity home = start();
        // Without storage permission the first fragment is the authorization screen, and the
        // navigation bar stays hidden.
        assertEquals(ClubAuthorizationAllow.class, home.getCurrentFragment().getClass());
        assertEquals(View.GONE, home.findViewById(R.id.navView).getVisibility());

        home.getCurrentFragment().requireView().findViewById(R.id.actionPermission).performClick();
        // Tapping the permission button records a request, which the shadow reports with request
        // code 101.
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
        // Both permissions are reported denied here, and the authorization fragment must stay
        // current.
        home.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals(ClubAuthorizationAllow.class, home.getCurrentFragment().getClass());
        // The permissions are granted on the application shadow before the granted result is
        // delivered, so any permission check agrees with that result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        home.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();

        AllPhotoVideoClubClub photos = (AllPhotoVideoClubClub) home.getCurrentFragment();
        assertEquals(View.VISIBLE, home.findViewById(R.id.navView).getVisibility());
        // three items under their three day headers
        assertEquals(6, photos.getAdapter().getItemCount());

        home.getSupportActionBar().getCustomView().findViewById(R.id.actionSort).performClick();
        // Popup item 1 switches to the month list, as the visibility check that follows shows.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        assertEquals(View.VISIBLE, photos.getRcvPhotosResultMonths().getVisibility());
        MonthsPhotoVideoAdapter months = (MonthsPhotoVideoAdapter) photos.getRcvPhotosResultMonths().getAdapter();
        // Each month appears twice: first as a header row with no items, then as a row with its
        // items, newest month first. March holds a.jpg and b.mp4, January holds c.jpg.
        assertEquals(Arrays.asList("March 2025:0", "March 2025:2", "January 2025:0", "January 2025:1"), rows(months));
    }

    @Test
    public void grantingStorageOnADeviceWithNoMediaOpensThePhotosPageAndItsMonthAndYearViews() throws Exception {
        // This runs after seedMedia, so the three seeded rows are dropped before the activity
        // starts.
        MediaStoreProvider.install(); // a device with no pictures or videos
        ClubHomeActivity home = start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        home.onRequestPermissionsResult(101, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();

        // The progress bar must be hidden even when the load finds nothing.
        assertEquals(View.GONE, home.findViewById(R.id.progress_bar).getVisibility());
        AllPhotoVideoClubClub photos = (AllPhotoVideoClubClub) home.getCurrentFragment();
        View sort = home.getSupportActionBar().getCustomView().findViewById(R.id.actionSort);
        sort.performClick();
        // Item 1 opens the month view and item 2 the year view, and with no media both adapters
        // have zero rows.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        assertEquals(0, photos.getRcvPhotosResultMonths().getAdapter().getItemCount());
        sort.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        assertEquals(0, photos.getRcvPhotosResultYear().getAdapter().getItemCount());
    }

    @Test
    public void startWithStorageGrantedListsTheMediaOnTheFirstPage() throws Exception {
        // The permission is granted before the activity starts, so the first page fills without
        // any permission round trip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        AllPhotoVideoClubClub photos = (AllPhotoVideoClubClub) start().getCurrentFragment();
        // three items under their three day headers, without another visit to the page
        assertEquals(6, photos.getAdapter().getItemCount());
    }

    @Test
    public void aHomeBannerPlacementServedAsTheHouseAdShowsItsBannerInTheBannerSlot() throws Exception {
        RealmList<SchemaAdsChild> custom = new RealmList<>();
        // The placement Home_Banner has a single child of type CUSTOM, which is the house-ad case
        // this test covers.
        custom.add(new SchemaAdsChild("CUSTOM", "", "", 0));
        Realm realm = Realm.getDefaultInstance();
        // The placement is written before start() so that it is already in the store when the home
        // builds its banner slot.
        realm.executeTransaction(r -> r.insertOrUpdate(new SchemaAdsMaster("Home_Banner", custom, 0, 0)));
        ViewGroup slot = start().findViewById(R.id.layoutAdsContainerBanner);
        // The first child of the banner container must be a BannerPromotion view.
        assertTrue(slot.getChildAt(0) instanceof BannerPromotion);
        // The store outlives the test in this process.
        realm.executeTransaction(r -> r.where(SchemaAdsMaster.class).equalTo("key", "Home_Banner").findAll().deleteAllFromRealm());
    }

    @Test
    public void bottomNavigationReachesItsScreensAndBackReturns() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ClubHomeActivity home = start();
        assertEquals("AllPhotoVideoClubClub", home.getCurrentFragmentTag());
        BottomNavigationView nav = home.findViewById(R.id.navView);

        // setSelectedItemId acts like a tap on the navigation item, and settle() lets the fragment
        // change commit before the tag is read.
        nav.setSelectedItemId(R.id.navigation_albums);
        settle();
        assertEquals("ClubAlbumsFragment", home.getCurrentFragmentTag());
        nav.setSelectedItemId(R.id.navigation_more);
        settle();
        assertEquals("ClubOptionClub", home.getCurrentFragmentTag());
        // The navigation bar is hidden on the More screen and shown again once back returns to the
        // photos page.
        assertEquals(View.GONE, nav.getVisibility());

        // Each back press pops one screen: More returns to Albums, and Albums returns to the
        // photos page.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertEquals("ClubAlbumsFragment", home.getCurrentFragmentTag());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertEquals("AllPhotoVideoClubClub", home.getCurrentFragmentTag());
        assertEquals(View.VISIBLE, nav.getVisibility());
    }

    @Test
    public void backFromTheOptionsReturnsToThePageThatOpenedThem() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ClubHomeActivity home = start();
        // The options button in the action bar opens the same options screen, and back must return
        // to the photos page rather than to Albums.
        home.getSupportActionBar().getCustomView().findViewById(R.id.actionOptionMainHomeActionBar).performClick();
        settle();
        assertEquals("ClubOptionClub", home.getCurrentFragmentTag());

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        assertEquals("AllPhotoVideoClubClub", home.getCurrentFragmentTag());
    }
}
