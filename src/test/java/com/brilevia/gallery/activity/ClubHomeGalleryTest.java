/*
 * Exercises the gallery home under Robolectric. Before each test it clears FileProvider's cached
 * roots and the static media state, then seeds three images and one video with known taken and
 * added dates. Each test grants or withholds the two media permissions, starts the activity with
 * an optional gotofragment extra and drains the main looper. It then reads the static home adapter
 * and the photos fragment's day, month and year adapters to check grouping and order. Other tests
 * cover the permission prompt, the sort order kept across starts, navigation, camera buttons with
 * no camera app, and media with no date.
 */
package com.brilevia.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubHomeListAdapter;
import com.brilevia.gallery.fragment.ClubPhotoFragment;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubMediaGroup;
import com.brilevia.gallery.utility.ClubUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClubHomeGalleryTest {
    /**
     * The app requests these two permissions together on start, and the tests grant them together.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    @Before
    public void seedMedia() throws Exception {
        // FileProvider keeps the roots of the first test's storage; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The private static cache is reached by reflection; clearing it makes FileProvider
        // rebuild its roots from the current test's storage.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The media lists and sort order are statics that outlive one test's activity.
        ClubUtil.needsPageReset = true;
        // The sort order is put back to "desc" and the folder list is emptied, so a value left by
        // a previous test cannot change this test's grouping.
        ClubViewAllPhotosFragment.sSortOrder = "desc";
        ClubUtil.folders.clear();
        // a.jpg and b.jpg share 5 March 2025, so that day groups two items. c.png on 20 January
        // 2025 and the July 2023 video give the years 2025 with 3 items and 2023 with 1.
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "image/jpeg", "2025-03-05");
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.jpg", "image/jpeg", "2025-03-05");
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "c.png", "image/png", "2025-01-20");
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "v.mp4", "video/mp4", "2023-07-14");
    }

    /**
     * DATE_TAKEN is stored in milliseconds and DATE_ADDED in seconds, so both are set from the
     * same instant.
     */
    private static void add(Uri collection, String name, String mime, String date) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, millis(date));
        values.put(MediaStore.MediaColumns.DATE_ADDED, millis(date) / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
    }

    /**
     * Noon of the given day in the default zone, as epoch milliseconds.
     */
    private static long millis(String date) {
        return LocalDate.parse(date).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Expected labels are formatted from the same instant in the default locale, so the assertions
     * follow the machine's locale rather than fixed English text.
     */
    private static String format(String pattern, String date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(millis(date));
    }

    /** Runs the main looper while the home's background loads finish. */
    private static void settle() throws InterruptedException {
        // Thirty rounds, each advancing 200 ms of looper time and sleeping 20 ms of real time, so
        // work finished on other threads gets run on the main looper.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static ClubHomeGallery start(String gotoFragment) throws InterruptedException {
        // A null gotoFragment puts a null extra, and the home then opens on the photos page tagged
        // FragmentHome.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubHomeGallery.class).putExtra("gotofragment", gotoFragment);
        ClubHomeGallery home = Robolectric.buildActivity(ClubHomeGallery.class, intent).setup().get();
        settle();
        return home;
    }

    private static ClubViewAllPhotosFragment photos(ClubHomeGallery home) {
        // The photos fragment is found by its tag, not kept from start(), so each call reads the
        // given home's current instance.
        return (ClubViewAllPhotosFragment) home.getSupportFragmentManager().findFragmentByTag("FragmentHome");
    }

    /** The date headers of the All view, in order. */
    private static List<String> headers() {
        // The adapter is static, so it reflects whichever home built it most recently.
        ClubHomeListAdapter adapter = ClubViewAllPhotosFragment.sHomeAdapter;
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows of view type 0 are the headers, and their path field holds the date label.
            if (adapter.getItemViewType(i) == 0) {
                dates.add(adapter.items.get(i).path);
            }
        }
        return dates;
    }

    /** Year labels as they are, groups as "title=count". */
    private static List<String> groups(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object row : rows) {
            // Month lists mix plain year labels with groups, so anything that is not a
            // ClubMediaGroup is written with toString().
            out.add(row instanceof ClubMediaGroup ? ((ClubMediaGroup) row).title + "=" + ((ClubMediaGroup) row).items.size() : row.toString());
        }
        return out;
    }

    @Test
    public void photosTabListsTheMediaByDateInEachView() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        ClubHomeGallery home = start(null);
        ClubViewAllPhotosFragment photos = photos(home);
        // The permission layout is a static view, hidden once the media permission is held.
        assertEquals(View.GONE, ClubHomeGallery.permissionLayout.getVisibility());
        String march5 = format("dd MMMM yyyy", "2025-03-05"), jan20 = format("dd MMMM yyyy", "2025-01-20"), july14 = format("dd MMMM yyyy", "2023-07-14");

        // Newest first, because the sort order was reset to "desc".
        assertEquals(Arrays.asList(march5, jan20, july14), headers());
        // Seven rows are three headers plus four items: 5 March with a and b, 20 January with c,
        // and 14 July with v.
        assertEquals(7, ClubViewAllPhotosFragment.sHomeAdapter.getItemCount());
        // Row 6 is the last row, the video under the July header.
        ClubAllImage video = ClubViewAllPhotosFragment.sHomeAdapter.items.get(6);
        assertEquals(true, video.selected);

        // settle() gives the day view time to fill before its groups are read.
        photos.rootView.findViewById(R.id.tvDays).performClick();
        settle();
        assertEquals(Arrays.asList(march5 + "=2", jan20 + "=1", july14 + "=1"), groups(photos.daysAdapter.mediaGroups));

        photos.rootView.findViewById(R.id.tvMonths).performClick();
        // The month view puts a year label before each year's months: 2025 with March (2) and
        // January (1), then 2023 with July (1).
        assertEquals(Arrays.asList("2025", format("MMM yyyy", "2025-03-05") + "=2", format("MMM yyyy", "2025-01-20") + "=1",
                "2023", format("MMM yyyy", "2023-07-14") + "=1"), groups(photos.monthAdapter.items));

        photos.rootView.findViewById(R.id.tvYears).performClick();
        assertEquals(Arrays.asList("2025=3", "2023=1"), groups(photos.yearsAdapter.groups));
    }

    @Test
    public void withoutThePermissionThePromptShowsAndAllowLoadsTheMedia() throws Exception {
        ClubHomeGallery home = start(null);
        // With nothing granted, start asks for both media permissions under request code 123.
        assertEquals(123, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(MEDIA), Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));

        // A denial keeps the permission layout visible and shows an alert dialog.
        home.onRequestPermissionsResult(123, MEDIA, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, ClubHomeGallery.permissionLayout.getVisibility());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // As on a device, where nothing was listed before the permission.
        ClubUtil.syncedMediaList.clear();
        // Raising the reset flag and dropping the static adapter means the count checked below can
        // only come from a load made after Allow.
        ClubUtil.needsPageReset = true;
        ClubViewAllPhotosFragment.sHomeAdapter = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        // The permissions are granted before Allow is tapped, so the tap leads to a full load: 7
        // rows, as in the first test.
        home.findViewById(R.id.btnAllowAccess).performClick();
        settle();
        assertEquals(View.GONE, ClubHomeGallery.permissionLayout.getVisibility());
        assertEquals(7, ClubViewAllPhotosFragment.sHomeAdapter.getItemCount());
    }

    @Test
    public void sortOrderChosenIsKeptAndApplied() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        ClubHomeGallery home = start(null);
        ClubViewAllPhotosFragment photos = photos(home);
        List<String> oldestFirst = Arrays.asList(format("dd MMMM yyyy", "2023-07-14"), format("dd MMMM yyyy", "2025-01-20"), format("dd MMMM yyyy", "2025-03-05"));

        // The sort menu action is dispatched through the static handler, which opens the sort
        // dialog.
        ClubViewAllPhotosFragment.handleMenuItem(photos, photos.rootView, new RoboMenuItem(R.id.action_sord_order));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.action_radio_desc)).setChecked(true);
        dialog.findViewById(R.id.action_select).performClick();
        assertEquals(oldestFirst, headers());
        assertEquals("action_radio_asc", home.databaseHelper.getSortData("1")[1]);

        // The static order goes back to "desc" and the page is reset, so the oldest-first order
        // seen after the second start must come from what was saved.
        ClubViewAllPhotosFragment.sSortOrder = "desc";
        ClubUtil.needsPageReset = true;
        ClubHomeGallery again = start(null);
        assertEquals(oldestFirst, headers());
        ClubViewAllPhotosFragment.handleMenuItem(photos(again), photos(again).rootView, new RoboMenuItem(R.id.action_sord_order));
        // Reopening the dialog on the new home shows the same radio button checked again.
        assertEquals(true, ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.action_radio_desc)).isChecked());
    }

    @Test
    public void gotoFragmentExtraAndBottomNavigationLeadToTheirScreens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        // The extra "albums" opens the screen tagged ClubPhotoFragment, and "private" opens the
        // one tagged ClubPrivateFragment.
        ClubHomeGallery albums = start("albums");
        assertEquals("ClubPhotoFragment", albums.currentFragmentTag);
        assertEquals("ClubPrivateFragment", start("private").currentFragmentTag);

        albums.navView.setSelectedItemId(R.id.navigation_more);
        settle();
        assertEquals("ClubMoreFragment", albums.currentFragmentTag);
        // A non-null view shows that the More fragment was actually created and displayed, not
        // just tagged.
        assertNotNull(albums.getSupportFragmentManager().findFragmentByTag("ClubMoreFragment").getView());
        albums.navView.setSelectedItemId(R.id.navigation_albums);
        settle();
        assertEquals("ClubPhotoFragment", albums.currentFragmentTag);
        albums.navView.setSelectedItemId(R.id.navigation_photos);
        settle();
        // The photos item returns to the home page tagged FragmentHome.
        assertEquals("FragmentHome", albums.currentFragmentTag);
    }

    @Test
    public void theCameraButtonsOnADeviceWithNoCameraAppStartNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        ClubHomeGallery home = start(null);
        // No camera app is registered in this test's package manager, so the tap must start no
        // activity.
        photos(home).rootView.findViewById(R.id.ivCamera).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        ClubHomeGallery albums = start("albums");
        ((ClubPhotoFragment) albums.getSupportFragmentManager().findFragmentByTag("ClubPhotoFragment")).rootView.findViewById(R.id.ivCamera).performClick();
        assertNull(shadowOf(albums).getNextStartedActivity());
    }

    @Test
    public void mediaWithoutADateComeLastInAllAndStayOutOfTheDayGroups() throws Exception {
        // This row has no DATE_TAKEN or DATE_ADDED, so it carries no date at all.
        ContentValues undated = new ContentValues();
        undated.put(MediaStore.MediaColumns.DISPLAY_NAME, "undated.jpg");
        undated.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, undated);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        ClubViewAllPhotosFragment photos = photos(start(null));

        List<String> headers = headers();
        // The undated item sorts after every dated one, under an "Unknown Date" header.
        assertEquals(Arrays.asList(format("dd MMMM yyyy", "2025-03-05"), format("dd MMMM yyyy", "2025-01-20"),
                format("dd MMMM yyyy", "2023-07-14"), "Unknown Date"), headers);
        photos.rootView.findViewById(R.id.tvDays).performClick();
        settle();
        // Only the three dated days form groups, so the undated item is left out of the day view.
        assertEquals(3, photos.daysAdapter.mediaGroups.size());
    }
}
