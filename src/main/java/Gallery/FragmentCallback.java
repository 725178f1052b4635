package Gallery;

import com.brilevia.gallery.fragment.ClubImagesVideoFragment;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;
import com.brilevia.gallery.widget.ClubTouchImageView;
import com.google.android.gms.drive.DriveId;

/**
 * Callbacks of a preview page: a swipe down on the image closes the preview like Back, and the
 * Drive folder id found on connection is kept on the page.
 */
public final class FragmentCallback implements ClubTouchImageView.OnSwipeDownListener, ClubFinderCreateFolder.Callback {
    public final ClubImagesVideoFragment fragment;

    public FragmentCallback(ClubImagesVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSwipeDown() {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public final void onDriveIdResolved(DriveId driveId) {
        fragment.driveId = driveId;
    }
}
