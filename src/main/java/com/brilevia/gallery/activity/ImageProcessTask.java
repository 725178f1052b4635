package com.brilevia.gallery.activity;

import android.os.AsyncTask;

import com.brilevia.gallery.utility.ClubUtil;

/**
 * Applies one flip or rotation to both blurSourceImage and originalImage off the UI thread. The
 * activity's progress dialog stays up until the result is shown.
 */
public final class ImageProcessTask extends AsyncTask<Void, Void, Void> {

    public final int mode;

    public final ClubImageEditActivity activity;

    public ImageProcessTask(ClubImageEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Void doInBackground(Void... aVoid) {
        // Mode 1 flips with arguments (false, true) and mode 2 with (true, false). Any other
        // value, 3 included, rotates by 90.
        if (mode == 1) {
            activity.blurSourceImage = ClubUtil.flipBitmap(activity.blurSourceImage, false, true);
            activity.originalImage = ClubUtil.flipBitmap(activity.originalImage, false, true);

        } else if (mode == 2) {
            activity.blurSourceImage = ClubUtil.flipBitmap(activity.blurSourceImage, true, false);
            activity.originalImage = ClubUtil.flipBitmap(activity.originalImage, true, false);
        } else {
            // Both bitmaps get the same transform so that blurSourceImage and originalImage keep the
            // same orientation.
            activity.blurSourceImage = ClubUtil.rotateBitmap90(activity.blurSourceImage);
            activity.originalImage = ClubUtil.rotateBitmap90(activity.originalImage);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        if (mode == 1) {
            activity.iv_image.setImageBitmap(activity.blurSourceImage);
            // originalImage is set last, so it is the bitmap the view ends up showing.
            activity.iv_image.setImageBitmap(activity.originalImage);
        } else if (mode == 2) {
            activity.iv_image.setImageBitmap(activity.blurSourceImage);
            activity.iv_image.setImageBitmap(activity.originalImage);

        } else if (mode == 3) {
            activity.iv_image.setImageBitmap(activity.blurSourceImage);
            activity.iv_image.setImageBitmap(activity.originalImage);
        }

        // Dismisses only while the dialog is showing, so a dialog that is already closed is left
        // alone.
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        activity.loadingDialog.show();
    }
}
