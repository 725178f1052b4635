/*
 * Receives the Drive folder id resolved for a ClubFavouriteFragment upload. When the id is
 * present, it stores the id on the fragment and starts uploading the file at filePath. variant
 * selects a branch, and both branches do the same work.
 */
package Gallery;

import com.brilevia.gallery.adapter.ClubFavouritePhotosAdapter;
import com.brilevia.gallery.fragment.ClubFavouriteFragment;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;
import com.google.android.gms.drive.DriveId;

public final class FolderCreateCallback implements ClubFinderCreateFolder.Callback {
    public final int variant;
    public final ClubFavouriteFragment fragment;
    public final String filePath;

    public FolderCreateCallback(ClubFavouriteFragment clubFavouriteFragment, String filePath, int variant) {
        this.variant = variant;
        this.fragment = clubFavouriteFragment;
        this.filePath = filePath;
    }

    @Override // com.brilevia.gallery.utility.ClubFinderCreateFolder.Callback
    public final void onDriveIdResolved(DriveId driveId) {
        int variant = this.variant;
        String filePath = this.filePath;
        switch (variant) {
            case 0:
                if (driveId != null) {
                    // The fragment's driveId is set before uploadFile is called, so the new id is
                    // already on the fragment when the upload starts.
                    fragment.driveId = driveId;
                    fragment.uploadFile(filePath);
                    return;
                } else {
                    ClubFavouritePhotosAdapter photoAdapter = ClubFavouriteFragment.photoAdapter;
                    return;
                }
            default:
                if (driveId != null) {
                    fragment.driveId = driveId;
                    fragment.uploadFile(filePath);
                    return;
                } else {
                    ClubFavouritePhotosAdapter photoAdapter = ClubFavouriteFragment.photoAdapter;
                    return;
                }
        }
    }
}
