/*
 * When the Google API client connects, this starts Drive folder creation for each favourite the
 * user selected, or asks for confirmation when nothing is selected. A selected item is a ClubPath
 * in the static favouriteItems list whose path maps to TRUE in the fragment's selectionMap. Each
 * selected path gets its own ClubFinderCreateFolder task, which uses the fragment's driveClient
 * and a FolderCreateCallback. A DelayedUploadTask then follows one second later.
 */
package Gallery;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.brilevia.gallery.fragment.ClubFavouriteFragment;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;
import com.google.android.gms.common.api.GoogleApiClient;

public final class FavouriteConnectionCallback implements GoogleApiClient.ConnectionCallbacks {
    public final ClubFavouriteFragment fragment;

    public FavouriteConnectionCallback(ClubFavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The dialog is stored on the fragment before the branch, so it exists even when the
        // confirmation path is taken, but it is shown only when something is selected. Style 0 is
        // the spinner style.
        fragment.progressDialog = new ProgressDialog(fragment.getActivity());
        fragment.progressDialog.setProgressStyle(0);
        fragment.progressDialog.setCanceledOnTouchOutside(false);
        fragment.progressDialog.setMessage("upload start");
        int selectedCount = 0;
        // Boolean.TRUE.equals treats a null or FALSE value as unselected. Example: three
        // favourites mapped to TRUE, to FALSE and to nothing give a count of 1.
        for (int index = 0; index < ClubFavouriteFragment.favouriteItems.size(); index++) {
            if (this.fragment.selectionMap.containsKey(((ClubPath) ClubFavouriteFragment.favouriteItems.get(index)).path) && Boolean.TRUE.equals(this.fragment.selectionMap.get(((ClubPath) ClubFavouriteFragment.favouriteItems.get(index)).path))) {
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            AlertDialog dialog = new AlertDialog.Builder(this.fragment.requireActivity()).create();
            dialog.setMessage("You want to save to drive all image of folder?");
            // -1 and -2 are the positive and negative button ids; the OK listener receives this
            // callback and the dialog so it can act for the fragment.
            dialog.setButton(-1, "OK", new DriveUploadOkListener(this, dialog, 0));
            dialog.setButton(-2, "CANCEL", new DialogCancelListener(dialog, 0));
            dialog.show();
            return;
        }
        this.fragment.progressDialog.show();
        for (int index = 0; index < ClubFavouriteFragment.favouriteItems.size(); index++) {
            if (this.fragment.selectionMap.containsKey(((ClubPath) ClubFavouriteFragment.favouriteItems.get(index)).path) && Boolean.TRUE.equals(this.fragment.selectionMap.get(((ClubPath) ClubFavouriteFragment.favouriteItems.get(index)).path))) {
                String path = ((ClubPath) ClubFavouriteFragment.favouriteItems.get(index)).path;
                new ClubFinderCreateFolder(this.fragment.driveClient, new FolderCreateCallback(this.fragment, path, 0)).execute(new Void[0]);
            }
        }
        // This is posted one second after the folder tasks are started, not after they finish.
        new Handler().postDelayed(new DelayedUploadTask(this.fragment, 8), 1000L);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
