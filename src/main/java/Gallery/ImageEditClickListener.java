package Gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevia.gallery.activity.ClubImageEditActivity;

/**
 * One debounced listener class serves every edit-screen button, and the base class drops rapid
 * repeat clicks. clickId selects the activity handler.
 */
public final class ImageEditClickListener extends DebouncingOnClickListener {
    public final int clickId;
    public final ClubImageEditActivity activity;

    public ImageEditClickListener(ClubImageEditActivity clubImageEditActivity, int clickId) {
        this.clickId = clickId;
        this.activity = clubImageEditActivity;
    }

    @Override
    public final void doClick(View view) {
        int clickId = this.clickId;
        ClubImageEditActivity clubImageEditActivity = this.activity;
        // Ids 0–12 map to fixed handlers. Any other id runs onClickCropDone, so the id given at
        // construction must match this table.
        switch (clickId) {
            case 0:
                clubImageEditActivity.onClickCropBg();
                return;
            case 1:
                clubImageEditActivity.onClickRefresh();
                return;
            case 2:
                clubImageEditActivity.onClickDone();
                return;
            case 3:
                clubImageEditActivity.onClickCancel();
                return;
            case 4:
                clubImageEditActivity.onClickCropCancel();
                return;
            case 5:
                clubImageEditActivity.onClickStyle1();
                return;
            case 6:
                clubImageEditActivity.onClickClose();
                return;
            case 7:
                clubImageEditActivity.onClickOk();
                return;
            case 8:
                clubImageEditActivity.onClickFullScreen();
                return;
            case 9:
                clubImageEditActivity.onClickSmallScreen();
                return;
            case 10:
                clubImageEditActivity.onClickRotateLeft();
                return;
            case 11:
                clubImageEditActivity.onClickFlipvertical();
                return;
            case 12:
                clubImageEditActivity.onClickCrop();
                return;
            default:
                clubImageEditActivity.onClickCropDone();
                return;
        }
    }
}
