/*
 * Shows a short toast when a Drive upload from the photos screen ends: the saved-to-Drive text on
 * success, the try-again text otherwise.
 */
package Gallery;

import android.widget.Toast;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.utility.ClubUploadFileDrive;

/** Tells the user whether an upload started from the Photos tab reached Drive. */
public final class DriveUploadListener implements ClubUploadFileDrive.Callback {
    public final ClubViewAllPhotosFragment fragment;

    public DriveUploadListener(ClubViewAllPhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUploadComplete(boolean success) {
        int message = success ? R.string.successfully_save_in_drive : R.string.please_try_again;
        // Reads the fragment's activity and resources, so the fragment must still be attached when
        // the callback fires.
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(message), Toast.LENGTH_SHORT).show();
    }
}
