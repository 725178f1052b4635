/*
 * Stores two favourites through ClubDatabaseHelper, checks lookup and listing order, then removes
 * one and checks that exactly one is left.
 */
package com.brilevia.gallery.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.brilevia.gallery.model.ClubPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ClubDatabaseHelperTest {

    @Test
    public void favouriteIsStoredListedNewestFirstAndRemoved() {
        ClubDatabaseHelper db = new ClubDatabaseHelper(RuntimeEnvironment.getApplication());
        // Judging by the assertions below, the third and fourth arguments of insertFavorite come
        // back as ClubPath.selected and ClubPath.folder.
        db.insertFavorite("/sdcard/Pictures/a.jpg", "2026-01-01", "false", "0");
        db.insertFavorite("/sdcard/Movies/b.mp4", "2026-01-02", "true", "12000");

        assertTrue(db.isFavorite("/sdcard/Movies/b.mp4"));
        // getFavorites returns a raw list, so each entry is cast to ClubPath; the second insert is
        // expected at index 0.
        ArrayList favourites = db.getFavorites();
        assertEquals(2, favourites.size());
        ClubPath newest = (ClubPath) favourites.get(0);
        assertEquals("/sdcard/Movies/b.mp4", newest.path);
        assertTrue(newest.selected);
        assertEquals("12000", newest.folder);

        db.removeFavorite("/sdcard/Movies/b.mp4");
        assertFalse(db.isFavorite("/sdcard/Movies/b.mp4"));
        assertEquals(1, db.getFavorites().size());
    }
}
