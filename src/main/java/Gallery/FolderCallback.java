package Gallery;

import android.view.View;

import com.brilevia.gallery.fragment.ClubGoogleDrivePagerFragment;
import com.brilevia.gallery.methods.ClubRecyclerClick;
import com.brilevia.gallery.methods.ClubSetOnImageClick;
import com.brilevia.gallery.model.ClubModelDriveImage;
import com.brilevia.gallery.utility.ClubDeleteFileFromDrive;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.android.gms.drive.DriveId;

import java.io.File;

/**
 * Callbacks of the Drive image pager. A tap on a preview thumbnail moves the main pager to it; a
 * tap on the full image caches the current page's view; once the app's Drive folder is found
 * (after the delete option connected), the current image is deleted from it.
 */
public final class FolderCallback implements ClubSetOnImageClick, ClubRecyclerClick, ClubFinderCreateFolder.Callback {
    public final ClubGoogleDrivePagerFragment fragment;

    public FolderCallback(ClubGoogleDrivePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        fragment.viewPager.setCurrentItem(position);
    }

    @Override
    public final void onImageChecked(boolean isChecked) {
        // currentPageView becomes null when pageViewMap has no entry for the current page.
        fragment.currentPageView = fragment.pageViewMap.get(fragment.viewPager.getCurrentItem());
    }

    /**
     * A null DriveId (disconnected, or the folder lookup failed) deletes nothing.
     */
    @Override
    public final void onDriveIdResolved(DriveId driveId) {
        if (driveId == null || ClubUtil.favoriteImages.isEmpty()) {
            return;
        }
        fragment.driveId = driveId;
        String path = ((ClubModelDriveImage) ClubUtil.favoriteImages.get(fragment.viewPager.getCurrentItem())).path;
        // Files are stored in Drive under their file name.
        new ClubDeleteFileFromDrive(fragment.googleApiClient, driveId, new File(path).getName(), new DialogHolder(fragment, path)).execute();
    }
}
