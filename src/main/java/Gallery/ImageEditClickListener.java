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
        // Ids 0–12 map to fixed handlers. Any other id runs onClickCropDone, so the id given at
        // construction must match this table.
        switch (clickId) {
            case 0:
                this.activity.onClickCropBg();
                return;
            case 1:
                this.activity.onClickRefresh();
                return;
            case 2:
                this.activity.onClickDone();
                return;
            case 3:
                this.activity.onClickCancel();
                return;
            case 4:
                this.activity.onClickCropCancel();
                return;
            case 5:
                this.activity.onClickStyle1();
                return;
            case 6:
                this.activity.onClickClose();
                return;
            case 7:
                this.activity.onClickOk();
                return;
            case 8:
                this.activity.onClickFullScreen();
                return;
            case 9:
                this.activity.onClickSmallScreen();
                return;
            case 10:
                this.activity.onClickRotateLeft();
                return;
            case 11:
                this.activity.onClickFlipvertical();
                return;
            case 12:
                this.activity.onClickCrop();
                return;
            default:
                this.activity.onClickCropDone();
                return;
        }
    }
}
