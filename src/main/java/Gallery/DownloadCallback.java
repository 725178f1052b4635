/*
 * Wraps a Drive download for the cloud screen. onStart opens a progress dialog that is
 * indeterminate and cannot be cancelled, but only while the fragment is attached and its activity
 * is not finishing. onSuccess closes the dialog, reloads the downloaded images and attaches a new
 * Drive adapter. That adapter shows ClubUtil.favoriteImages with the fragment's thumbnail options.
 */
package Gallery;

import android.app.ProgressDialog;

import com.brilevia.gallery.adapter.ClubGoogleDriveImageAdapter;
import com.brilevia.gallery.fragment.ClubCloudFragment;
import com.brilevia.gallery.utility.ClubDownloadFileFromDrive;
import com.brilevia.gallery.utility.ClubUtil;

/**
 * Shows a progress dialog on the cloud screen while its Drive images download, then lists the
 * Download folder in the grid.
 */
public final class DownloadCallback implements ClubDownloadFileFromDrive.Callback {
    public final ClubCloudFragment fragment;

    public DownloadCallback(ClubCloudFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        if (fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
            fragment.progressDialog = ProgressDialog.show(fragment.requireActivity(), null, null, true, false);
        }
    }

    @Override
    public final void onSuccess() {
        // The dialog is null if onStart found the fragment detached, so it is checked before
        // dismiss.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        // Dismissal comes before this check, so a detached fragment still loses its dialog but
        // skips the reload.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.loadDownloadedImages();
        fragment.driveAdapter = new ClubGoogleDriveImageAdapter(fragment.getContext(), ClubUtil.favoriteImages, fragment.thumbnailOptions);
        fragment.recyclerView.setAdapter(fragment.driveAdapter);
    }
}
