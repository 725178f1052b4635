/*
 * Works as a three-step AsyncTask. onPreExecute on the UI thread locks the sticker view and builds
 * the dialog, doInBackground saves, and onPostExecute on the UI thread reports the outcome. The
 * loadingDialog field carries the dialog from the first step to the last. A failed save leaves the
 * activity open with an error toast, while success also shows a saved toast before finishing.
 */
package com.brilevia.gallery.activity;

import Gallery.TextHelper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubPhotosAlbumAdapter;
import com.brilevia.gallery.model.ImageSavedEvent;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs activity.saveEditedImage() off the UI thread behind its own non-cancelable, full-width dialog. On
 * success it posts an ImageSavedEvent and finishes the activity.
 */
public final class SaveImageTask extends AsyncTask<String, Integer, Boolean> {
    /**
     * Separate from the activity's own loadingDialog; it is created in onPreExecute and dismissed
     * in onPostExecute.
     */
    public Dialog loadingDialog;
    public final ClubImageEditActivity activity;

    public SaveImageTask(ClubImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Boolean doInBackground(String... strings) {
        // Runs on the worker thread, so saveEditedImage must not touch views; its Boolean becomes
        // the argument to onPostExecute.
        return activity.saveEditedImage();
    }

    @Override
    public final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Called before the branch, so it runs after both a successful and a failed save.
        ClubUtil.startLoading();
        // saveEditedImage must return a non-null Boolean, because unboxing null here throws.
        if (result) {
            if (!activity.isFinishing()) {
                // loadingDialog is only created in onPreExecute when the activity was not
                // finishing. Dismissal uses the same guard.
                loadingDialog.dismiss();
            }
            ImageSavedEvent event = new ImageSavedEvent();
            event.path = activity.sharePath;
            // Subscribers to the default EventBus receive sharePath in the event.
            EventBus.getDefault().post(event);
            Toast.makeText(activity.activity, activity.getResources().getString(R.string.save_image_in_club_gallery_folder), Toast.LENGTH_SHORT).show();

            ClubPhotosAlbumAdapter galleryPhotosAdapter = new ClubPhotosAlbumAdapter(activity);
            galleryPhotosAdapter.albums = new ArrayList<>(ClubUtil.folders);
            galleryPhotosAdapter.notifyDataSetChanged();
            // Only the success branch finishes the activity; a failed save keeps the editor open.
            activity.finish();
        } else {
            if (!activity.isFinishing()) {
                loadingDialog.dismiss();
            }
            activity.sticker_view.setLocked(false);
            Toast.makeText(activity.activity, activity.getResources().getString(R.string.some_problem_occur_save_img), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onPreExecute() {
        // Locks sticker_view before anything else. A failed save unlocks it; on success the
        // activity finishes.
        activity.sticker_view.setLocked(true);
        super.onPreExecute();
        if (!activity.isFinishing()) {
            loadingDialog = new Dialog(activity);
        }
        // Any exception while building the dialog is logged and swallowed, so the save in
        // doInBackground still runs even without a visible dialog.
        try {
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_club_progress);
            // requireNonNull turns a missing window into a NullPointerException, which the catch
            // below logs.
            Objects.requireNonNull(loadingDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
            AppCompatTextView progress_txt = loadingDialog.findViewById(R.id.txt_progress);
            String text_progress_save = activity.getResources().getString(R.string.save_image_in_club_gallery_folder);
            progress_txt.setText(text_progress_save);
            AppCompatTextView title_txt = loadingDialog.findViewById(R.id.txt_title);
            String title = "Save";
            title_txt.setText(title);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            // Sets the dialog to the full screen width and the height of its content.
            loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // show() is skipped when the activity is finishing, matching the guard on creation.
            if (!activity.isFinishing()) {
                loadingDialog.show();
            }
        } catch (final Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }
}
