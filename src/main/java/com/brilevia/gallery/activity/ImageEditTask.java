/*
 * Runs one editor step on a ClubImageEditActivity, chosen by an integer code; steps hand off
 * between a background thread and the UI thread by posting a new ImageEditTask. Code 0 starts a
 * thread for 6, which loads the ad config and posts 7 (the default branch) to show the banner.
 * Codes 1 and 2 read the cropped image and then post 4 or 5 to the UI thread; code 3 opens the
 * crop panel. Codes 4 and 5 close the crop panel, and 5 also redraws the blur.
 */
package com.brilevia.gallery.activity;

import Gallery.ExceptionLogger;
import Gallery.TextHelper;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.brilevia.gallery.ads.AdsConstant;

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
                editor.getClass();
                new Thread(new ImageEditTask(editor, 6)).start();
                return;
            case 1:
                // Both bitmap fields are refreshed from the crop view before code 4 puts them on
                // screen.
                editor.blurSourceImage = editor.iv_cropview.getCroppedImage();
                editor.originalImage = editor.iv_cropview.getCroppedImage();
                editor.runOnUiThread(new ImageEditTask(editor, 4));
                return;
            case 2:
                // Only the blur source is replaced here, and originalImage is kept as it was.
                editor.blurSourceImage = editor.iv_cropview.getCroppedImage();
                editor.runOnUiThread(new ImageEditTask(editor, 5));
                return;
            case 3:
                editor.getClass();
                try {
                    // Fits the original image inside main_layout while keeping its aspect ratio.
                    // For example, a 1080×1920 layout (ratio 0.5625) and a 4000×3000 image (1.333)
                    // take the else branch: width 1080, height 1080 × 3000 / 4000 = 810. A layout
                    // wider than the image's ratio fills the height instead. All sizes use integer
                    // arithmetic.
                    if ((editor.main_layout.getWidth() * 1.0f) / editor.main_layout.getHeight() > (editor.originalImage.getWidth() * 1.0f) / editor.originalImage.getHeight()) {
                        editor.cropHeight = editor.main_layout.getHeight();
                        editor.cropWidth = (editor.cropHeight * editor.originalImage.getWidth()) / editor.originalImage.getHeight();
                    } else {
                        editor.cropWidth = editor.main_layout.getWidth();
                        editor.cropHeight = (editor.cropWidth * editor.originalImage.getHeight()) / editor.originalImage.getWidth();
                    }
                    // A filter value of false scales without bilinear filtering.
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(editor.originalImage, editor.cropWidth, editor.cropHeight, false);
                    editor.iv_cropview.setImageBitmap(createScaledBitmap);
                    editor.action_bar.setVisibility(View.GONE);
                    editor.rl_optionview.setVisibility(View.GONE);
                    editor.rl_option.setVisibility(View.GONE);
                    editor.ll_crop_view.setVisibility(View.VISIBLE);
                    // Raises the crop panel above its siblings so it draws on top.
                    editor.ll_crop_view.bringToFront();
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
                editor.iv_image.setImageBitmap(editor.blurSourceImage);
                editor.iv_image.setImageBitmap(editor.originalImage);
                editor.action_bar.setVisibility(View.VISIBLE);
                editor.rl_optionview.setVisibility(View.VISIBLE);
                editor.rl_option.setVisibility(View.VISIBLE);
                editor.ll_crop_view.setVisibility(View.GONE);
                return;
            case 5:
                int storedProgress = editor.blurProgress[0];
                // A stored progress of 0 applies no blur and then moves the bar to 12, so the bar
                // does not start at zero; any other stored value is reapplied unchanged.
                if (storedProgress == 0) {
                    editor.applyBlur(0, editor.blurSourceImage);
                    editor.seekBar.setProgress(12);
                } else {
                    editor.applyBlur(storedProgress, editor.blurSourceImage);
                }
                editor.action_bar.setVisibility(View.VISIBLE);
                editor.ll_crop_view.setVisibility(View.GONE);
                return;
            case 6:
                // Runs on the background thread started by code 0; the banner itself is shown from
                // the UI thread through code 7.
                editor.ads = AdsConstant.getAdForName("Banner_Home");
                Log.e("getadsvaluee", "onCreate: " + editor.ads.adUnitIdNetwork + "         " + editor.ads.adUnitId);
                editor.runOnUiThread(new ImageEditTask(editor, 7));
                return;
            // Handles code 7 and any code not listed above.
            default:
                AdsConstant.showBannerAd(editor, editor.ads, editor.adView);
                return;
        }
    }
}
