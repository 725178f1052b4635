/*
 * Runs when OK is tapped in the save-all dialog of the favourites screen. It closes the dialog,
 * shows the fragment's progress dialog and starts one ClubFinderCreateFolder task per favourite,
 * each given a FolderCreateCallback for that path. A DelayedUploadTask is then posted one second
 * later on a Handler, without waiting for those tasks to finish.
 */
package Gallery;

import android.content.DialogInterface;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.brilevia.gallery.fragment.ClubFavouriteFragment;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;

/**
 * OK on "save all to Drive": uploads every favourite the way the connection callback uploads the
 * selected ones.
 */
public final class DriveUploadOkListener implements DialogInterface.OnClickListener {
    public final FavouriteConnectionCallback callback;
    public final AlertDialog dialog;
    public final int kind;

    public DriveUploadOkListener(FavouriteConnectionCallback callback, AlertDialog dialog, int kind) {
        this.callback = callback;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ClubFavouriteFragment fragment = callback.fragment;
        dialog.dismiss();
        fragment.progressDialog.show();
        // favouriteItems is a static list on the fragment class; when it is empty no task starts,
        // but the delayed task is still posted.
        for (int i = 0; i < ClubFavouriteFragment.favouriteItems.size(); i++) {
            String path = ((ClubPath) ClubFavouriteFragment.favouriteItems.get(i)).path;
            new ClubFinderCreateFolder(fragment.driveClient, new FolderCreateCallback(fragment, path, 1)).execute(new Void[0]);
        }
        // new Handler() binds to the calling thread's looper, which for a dialog click is the main
        // thread.
        new Handler().postDelayed(new DelayedUploadTask(fragment, 8), 1000L);
    }
}
