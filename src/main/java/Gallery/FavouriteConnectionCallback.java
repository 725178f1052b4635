package Gallery;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.brilevia.gallery.fragment.ClubFavouriteFragment;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * On connection, uploads each selected favourite, or asks about uploading everything when nothing
 * is selected.
 */
public final class FavouriteConnectionCallback implements GoogleApiClient.ConnectionCallbacks {
    public final ClubFavouriteFragment fragment;

    public FavouriteConnectionCallback(ClubFavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ClubFavouriteFragment favouriteFragment = this.fragment;
        favouriteFragment.progressDialog = new ProgressDialog(favouriteFragment.getActivity());
        ClubFavouriteFragment favouriteFragment2 = this.fragment;
        // 0 is ProgressDialog.STYLE_SPINNER.
        favouriteFragment2.progressDialog.setProgressStyle(0);
        ClubFavouriteFragment favouriteFragment3 = this.fragment;
        favouriteFragment3.progressDialog.setCanceledOnTouchOutside(false);
        ClubFavouriteFragment favouriteFragment4 = this.fragment;
        favouriteFragment4.progressDialog.setMessage("upload start");
        // Counts favourites whose path maps to TRUE in selectionMap. Missing or false entries
        // count as unselected.
        int i = 0;
        for (int i2 = 0; i2 < ClubFavouriteFragment.favouriteItems.size(); i2++) {
            if (this.fragment.selectionMap.containsKey(((ClubPath) ClubFavouriteFragment.favouriteItems.get(i2)).path) && Boolean.TRUE.equals(this.fragment.selectionMap.get(((ClubPath) ClubFavouriteFragment.favouriteItems.get(i2)).path))) {
                i++;
            }
        }
        // With nothing selected, the dialog only offers the full upload, and the progress dialog
        // is not shown here.
        if (i == 0) {
            AlertDialog create = new AlertDialog.Builder(this.fragment.requireActivity()).create();
            create.setMessage("You want to save to drive all image of folder?");
            create.setButton(-1, "OK", new DriveUploadOkListener(this, create, 0));
            create.setButton(-2, "CANCEL", new DialogCancelListener(create, 0));
            create.show();
            return;
        }
        this.fragment.progressDialog.show();
        for (int i3 = 0; i3 < ClubFavouriteFragment.favouriteItems.size(); i3++) {
            if (this.fragment.selectionMap.containsKey(((ClubPath) ClubFavouriteFragment.favouriteItems.get(i3)).path) && Boolean.TRUE.equals(this.fragment.selectionMap.get(((ClubPath) ClubFavouriteFragment.favouriteItems.get(i3)).path))) {
                String str = ((ClubPath) ClubFavouriteFragment.favouriteItems.get(i3)).path;
                // Starts one folder-creation task per selected path, with the path passed through
                // its callback.
                new ClubFinderCreateFolder(this.fragment.driveClient, new FolderCreateCallback(this.fragment, str, 0)).execute(new Void[0]);
            }
        }
        // Runs the follow-up task one second later. new Handler() binds to the current thread's
        // Looper, which must exist.
        new Handler().postDelayed(new DelayedUploadTask(this.fragment, 8), 1000L);
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }
}
