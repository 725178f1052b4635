/*
 * Builds a media store holding an a.jpg in both the Camera and Trip albums plus a lone b.jpg, then
 * opens the duplicate screen in the home activity. It checks that the two same-named files are
 * listed. It then selects the Trip copy, deletes it through the confirm dialog and waits on the
 * background work. Only that copy must leave its album, and it must reappear in the app's recycle
 * bin folder.
 */
package com.brilevia.gallery.fragment;

import static com.brilevia.gallery.fragment.ClubRecycleBinFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.MediaStoreProvider;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.adapter.DuplicateAdapter;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.utility.ClubUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Duplicates: files of one name in two albums are shown, and the chosen one goes to the bin. */
@RunWith(RobolectricTestRunner.class)
public class ClubDuplicateFragmentTest {
    @Test
    public void twoFilesOfOneNameShowAndTheChosenOneIsDeleted() throws Exception {
        MediaStoreProvider.install();
        File camera = MediaStoreProvider.addImage("Camera", "a.jpg", "A");
        File trip = MediaStoreProvider.addImage("Trip", "a.jpg", "A2");
        MediaStoreProvider.addImage("Trip", "b.jpg", "B");
        // The reset flag is set and page 0 loaded before the activity starts, so ClubUtil already
        // holds the media the duplicate screen works from.
        ClubUtil.needsPageReset = true;
        ClubUtil.loadMediaPage(0);
        ClubHomeGallery home = Robolectric.buildActivity(ClubHomeGallery.class).setup().get();
        home.showFragment(ClubFragmentPosition.DUPLICATE, null);
        // Idling the main looper lets the fragment transaction commit; before that,
        // findFragmentByTag would not find the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        ClubDuplicateFragment fragment = (ClubDuplicateFragment) home.getSupportFragmentManager().findFragmentByTag("ClubDuplicateFragment");
        // Two rows: the two a.jpg copies; b.jpg has no same-named partner.
        assertEquals(2, fragment.duplicateAdapter.getItemCount());

        RecyclerView list = fragment.rvDuplicate;
        // Measuring and laying out at 1080 by 1920 makes the list bind its view holders; without a
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 2; i++) {
            // Row order is not assumed: each position in duplicateImages is compared with the Trip
            // path, and only the matching row is long-clicked to select it.
            if (ClubUtil.duplicateImages.get(i).name.equals(trip.getPath())) {
                ((DuplicateAdapter.ViewHolder) list.findViewHolderForAdapterPosition(i)).imageView.performLongClick();
            }
        }
        fragment.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_yes).performClick();

        // Deletion finishes off the main thread, so the test polls until the duplicate list is
        // emptied and exactly one trash row is recorded.
        waitFor(() -> ClubUtil.duplicateImages.isEmpty() && home.databaseHelper.getTrash().size() == 1);
        assertFalse(trip.exists());
        assertTrue(camera.exists());
        assertTrue(new File(home.getExternalFilesDir(null), ".recycle_bin/a.jpg").exists());
    }
}
