/*
 * Builds the month, year and day photo adapters directly from lists of ClubPhotosVideosData and
 * checks how they group and order the items. In these lists an item's path holds the date text.
 * The date groups are read back as name and item count, with each group's header row counted as an
 * empty group. The sort order is the " DESC" or " ASC" text passed to each constructor.
 */
package com.brilevia.gallery.root.adaptor;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.brilevia.gallery.root.app_media.ClubPhotosVideosData;
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData;
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The date groups of the second home's photo pages, and the order orbitGallery's comparators give them. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVideoOrderTest {
    /**
     * A listener whose methods do nothing, needed only because every adapter constructor takes
     * one.
     */
    private static final ClubAdaptorClickListener NONE = new ClubAdaptorClickListener() {
        public void onItemClick(int position) {}
        public void onItemLongClick(int position) {}
        public void onItemSelect(int position) {}
    };

    /**
     * Each item gets the date as its path, a file name as its title and a content URI numbered by
     * its place in the list. Every data item therefore has a URI, which the day test uses to tell
     * it from a header.
     */
    private static ArrayList<ClubPhotosVideosData> media(String... days) {
        ArrayList<ClubPhotosVideosData> list = new ArrayList<>();
        for (int i = 0; i < days.length; i++) {
            ClubPhotosVideosData item = new ClubPhotosVideosData();
            item.setPath(days[i]);
            item.setTitle("/sdcard/DCIM/" + i + ".jpg");
            item.setUri(Uri.parse("content://media/external/images/media/" + i));
            list.add(item);
        }
        return list;
    }

    private static List<String> groups(List<FolderAlbumsClubData> albums) {
        List<String> names = new ArrayList<>();
        for (FolderAlbumsClubData album : albums) {
            // Each group is written as name:count, so a header appears as name:0.
            names.add(album.getFolderPath() + ":" + album.getItems().size());
        }
        return names;
    }

    @Test
    public void monthsGroupNewestFirstWithAHeaderEach() {
        // In DESC order, March 2024 comes first with one item, and the two January 2024 items
        // share one group.
        MonthsPhotoVideoAdapter months = new MonthsPhotoVideoAdapter(true, 400, 1080, 1920, " DESC",
                media("03 January 2024", "15 March 2024", "20 January 2024", "01 March 2023"), NONE);
        // each month: a header row (no items), then the month with its items
        assertEquals(Arrays.asList("March 2024:0", "March 2024:1", "January 2024:0", "January 2024:2",
                "March 2023:0", "March 2023:1"), groups(months.getAlbums()));
        // A header row has view type 0 and a month row has view type 1.
        assertEquals(0, months.getItemViewType(0));
        assertEquals(1, months.getItemViewType(1));
    }

    @Test
    public void yearsFollowTheAscendingOrder() {
        YearsPhotoVideoAdapter years = new YearsPhotoVideoAdapter(true, 400, 1080, 1920, " ASC",
                media("03 January 2024", "01 March 2022", "20 January 2023", "05 May 2024"), NONE);
        // In ASC order, the oldest year comes first, and 2024 collects its two items.
        assertEquals(Arrays.asList("2022:0", "2022:1", "2023:0", "2023:1", "2024:0", "2024:2"),
                groups(years.getFolders()));
    }

    @Test
    public void daysAreSortedNewestFirstUnderTheirDateHeader() {
        PhotosVideosClubAdapter days = new PhotosVideosClubAdapter(1080, false, 3, false, " DESC",
                new ArrayList<>(), 1080, 0, new HashMap<>(), new HashMap<>(), NONE);
        days.setData(media("03 January 2024", "15 March 2024", "03 January 2024"), false, false);
        List<String> rows = new ArrayList<>();
        for (ClubPhotosVideosData row : days.getItems()) {
            // Headers are the rows without a URI, since every data item from media() has one.
            rows.add(row.getPath() + (row.getUri() == null ? " header" : ""));
        }
        // The two items dated 03 January 2024 fall under one header, after the March group.
        assertEquals(Arrays.asList("15 March 2024 header", "15 March 2024",
                "03 January 2024 header", "03 January 2024", "03 January 2024"), rows);
    }
}
