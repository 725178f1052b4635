/*
 * Routes a click on one of the image viewer's buttons to the matching ClubPreviewImages handler,
 * chosen by the which number fixed when the listener is built, so each instance serves one button.
 */
package Gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevia.gallery.activity.ClubPreviewImages;

/**
 * Click handler of the viewer's buttons, one which per button (see ClubPreviewImages_ViewBinding).
 * Rapid repeat taps are debounced.
 */
public final class ViewClickListener extends DebouncingOnClickListener {
    public final ClubPreviewImages activity;
    public final int which;

    public ViewClickListener(ClubPreviewImages activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public final void doClick(View view) {
        // Any which outside 0 to 7, negative or larger, falls to the default and shares; only
        // cases 0, 1, 2, 5 and the default hand the clicked view on.
        switch (which) {
            case 0:
                activity.setFavItems(view);
                return;
            case 1:
                activity.onFilter(view);
                return;
            case 2:
                activity.onDelete(view);
                return;
            case 3:
                activity.mPrivate();
                return;
            case 4:
                activity.onSavedStatus();
                return;
            case 5:
                activity.onOptionMenu(view);
                return;
            case 6:
                activity.onCloseNativeAds();
                return;
            case 7:
                activity.onBack();
                return;
            default:
                activity.onShare(view);
        }
    }
}
