/*
 * Tests the folder picker that copies or moves a photo into an album. Each test starts from a
 * fresh media store with a.jpg in Camera and t.jpg in Trip, loads the folder list and opens the
 * home activity. openPicker hands the picker the photo path and the folders through two static
 * fields before showing it. tapFolder lays out the list and clicks the row of the named album. The
 * end of an operation is detected by the home fragment coming back, or, for a move into the
 * photo's own album, by the latest dialog closing.
 */
package com.brilevia.gallery.fragment;

import static com.brilevia.gallery.fragment.ClubRecycleBinFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.MediaStoreProvider;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.holder.ClubFileExploreHolder;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/** Copy and move to an album through the folder picker. */
@RunWith(RobolectricTestRunner.class)
public class ClubFileExploreFragmentTest {
    ClubHomeGallery home;
    File photo;
    /**
     * The Trip album directory itself, taken as the parent of t.jpg, so expected copies are built
     * as files inside it.
     */
    File trip;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots in a static cache; each test has new storage.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map) roots.get(null)).clear();
        // ClubUtil's lists are static and outlive a test, so syncedMediaList is emptied before the
        // store is rebuilt and folders before it is reloaded.
        ClubUtil.syncedMediaList.clear();
        MediaStoreProvider.install();
        photo = MediaStoreProvider.addImage("Camera", "a.jpg", "A");
        trip = MediaStoreProvider.addImage("Trip", "t.jpg", "T").getParentFile();
        ClubUtil.folders.clear();
        // Folders are loaded before the activity starts, so openPicker has a filled list to
        // serialize.
        ClubUtil.loadFolders(ClubGalleryApplication.instance, new AtomicBoolean(true));
        home = Robolectric.buildActivity(ClubHomeGallery.class).setup().get();
    }

    /** Opens the picker as the album screen does: the chosen paths and the folders travel as JSON. */
    ClubFileExploreFragment openPicker(String isFrom) {
        // Both fields are static; each call overwrites whatever an earlier openPicker left there.
        ClubGalleryApplication.apiKeyPrefix = new Gson().toJson(Collections.singletonList(photo.getPath()));
        ClubGalleryApplication.apiKeySuffix = new Gson().toJson(ClubUtil.folders);
        Bundle bundle = new Bundle();
        // The tests pass either "copy" or "move" here to choose the operation the picker performs.
        bundle.putString("isFrom", isFrom);
        bundle.putString("activity_from", "ClubHomeGallery");
        home.showFragment(ClubFragmentPosition.FILE_EXPLORE, bundle);
        shadowOf(Looper.getMainLooper()).idle();
        return (ClubFileExploreFragment) home.getSupportFragmentManager().findFragmentByTag("ClubFileExploreFragment");
    }

    void tapFolder(ClubFileExploreFragment picker, String name) {
        RecyclerView list = picker.recyclerViewFile;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Rows are matched by album name rather than position, since the folder order comes from
        // loadFolders.
        for (int i = 0; i < picker.adapter.getItemCount(); i++) {
            if (((ClubModel_Image) picker.adapter.folders.get(i)).getStr_folder().equals(name)) {
                ((ClubFileExploreHolder) list.findViewHolderForAdapterPosition(i)).rl_image.performClick();
            }
        }
    }

    @Test
    public void moveLeavesTheFileOnlyInTheChosenAlbum() throws Exception {
        tapFolder(openPicker("move"), "Trip");

        // The operation runs in the background; the home fragment being shown again marks that it
        // is done.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FragmentHome") != null);
        assertFalse(photo.exists());
        assertEquals("A", new String(Files.readAllBytes(new File(trip, "a.jpg").toPath())));
        ClubUtil.loadFolders(ClubGalleryApplication.instance, new AtomicBoolean(true)); // as the albums reload
        // With its only photo moved away, Camera no longer shows up as an album.
        assertEquals(0, ClubUtil.folders.stream().filter(f -> f.getStr_folder().equals("Camera")).count());
    }

    @Test
    public void copyKeepsTheFileAndPutsOneInTheChosenAlbum() throws Exception {
        tapFolder(openPicker("copy"), "Trip");

        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FragmentHome") != null);
        assertTrue(photo.exists());
        assertEquals("A", new String(Files.readAllBytes(new File(trip, "a.jpg").toPath())));
    }

    @Test
    public void copyOrMoveIntoTheAlbumTheFileIsInKeepsItsContent() throws Exception {
        // Copying into Camera, where a.jpg already is, must leave the file with its original
        // content.
        tapFolder(openPicker("copy"), "Camera");
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FragmentHome") != null);
        assertEquals("A", new String(Files.readAllBytes(photo.toPath())));

        // The second pass moves into the same album; here the test waits for the latest dialog to
        // close rather than for the home fragment.
        tapFolder(openPicker("move"), "Camera");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("A", new String(Files.readAllBytes(photo.toPath())));
    }

    @Test
    public void aNewFolderNameInUseIsRefused() {
        ClubFileExploreFragment picker = openPicker("copy");
        // The new-folder dialog is given the name of an existing album.
        picker.createNewFolder.performClick();
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.edtnewalbumname);
        name.setText("Trip");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        assertEquals("folder name already in use.", name.getError().toString());
        // The refusal keeps the dialog open, and nothing is copied into Trip.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(trip, "a.jpg").exists());
    }
}
