/*
 * Sends a debounced click to one ClubImageEditActivity handler, chosen by the clickId fixed at
 * construction, so each button gets its own instance carrying its id. The base class calls doClick
 * from its own onClick.
 */
package Gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevia.gallery.activity.ClubImageEditActivity;

public final class ImageEditClickListener extends DebouncingOnClickListener {
    public final int clickId;
    /**
     * Owns every handler called here and is held strongly for the life of this listener.
     */
    public final ClubImageEditActivity activity;

    public ImageEditClickListener(ClubImageEditActivity clubImageEditActivity, int clickId) {
        this.clickId = clickId;
        this.activity = clubImageEditActivity;
    }

    @Override
    public final void doClick(View view) {
        int clickId = this.clickId;
        // Ids 0 to 12 map one to one onto the handlers below; any other id, negative or above 12,
        // falls through to onClickCropDone, so ids must match this table when buttons are wired.
        switch (clickId) {
            case 0:
                activity.onClickCropBg();
                return;
            case 1:
                activity.onClickRefresh();
                return;
            case 2:
                activity.onClickDone();
                return;
            case 3:
                activity.onClickCancel();
                return;
            case 4:
                activity.onClickCropCancel();
                return;
            case 5:
                activity.onClickStyle1();
                return;
            case 6:
                activity.onClickClose();
                return;
            case 7:
                activity.onClickOk();
                return;
            case 8:
                activity.onClickFullScreen();
                return;
            case 9:
                activity.onClickSmallScreen();
                return;
            case 10:
                activity.onClickRotateLeft();
                return;
            case 11:
                activity.onClickFlipvertical();
                return;
            case 12:
                activity.onClickCrop();
                return;
            default:
                activity.onClickCropDone();
                return;
        }
    }
}
