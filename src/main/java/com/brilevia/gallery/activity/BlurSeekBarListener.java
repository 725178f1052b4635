/*
 * Keeps the blur seek bar and the image editor in step. On each progress change it stores the new
 * value in the shared progress array and shows it as a percentage. When the editor holds a blur
 * source bitmap, it also asks the editor to apply blur at that value.
 */
package com.brilevia.gallery.activity;

import android.graphics.Bitmap;
import android.widget.SeekBar;

public final  class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ClubImageEditActivity activity;
/**
 * A one-element cell in which only index 0 is written, so any holder of the same array can read
 * the latest progress.
 */
public final int[] progress;

    public BlurSeekBarListener(ClubImageEditActivity activity, int[] progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.getClass();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
        int[] progressCell = this.progress;
        progressCell[0] = newProgress;
        // Integer percentage that treats 25 as full scale; for example, progress 12 gives 1200 /
        // 25 = 48%, and progress 25 gives 100%.
        activity.tv_blur_persenteg.setText((newProgress * 100) / 25 + "%");
        Bitmap bitmap = activity.blurSourceImage;
        if (bitmap != null) {
            activity.applyBlur(progressCell[0], bitmap);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.getClass();
    }
}
