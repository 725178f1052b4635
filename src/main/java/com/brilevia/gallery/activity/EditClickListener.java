/*
 * Click handler for the image editor that hides the sticker view's icons and border when either is
 * showing, then invalidates the view so it redraws. When both are already hidden, a click does
 * nothing.
 */
package com.brilevia.gallery.activity;

import android.util.Log;
import android.view.View;

public final class EditClickListener implements View.OnClickListener {
    public final ClubImageEditActivity activity;

    public EditClickListener(ClubImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.sticker_view.getShowIcons() || activity.sticker_view.getShowBorder()) {
            Log.e("TAG", "onClick:111 ");
            activity.sticker_view.setIconsAndBorderVisible(false, false);
            activity.sticker_view.invalidate();
        }
    }
}
