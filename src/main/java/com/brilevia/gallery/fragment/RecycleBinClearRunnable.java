/*
 * Empties the recycle bin of a ClubRecycleBinFragment. For each entry in the static trashItems
 * list, it deletes the database row keyed by the thumbnail and the file with the same name under
 * the fragment's recycleBinPath. It then clears the list and leaves selection mode. Next it
 * deletes the plain files in a fixed folder and the folder itself. Finally it dismisses the
 * confirmation dialog and switches the screen to the empty-state layout.
 */
package com.brilevia.gallery.fragment;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.brilevia.gallery.model.ClubPath;

import java.io.File;

public final class RecycleBinClearRunnable implements Runnable {
    public final ClubRecycleBinFragment fragment;
    public final Dialog dialogDeleteItemsRecycle;

    public RecycleBinClearRunnable(final ClubRecycleBinFragment fragment, final Dialog dialogDeleteItemsRecycle) {
        this.fragment = fragment;
        this.dialogDeleteItemsRecycle = dialogDeleteItemsRecycle;
    }

    @Override
    public void run() {

        for (ClubPath item : ClubRecycleBinFragment.trashItems) {
            // The list's head placeholder has no row id.
            if (item.thumbnail == null) continue;
            // Only the file name of item.path is kept: "/x/y/a.jpg" gives recycleBinPath +
            // "/a.jpg".
            String name = new File(item.path).getName();
            Log.e("delete_selected", "" + fragment.databaseHelper.deleteTrash(item.thumbnail));
            String target = fragment.recycleBinPath + File.separator + name;
            fragment.deleteFileAt(target);
        }
        // The list is cleared after the loop, because removing items during the for-each would
        // throw ConcurrentModificationException.
        ClubRecycleBinFragment.trashItems.clear();
        fragment.exitSelectionMode();

        File folder = new File("your/storage/path");
        if (folder.exists() && folder.isDirectory()) {
            for (File child : folder.listFiles()) {
                // Only plain files are deleted; if the folder holds a subfolder, folder.delete()
                // returns false, because File.delete does not remove non-empty directories.
                if (child.isFile()) {
                    child.delete();
                }
            }
            folder.delete(); // deletes folder itself
            Log.e("delete_folder", "Storage folder deleted: " + folder.getAbsolutePath());
        } else {
            Log.e("delete_folder", "Folder does not exist: " + folder.getAbsolutePath());
        }

        dialogDeleteItemsRecycle.dismiss();
        // The item list is hidden and the empty-state layout is shown, whether or not every delete
        // succeeded.
        fragment.list_item.setVisibility(View.GONE);
        fragment.layout_no_items.setVisibility(View.VISIBLE);
    }
}
