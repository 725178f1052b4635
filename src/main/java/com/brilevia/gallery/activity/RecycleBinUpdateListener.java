/*
 * Reacts to an images-updated callback by deleting the named file from the activity's recycle-bin
 * folder and scheduling TaskRunnable code 24 with this listener and the dialog one second later.
 * The static onDeleteComplete closes a given dialog and reloads the activity's pager with a
 * loading indicator.
 */
package com.brilevia.gallery.activity;

import Gallery.TaskRunnable;

import android.app.Dialog;
import android.os.Handler;
import android.widget.Toast;

import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.fragment.ClubRecycleBinFragment;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;

public final class RecycleBinUpdateListener implements ClubOnUpdateImages {


    public final ClubPreviewImagesRecycleBin activity;
    public final String path;
    public final Dialog dialog;

    public RecycleBinUpdateListener(ClubPreviewImagesRecycleBin activity, String path, Dialog dialog) {
        this.activity = activity;
        this.path = path;
        this.dialog = dialog;
    }

    public static void onDeleteComplete(RecycleBinUpdateListener listener, Dialog dialog) {
        dialog.dismiss();
        // Example: with 5 trash items and the pager on index 4, 5 - 1 equals 4, so the pager
        // reloads from 0 with an end-of-list toast; on index 2 it reloads at 2.
        if (ClubRecycleBinFragment.trashItems.size() - 1 == listener.activity.viewPager.getCurrentItem()) {
            ClubUtil.startLoading();
            listener.activity.loadPagerAt(0, true);
            Toast.makeText(listener.activity, listener.activity.getResources().getString(R.string.end_list), Toast.LENGTH_SHORT).show();
        } else {
            ClubUtil.startLoading();
            listener.activity.loadPagerAt(listener.activity.viewPager.getCurrentItem(), true);
        }
    }

    @Override
    public final void onImagesUpdated(){
        // path is a file name joined onto recycleBinPath, not a full path.
        activity.deleteFileAt(activity.recycleBinPath + File.separator + path);
        Runnable runnable = new TaskRunnable(24,this,dialog);
        new Handler().postDelayed(runnable, 1000L);
    }
}
