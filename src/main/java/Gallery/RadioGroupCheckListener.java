/*
 * RadioGroup listener whose behavior is chosen by an int variant set at construction. On each
 * check change it switches on that variant: 0 and 1 read AllAlbumActivity.sharedAdapter, 2 and 3
 * read ClubPhotoFragment.photosAdapter, and 4 or any other value returns at once. Neither the
 * RadioGroup nor the checked id is read.
 */
package Gallery;

import android.widget.RadioGroup;

import com.brilevia.gallery.activity.AllAlbumActivity;
import com.brilevia.gallery.adapter.ClubAllPhotosAlbumAdapter;
import com.brilevia.gallery.adapter.ClubHomeListAdapter;
import com.brilevia.gallery.adapter.ClubHomeListRecentAdapter;
import com.brilevia.gallery.adapter.ClubPhotosAdapter;
import com.brilevia.gallery.fragment.ClubPhotoFragment;
import com.brilevia.gallery.fragment.ClubRecentFragment;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Fixed per instance; one class serves several screens through this number alone.
     */
    public final int variant;

    public RadioGroupCheckListener(int variant) {
        this.variant = variant;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each variant only reads its screen's static field.
        switch (this.variant) {
            // Reading this static field initializes AllAlbumActivity if that has not happened yet,
            // and the same holds for ClubPhotoFragment in cases 2 and 3.
            case 0: {
                ClubAllPhotosAlbumAdapter adapter = AllAlbumActivity.sharedAdapter;
                return;
            }
            case 1: {
                ClubAllPhotosAlbumAdapter adapter = AllAlbumActivity.sharedAdapter;
                return;
            }
            case 2: {
                ClubPhotosAdapter photosAdapter = ClubPhotoFragment.photosAdapter;
                return;
            }
            case 3: {
                ClubPhotosAdapter photosAdapter = ClubPhotoFragment.photosAdapter;
                return;
            }
            case 4: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
