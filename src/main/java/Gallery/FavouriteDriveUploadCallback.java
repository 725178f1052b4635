/*
 * Shows a short toast when a Drive upload started from ClubFavouriteFragment finishes: a saved
 * message on success, a try-again message otherwise.
 */
package Gallery;

import android.widget.Toast;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubFavouriteFragment;
import com.brilevia.gallery.utility.ClubUploadFileDrive;

public final class FavouriteDriveUploadCallback implements ClubUploadFileDrive.Callback {
    public final ClubFavouriteFragment fragment;

    public FavouriteDriveUploadCallback(ClubFavouriteFragment clubFavouriteFragment) {
        this.fragment = clubFavouriteFragment;
    }

    @Override
    public final void onUploadComplete(boolean success) {
        // getResources needs the fragment to be attached to its host when the callback runs.
        if (success) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.successfully_save_in_drive), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
    }
}
