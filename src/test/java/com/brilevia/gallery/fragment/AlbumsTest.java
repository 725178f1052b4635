/*
 * Checks the home's Albums tab, album screen, search, Recent page and View All screen against a
 * fake media store holding three PNGs: two in Holiday and one in Pets, with added times of 3, 2
 * and 1 seconds. device() runs before each test: it clears FileProvider's static root cache and
 * the app's static media lists, registers the fake provider, points external storage at
 * target/device, and writes the pictures and their rows. albumsTab() opens the home on the albums
 * tab, and settle() lets background loading run out. row() lays a list out at full size and
 * returns a child view of a bound cell.
 */
package com.brilevia.gallery.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;


import android.content.ContentValues;
import android.content.Intent;


import android.graphics.Bitmap;

import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.MediaStoreProvider;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.AllAlbumActivity;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.activity.SearchDataActivity;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.utility.ClubUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home's Albums tab on a device holding pictures in two folders, Holiday (two) and Pets (one). */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    @Before
    public void device() throws Exception {
        // FileProvider keeps each authority's roots in a static cache; each test has new storage.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache field is private, so it must be made accessible before it is read and cleared.
        roots.setAccessible(true);
        ((java.util.Map) roots.get(null)).clear();
        // Registered under the media store authority, so content resolver calls for image rows
        // reach the fake provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ClubUtil.folders.clear(); // a new process: the media lists start empty
        // These static lists survive between tests in one JVM; clearing them makes each test load
        // its folders afresh.
        ClubUtil.syncedMediaList.clear();
        ClubUtil.loadedPaths.clear();
        // One storage for every test: the file provider keeps the roots it first read.
        ShadowEnvironment.setExternalStorageDirectory(new File("target/device").getAbsoluteFile().toPath());
        // Beach has the largest added time, so it is the newest picture and is expected first on
        // the Recent page.
        picture("Holiday", "beach.png", 3);
        picture("Holiday", "hill.png", 2);
        picture("Pets", "cat.png", 1);
    }

    private static void picture(String folder, String name, long added) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 PNG gives each row a real, decodable image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("bucket_display_name", folder);
        // The taken time is in milliseconds and the added time in seconds, so added 3 gives 3000
        // and 3.
        row.put("datetaken", added * 1000);
        row.put("date_added", added);
        row.put("media_type", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    private static void settle() throws Exception {
        // Twenty rounds of a 50 ms real sleep plus an idle that advances the looper's clock by 500
        // ms, so delayed posts run as well as worker results.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static ActivityController<ClubHomeGallery> albumsTab() throws Exception {
        // The "gotofragment" extra set to "albums" opens the home directly on the albums tab.
        ActivityController<ClubHomeGallery> home = Robolectric.buildActivity(ClubHomeGallery.class,
                new Intent().putExtra("gotofragment", "albums")).setup();
        settle();
        return home;
    }

    private static List<String> shown(RecyclerView list) {
        List<String> names = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Reads the adapter's backing items, so the list must use that adapter; null entries
            // stay null and others give their folder name.
            Object item = ((com.brilevia.gallery.adapter.ClubPhotosAdapter) adapter).items.get(i);
            names.add(item == null ? null : ((ClubModel_Image) item).getStr_folder());
        }
        return names;
    }

    @Test
    public void albumsAreListedFromTheDeviceFolders() throws Exception {
        ClubHomeGallery home = albumsTab().get();
        RecyclerView albums = home.findViewById(R.id.rv_photos_first);
        // "All Photos" comes first, then the device folders in this order.
        assertEquals(List.of("All Photos", "Holiday", "Pets"), shown(albums));
        assertTrue(row(albums, 1, R.id.txt_folder_name).isShown());
    }

    @Test
    public void anAlbumPinnedAmongMoreThanFiveAlbumsIsListedFirst() throws Exception {
        // Four extra folders raise the count past five, where the list starts to show a view-all
        // cell.
        for (String folder : List.of("Alps", "Beach", "City", "Dogs")) picture(folder, "x.png", 1);
        ClubHomeGallery home = albumsTab().get();
        RecyclerView albums = home.findViewById(R.id.rv_photos_first);
        // Long-clicking Pets selects it, and the fragment's pin icon then pins the selection.
        row(albums, shown(albums).indexOf("Pets"), R.id.img_folder_row).performLongClick();
        ((ClubPhotoFragment) home.getSupportFragmentManager().findFragmentByTag("ClubPhotoFragment")).folderPinIcon.performClick();
        settle();
        assertEquals("Pets", shown(albums).get(0));
    }

    private static View row(RecyclerView list, int position, int id) {
        // Exact 1080 by 1920 measure specs give the list full size, so the requested position is
        // laid out and bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static ClubViewAlbumActivity openHoliday(ClubHomeGallery home) throws Exception {
        // Position 1 is Holiday. The click only records the intent, so the album activity is built
        // from it by hand.
        row(home.findViewById(R.id.rv_photos_first), 1, R.id.img_folder_row).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ClubViewAlbumActivity.class.getName(), opened.getComponent().getClassName());
        ClubViewAlbumActivity album = Robolectric.buildActivity(ClubViewAlbumActivity.class, opened).setup().get();
        settle();
        return album;
    }

    @Test
    public void anOpenedAlbumShowsItsPicturesAndAFavouriteShowsInFavourites() throws Exception {
        ClubHomeGallery home = albumsTab().get();
        ClubViewAlbumActivity album = openHoliday(home);
        // The album's own bar (its custom view) is shown, with its option menu.
        assertTrue(album.findViewById(R.id.img_option_menu).isShown());
        RecyclerView pictures = album.findViewById(R.id.list_result);
        assertEquals(2, pictures.getAdapter().getItemCount());

        row(pictures, 0, R.id.iv_image).performLongClick();
        // The first picture is selected by long-click, then the album's static menu handler is
        // called with the favourite action as if the menu had been used.
        ClubViewAlbumActivity.handleMenuItemClick(album, new ContextThemeWrapper(album, 0), new RoboMenuItem(R.id.action_fav));
        home.findViewById(R.id.cvFavorite).performClick();
        settle();
        RecyclerView favourites = home.findViewById(R.id.rv_photos);
        // The Favorite card on the home must now list exactly the one picture favourited in the
        // album.
        assertEquals(1, favourites.getAdapter().getItemCount());
    }

    @Test
    public void searchFromPhotosAndAlbumsFindsAnAlbumByPartOfItsNameAndNothingForAnother() throws Exception {
        ClubHomeGallery home = Robolectric.buildActivity(ClubHomeGallery.class).setup().get();
        settle();
        // Without the extra, the home opens on the photos fragment, tagged FragmentHome.
        ClubViewAllPhotosFragment photos = (ClubViewAllPhotosFragment) home.getSupportFragmentManager().findFragmentByTag("FragmentHome");
        photos.ivSearch.performClick();
        // "oli" matches part of Holiday and gives one result; "Zoo" matches no folder and gives
        // none.
        photos.search_bar.setText("oli");
        assertEquals(1, photos.rvFilteredData.getAdapter().getItemCount());
        photos.search_bar.setText("Zoo");
        assertEquals(0, photos.rvFilteredData.getAdapter().getItemCount());

        home.navView.setSelectedItemId(R.id.navigation_albums);
        settle();
        ClubPhotoFragment albums = (ClubPhotoFragment) home.getSupportFragmentManager().findFragmentByTag("ClubPhotoFragment");
        albums.ivSearch.performClick();
        albums.search_bar.setText("pet");
        // On the albums tab, "pet" finds Pets; opening the first result starts the search screen,
        // which must list Pets' one picture.
        row(albums.rvFilteredData, 0, R.id.main_layout).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchDataActivity.class.getName(), opened.getComponent().getClassName());
        SearchDataActivity found = Robolectric.buildActivity(SearchDataActivity.class, opened).setup().get();
        settle();
        assertEquals(1, found.rvSearchedData.getAdapter().getItemCount());
    }

    @Test
    public void aPinnedAlbumStaysFirstAfterTheScreenRestarts() throws Exception {
        ActivityController<ClubHomeGallery> home = albumsTab();
        // Position 2 is Pets; after recreate() destroys and rebuilds the activity, the pin must
        // still put it first.
        row(home.get().findViewById(R.id.rv_photos_first), 2, R.id.img_folder_row).performLongClick();
        ((ClubPhotoFragment) home.get().getSupportFragmentManager().findFragmentByTag("ClubPhotoFragment")).folderPinIcon.performClick();
        home.recreate();
        settle();
        assertEquals("Pets", shown(home.get().findViewById(R.id.rv_photos_first)).get(0));
    }

    @Test
    public void recentShowsTheNewestPicturesFirstAndFavouritesASelectedOne() throws Exception {
        ClubHomeGallery home = albumsTab().get();
        home.findViewById(R.id.cvRecent).performClick();
        settle();
        ClubRecentFragment recent = (ClubRecentFragment) home.getSupportFragmentManager().findFragmentByTag("ClubRecentFragment");
        RecyclerView pictures = recent.rvRecentList;
        // All three pictures are listed on the Recent page.
        assertEquals(3, pictures.getAdapter().getItemCount());

        row(pictures, 0, R.id.imageview).performLongClick();
        recent.favoriteIcon.performClick();
        // The first row is beach.png, the newest by added time, and the favourite is stored under
        // its full path.
        assertTrue(recent.databaseHelper.isFavorite(new File(Environment.getExternalStorageDirectory(), "Pictures/Holiday/beach.png").getPath()));
    }

    @Test
    public void viewAllOpensEveryAlbum() throws Exception {
        // Four more folders make six, so with All Photos the tab has seven entries.
        for (String folder : List.of("Birds", "Cars", "Docs", "Eggs")) {
            picture(folder, "one.png", 4);
        }
        ClubHomeGallery home = albumsTab().get();
        RecyclerView albums = home.findViewById(R.id.rv_photos_first);
        assertEquals(8, albums.getAdapter().getItemCount()); // five, "view all", two more
        // Position 5 follows the five albums shown inline, which makes it the view-all cell.
        row(albums, 5, R.id.tvViewAll).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        AllAlbumActivity all = Robolectric.buildActivity(AllAlbumActivity.class, opened).setup().get();
        settle();
        // The View All screen lists all seven entries, including those the tab keeps after the
        // view-all cell.
        assertEquals(7, ((RecyclerView) all.findViewById(R.id.rv_photos)).getAdapter().getItemCount());
    }
}
