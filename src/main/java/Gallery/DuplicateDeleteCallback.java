package Gallery;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brilevia.gallery.R;
import com.brilevia.gallery.async.ClubLoadingData;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.fragment.ClubDuplicateFragment;
import com.brilevia.gallery.utility.ClubUtil;

/**
 * The duplicates screen's callbacks: selection mode shows the delete button and the count, and
 * once the selected items went to the recycle bin the duplicates are looked for again.
 */
public final class DuplicateDeleteCallback implements ClubOnLongPressPhoto, ClubOnUpdateImages {
    public final ClubDuplicateFragment fragment;

    public DuplicateDeleteCallback(ClubDuplicateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionModeChanged(boolean isFolder) {
        if (!isFolder) {
            fragment.clearSelection();
            return;
        }
        fragment.deleteButton.setVisibility(View.VISIBLE);
        ((AppCompatActivity) fragment.requireActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        fragment.updateSelectionCount(ClubUtil.duplicateImages);
    }

    @Override
    public void onImagesUpdated() {
        fragment.clearSelection();
        // The media list is read again, without the files now in the bin, before the new scan.
        ClubUtil.needsPageReset = true;
        new ClubLoadingData(() -> new Thread(new DuplicateFragmentTask(fragment, 0)).start()).execute();
    }
}
