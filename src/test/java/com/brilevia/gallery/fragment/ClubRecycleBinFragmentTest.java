/*
 * Tests the recycle bin end to end on a media store rebuilt per test. moveToBin loads the media
 * and runs the app's delete task on the given files, with .recycle_bin under the external files
 * directory as the target. It waits until the trash table holds one row per file. openBin then
 * shows the bin fragment, whose list has a header row before the items. The tests cover restoring
 * a selected item, skipping a file deleted before the move, emptying the bin through its confirm
 * dialog, and deleting one item for good from the preview activity; waitFor is also used by the
 * other fragment tests.
 */
package com.brilevia.gallery.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brilevia.gallery.MediaStoreProvider;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubPreviewImagesRecycleBin;
import com.brilevia.gallery.async.ClubDeleteImagesSync;
import com.brilevia.gallery.holder.ClubRecycleBinHolder;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.utility.ClubUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The recycle bin: delete moves files into it, the bin lists, previews, restores and empties. */
@RunWith(RobolectricTestRunner.class)
public class ClubRecycleBinFragmentTest {
    ClubHomeGallery home;
    File bin;

    /** Runs the main looper (and its clock) until done holds, while the background tasks work. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, each advancing the looper clock by 100 ms and sleeping 10 ms of real
        // time so background threads can progress: about 30 s of looper time in all.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Checked once more after the loop, so a condition never met fails the test instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void setUp() {
        MediaStoreProvider.install();
        home = Robolectric.buildActivity(ClubHomeGallery.class).setup().get();
        bin = new File(home.getExternalFilesDir(null), ".recycle_bin");
        // The folder is created up front so that the delete task has its target, and so bin.list()
        // returns an array rather than null for a missing directory.
        bin.mkdirs();
    }

    /** Lets ButterKnife's click debouncer, a static flag, turn on again before the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads the media as the home does and moves the files to the bin with the app's delete task. */
    void moveToBin(File... files) throws Exception {
        ClubUtil.needsPageReset = true;
        ClubUtil.loadMediaPage(0);
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) paths.add(file.getPath());
        // The task receives the bin path as its argument and a no-op callback; since it runs in
        // the background, the wait on the row count is needed.
        new ClubDeleteImagesSync(home, () -> {}, paths).execute(bin.getPath());
        waitFor(() -> home.databaseHelper.getTrash().size() == files.length);
    }

    ClubRecycleBinFragment openBin() {
        home.showFragment(ClubFragmentPosition.RECYCLE_BIN, null);
        shadowOf(Looper.getMainLooper()).idle();
        return (ClubRecycleBinFragment) home.getSupportFragmentManager().findFragmentByTag("ClubRecycleBinFragment");
    }

    @Test
    public void deletedFileIsListedInTheBinAndRestoredToItsFolder() throws Exception {
        File file = MediaStoreProvider.addImage("Trip", "a.jpg", "photo A");
        moveToBin(file);
        assertFalse(file.exists());
        assertTrue(new File(bin, "a.jpg").exists());

        ClubRecycleBinFragment fragment = openBin();
        assertEquals(2, fragment.recycleBinAdapter.getItemCount()); // the header row and the item
        // The item is selected directly in selectionStates, keyed by its thumbnail, instead of by
        // a tap; index 1 skips the header.
        fragment.selectionStates.put(ClubRecycleBinFragment.trashItems.get(1).thumbnail, true);
        fragment.actionBarView.findViewById(R.id.restore).performClick();

        // Restore finishes in the background; once the bin copy is gone, the file must be back at
        // its old path with its bytes, and the trash table must be empty.
        waitFor(() -> !new File(bin, "a.jpg").exists());
        assertEquals("photo A", new String(Files.readAllBytes(file.toPath())));
        assertTrue(home.databaseHelper.getTrash().isEmpty());
    }

    @Test
    public void aFileGoneBeforeTheMoveIsSkippedAndTheRestStillGoToTheBin() throws Exception {
        File gone = MediaStoreProvider.addImage("Trip", "a.jpg", "A");
        File kept = MediaStoreProvider.addImage("Trip", "b.jpg", "B");
        ClubUtil.needsPageReset = true;
        ClubUtil.loadMediaPage(0);
        gone.delete(); // removed by another app after the list was read
        ArrayList<String> paths = new ArrayList<>();
        paths.add(gone.getPath());
        paths.add(kept.getPath());
        new ClubDeleteImagesSync(home, () -> {}, paths).execute(bin.getPath());
        // Both conditions are awaited, then exactly one row and only b.jpg in the bin show that
        // the missing file was skipped without stopping the batch.
        waitFor(() -> !kept.exists() && !home.databaseHelper.getTrash().isEmpty());
        assertEquals(1, home.databaseHelper.getTrash().size());
        assertTrue(new File(bin, "b.jpg").exists());
        assertFalse(new File(bin, "a.jpg").exists());
    }

    @Test
    public void emptyingTheBinRemovesItsFilesAndRows() throws Exception {
        moveToBin(MediaStoreProvider.addImage("Trip", "a.jpg", "A"), MediaStoreProvider.addImage("Party", "b.jpg", "B"));
        ClubRecycleBinFragment fragment = openBin();

        fragment.actionBarView.findViewById(R.id.action_empty).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_yes).performClick();

        // No wait follows the confirm click, so emptying is expected to be complete by the time
        // the click returns.
        assertTrue(home.databaseHelper.getTrash().isEmpty());
        assertEquals(0, bin.list().length);
    }

    @Test
    public void previewDeletesTheShownItemForGood() throws Exception {
        moveToBin(MediaStoreProvider.addImage("Trip", "a.jpg", "A"), MediaStoreProvider.addImage("Trip", "b.jpg", "B"));
        ClubRecycleBinFragment fragment = openBin();
        // Laying out binds the holders; position 1 is the first item after the header row.
        fragment.list_item.measure(0, 0);
        fragment.list_item.layout(0, 0, 1080, 1920);
        ((ClubRecycleBinHolder) fragment.list_item.findViewHolderForAdapterPosition(1)).imageView.performClick();
        // The tap starts the preview activity; the test builds it from that intent, and the pos
        // extra indexes trashItems to find the path it shows.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ClubPreviewImagesRecycleBin preview = Robolectric.buildActivity(ClubPreviewImagesRecycleBin.class, intent).setup().get();
        String shown = ClubRecycleBinFragment.trashItems.get(intent.getIntExtra("pos", -1)).path;

        preview.findViewById(R.id.action_trash).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_yes).performClick();

        // Of the two items only the shown one goes: one trash row and one bin file remain.
        waitFor(() -> home.databaseHelper.getTrash().size() == 1);
        assertFalse(new File(bin, new File(shown).getName()).exists());
        assertEquals(1, bin.list().length);
    }
}
