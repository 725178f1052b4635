/*
 * Handles the buttons of a recycle-bin confirmation dialog. Code 0 only closes it. Any other code
 * permanently removes the pager's current trash item by deleting its database row, keyed on the
 * thumbnail, and the file with the same name inside recycleBinPath, then closes the dialog.
 */
package com.brilevia.gallery.activity;

import Gallery.TaskRunnable;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.brilevia.gallery.fragment.ClubRecycleBinFragment;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;

public final class RecycleBinDialogClickListener implements View.OnClickListener {
    public final ClubPreviewImagesRecycleBin activity;
    public final int action;
    public final Dialog dialog;

    public RecycleBinDialogClickListener(ClubPreviewImagesRecycleBin activity, Dialog dialog, int action){
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
               dialog.dismiss();
                break;
            default:
                if (!activity.isFinishing()) {
                    // A second loading dialog covers the delete; TaskRunnable with code 23
                    // receives it and is run two seconds later.
                    Dialog dialog3 = new Dialog(activity);
                    ClubUtil.showLoadingDialog(dialog3,activity);
                    String filePath = ClubRecycleBinFragment.trashItems.get(activity.viewPager.getCurrentItem()).path;
                    activity.databaseHelper.deleteTrash(ClubRecycleBinFragment.trashItems.get(activity.viewPager.getCurrentItem()).thumbnail);
                    String fileName = new File(filePath).getName();
                    activity.deleteFileAt(activity.recycleBinPath + File.separator + fileName);
                    Runnable runnable = new TaskRunnable(23,activity,dialog3);
                    new Handler().postDelayed(runnable, 2000L);

                }
                // The confirmation dialog is dismissed in both cases, even when the activity is
                // finishing and nothing was deleted.
                dialog.dismiss();
        }
    }

}
