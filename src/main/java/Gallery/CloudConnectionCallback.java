package Gallery;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brilevia.gallery.fragment.ClubCloudFragment;
import com.brilevia.gallery.utility.ClubDownloadFileFromDrive;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveId;

/**
 * Connection callbacks of the cloud screen's Drive client. On each connection the app's Drive
 * folder is looked up (or created), and its images are downloaded into the local Download
 * folder that the grid lists.
 */
public final class CloudConnectionCallback implements GoogleApiClient.ConnectionCallbacks, ClubFinderCreateFolder.Callback {
    public final ClubCloudFragment fragment;

    public CloudConnectionCallback(ClubCloudFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        new ClubFinderCreateFolder(fragment.googleApiClient, this).execute();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    /**
     * A null DriveId (disconnected, or the folder lookup failed) downloads nothing.
     */
    @Override
    public final void onDriveIdResolved(DriveId driveId) {
        if (driveId == null || !fragment.isAdded()) {
            return;
        }
        fragment.driveId = driveId;
        new ClubDownloadFileFromDrive(fragment.requireContext(), fragment.googleApiClient, driveId, new DownloadCallback(fragment)).execute();
    }
}
