/*
 * Runs after a recycle bin restore finishes. It reads its work through the fragment it holds,
 * closes the progress dialog and reloads the trash. Selection mode ends last, and the list is
 * rebuilt from the fresh data.
 */
package Gallery;

import android.app.Dialog;

import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.fragment.ClubRecycleBinFragment;

import java.util.ArrayList;

/**
 * Once the restore is done, the progress dialog closes and the recycle bin is read again.
 */
public final class RestoreCallback implements ClubOnUpdateImages {
    public final ClubRecycleBinFragment fragment;
    public final ArrayList restored;
    public final Dialog progressDialog;
    public final int kind;

    public RestoreCallback(ClubRecycleBinFragment fragment, ArrayList restored, Dialog progressDialog, int kind) {
        this.fragment = fragment;
        this.restored = restored;
        this.progressDialog = progressDialog;
        this.kind = kind;
    }

    @Override
    public final void onImagesUpdated() {
        // The isShowing check means a dialog that is already closed is not dismissed a second
        // time.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The shared static trash list is replaced with a new read from the database, not edited
        // in place.
        ClubRecycleBinFragment.trashItems = fragment.databaseHelper.getTrash();
        fragment.exitSelectionMode();
        fragment.setupList();
    }
}
