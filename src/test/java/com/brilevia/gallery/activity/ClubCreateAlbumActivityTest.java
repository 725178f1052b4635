/*
 * Drives the album-creation screen under Robolectric after seeding three Camera images (a.jpg,
 * b.jpg, c.jpg) and loading the first media page. One test taps a.jpg and b.jpg in the grid, names
 * the album and checks that Pictures/Holiday gets copies of just those two with their seeded
 * contents. The other taps create with no name and checks that a hint dialog appears and that no
 * folder was added.
 */
package com.brilevia.gallery.activity;

import static com.brilevia.gallery.fragment.ClubRecycleBinFragmentTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.MediaStoreProvider;
import com.brilevia.gallery.R;
import com.brilevia.gallery.holder.ClubVHItems;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Create album: the chosen photos are copied into a new folder under Pictures. */
@RunWith(RobolectricTestRunner.class)
public class ClubCreateAlbumActivityTest {
    ClubCreateAlbumActivity activity;

    @Before
    public void setUp() throws Exception {
        // Order matters here: the provider is installed, the images are added and the page flag is
        // raised before page 0 is loaded, and all of this happens before the activity builds its
        // grid.
        MediaStoreProvider.install();
        MediaStoreProvider.addImage("Camera", "a.jpg", "A");
        MediaStoreProvider.addImage("Camera", "b.jpg", "B");
        MediaStoreProvider.addImage("Camera", "c.jpg", "C");
        ClubUtil.needsPageReset = true;
        ClubUtil.loadMediaPage(0);
        activity = Robolectric.buildActivity(ClubCreateAlbumActivity.class).setup().get();
    }

    @Test
    public void newAlbumHoldsCopiesOfTheChosenPhotos() throws Exception {
        RecyclerView list = activity.list_result;
        // Walks every adapter position and reads each row's name as a file path, so rows can be
        // picked by file name.
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            String path = ((ClubAllImage) activity.adapter.items.get(i)).name;
            // Without a measure and layout at 1080 by 1920, findViewHolderForAdapterPosition would
            // find no bound holder after the grid refreshes, and the cast and click would fail.
            list.measure(0, 0); // each tap refreshes the grid
            list.layout(0, 0, 1080, 1920);
            // Only rows of view type 1 are tapped, and c.jpg is skipped, so a.jpg and b.jpg end up
            // chosen.
            if (activity.adapter.getItemViewType(i) == 1 && !path.endsWith("c.jpg")) {
                ((ClubVHItems) list.findViewHolderForAdapterPosition(i)).imageView.performClick();
            }
        }
        activity.edt_album.setText("Holiday");
        activity.findViewById(R.id.action_create).performClick();

        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Holiday");
        // The copies are read only after the activity starts finishing, so the files are complete
        // when they are opened.
        waitFor(() -> activity.isFinishing());
        // The seeded content "A" must come back unchanged, which shows the file was copied rather
        // than just named.
        assertEquals("A", new String(Files.readAllBytes(new File(album, "a.jpg").toPath())));
        assertEquals("B", new String(Files.readAllBytes(new File(album, "b.jpg").toPath())));
        assertFalse(new File(album, "c.jpg").exists());
    }

    @Test
    public void anEmptyNameAsksForOne() {
        // The album name field is left empty before create is tapped.
        activity.findViewById(R.id.action_create).performClick();

        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.hint_text);
        assertEquals(activity.getString(R.string.plaes_enter_album_name), hint.getText().toString());
        // Pictures still lists only Camera, so no album folder was made for the empty name.
        assertArrayEquals(new String[]{"Camera"}, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list());
    }
}
