package com.brilevia.gallery.activity;

import Gallery.ExceptionLogger;
import Gallery.TextHelper;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.brilevia.gallery.ads.AdsConstant;

/**
 * Runnable for the image editor, selected by the action code. Codes not listed here, including 7,
 * show the banner ad.
 */
public final class ImageEditTask implements Runnable {
    public final int action;
    public final ClubImageEditActivity editor;

    public ImageEditTask(ClubImageEditActivity clubImageEditActivity, int action) {
        this.action = action;
        this.editor = clubImageEditActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        ClubImageEditActivity editor = this.editor;
        switch (action) {
            case 0:
                ClubImageEditActivity clubImageEditActivity = (ClubImageEditActivity) editor;
                clubImageEditActivity.getClass();
                // Code 6 loads the ad settings on a new thread and then posts code 7 to the UI
                // thread.
                new Thread(new ImageEditTask(clubImageEditActivity, 6)).start();
                return;
            case 1:
                ClubImageEditActivity clubImageEditActivity2 = (ClubImageEditActivity) editor;
                // getCroppedImage is called twice, so the edited and original fields each get
                // their own crop result. Code 4 then displays the result on the UI thread.
                clubImageEditActivity2.blurSourceImage = clubImageEditActivity2.iv_cropview.getCroppedImage();
                clubImageEditActivity2.originalImage = ((ClubImageEditActivity) editor).iv_cropview.getCroppedImage();
                ((ClubImageEditActivity) editor).runOnUiThread(new ImageEditTask(clubImageEditActivity2, 4));
                return;
            case 2:
                ClubImageEditActivity clubImageEditActivity3 = (ClubImageEditActivity) editor;
                // Only the edited bitmap takes the crop. Code 5 then reapplies the current blur to
                // it on the UI thread.
                clubImageEditActivity3.blurSourceImage = clubImageEditActivity3.iv_cropview.getCroppedImage();
                ((ClubImageEditActivity) editor).runOnUiThread(new ImageEditTask(clubImageEditActivity3, 5));
                return;
            case 3:
                ClubImageEditActivity clubImageEditActivity4 = (ClubImageEditActivity) editor;
                clubImageEditActivity4.getClass();
                try {
                    // Fits the original bitmap inside main_layout while keeping its aspect ratio.
                    // A layout wider than the bitmap fixes the height, otherwise the width is
                    // fixed. For example, with a 1080x1920 layout and a 4000x3000 bitmap, 0.5625
                    // is not above 1.333, so the width is 1080 and the height is 1080*3000/4000 =
                    // 810. Integer division truncates the result.
                    if ((clubImageEditActivity4.main_layout.getWidth() * 1.0f) / ((ClubImageEditActivity) editor).main_layout.getHeight() > (((ClubImageEditActivity) editor).originalImage.getWidth() * 1.0f) / ((ClubImageEditActivity) editor).originalImage.getHeight()) {
                        ClubImageEditActivity clubImageEditActivity5 = (ClubImageEditActivity) editor;
                        clubImageEditActivity5.cropHeight = clubImageEditActivity5.main_layout.getHeight();
                        ClubImageEditActivity clubImageEditActivity6 = (ClubImageEditActivity) editor;
                        clubImageEditActivity6.cropWidth = (clubImageEditActivity6.cropHeight * ((ClubImageEditActivity) editor).originalImage.getWidth()) / ((ClubImageEditActivity) editor).originalImage.getHeight();
                    } else {
                        ClubImageEditActivity clubImageEditActivity7 = (ClubImageEditActivity) editor;
                        clubImageEditActivity7.cropWidth = clubImageEditActivity7.main_layout.getWidth();
                        ClubImageEditActivity clubImageEditActivity8 = (ClubImageEditActivity) editor;
                        clubImageEditActivity8.cropHeight = (clubImageEditActivity8.cropWidth * ((ClubImageEditActivity) editor).originalImage.getHeight()) / ((ClubImageEditActivity) editor).originalImage.getWidth();
                    }
                    // Passing false skips filtering when scaling for the crop preview.
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(((ClubImageEditActivity) editor).originalImage, ((ClubImageEditActivity) editor).cropWidth, ((ClubImageEditActivity) editor).cropHeight, false);
                    ((ClubImageEditActivity) editor).iv_cropview.setImageBitmap(createScaledBitmap);
                    ((ClubImageEditActivity) editor).action_bar.setVisibility(View.GONE);
                    ((ClubImageEditActivity) editor).rl_optionview.setVisibility(View.GONE);
                    ((ClubImageEditActivity) editor).rl_option.setVisibility(View.GONE);
                    ((ClubImageEditActivity) editor).ll_crop_view.setVisibility(View.VISIBLE);
                    ((ClubImageEditActivity) editor).ll_crop_view.bringToFront();
                    return;
                } catch (NullPointerException e) {
                    // Only NullPointerException, such as from a null originalImage, is logged.
                    // Any other exception propagates.
                    TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
                    return;
                }
            // The second setImageBitmap replaces the first, so originalImage is what stays on
            // screen.
            case 4:
                ((ClubImageEditActivity) editor).iv_image.setImageBitmap(((ClubImageEditActivity) editor).blurSourceImage);
                ((ClubImageEditActivity) editor).iv_image.setImageBitmap(((ClubImageEditActivity) editor).originalImage);
                ((ClubImageEditActivity) editor).action_bar.setVisibility(View.VISIBLE);
                ((ClubImageEditActivity) editor).rl_optionview.setVisibility(View.VISIBLE);
                ((ClubImageEditActivity) editor).rl_option.setVisibility(View.VISIBLE);
                ((ClubImageEditActivity) editor).ll_crop_view.setVisibility(View.GONE);
                return;
            case 5:
                // A stored progress of 0 redraws with no blur and moves the seek bar to 12.
                // setProgress notifies the bar's change listener whenever the value changes.
                int storedProgress = ((ClubImageEditActivity) editor).blurProgress[0];
                ClubImageEditActivity clubImageEditActivity9 = (ClubImageEditActivity) editor;
                if (storedProgress == 0) {
                    clubImageEditActivity9.applyBlur(0, ((ClubImageEditActivity) editor).blurSourceImage);
                    ((ClubImageEditActivity) editor).seekBar.setProgress(12);
                } else {
                    clubImageEditActivity9.applyBlur(storedProgress, ((ClubImageEditActivity) editor).blurSourceImage);
                }
                ((ClubImageEditActivity) editor).action_bar.setVisibility(View.VISIBLE);
                ((ClubImageEditActivity) editor).ll_crop_view.setVisibility(View.GONE);
                return;
            case 6:
                ClubImageEditActivity clubImageEditActivity10 = (ClubImageEditActivity) editor;
                clubImageEditActivity10.getClass();
                clubImageEditActivity10.ads = AdsConstant.getAdForName("Banner_Home");
                Log.e("getadsvaluee", "onCreate: " + ((ClubImageEditActivity) editor).ads.adUnitIdNetwork + "         " + ((ClubImageEditActivity) editor).ads.adUnitId);
                ((ClubImageEditActivity) editor).runOnUiThread(new ImageEditTask(clubImageEditActivity10, 7));
                return;
            default:
                AdsConstant.showBannerAd((ClubImageEditActivity) editor, ((ClubImageEditActivity) editor).ads, ((ClubImageEditActivity) editor).adView);
                return;
        }
    }
}
