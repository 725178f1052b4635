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
        ClubImageEditActivity imageEditActivity = this.activity;
        // Hides the controls if either the icons or the border is showing, and redraws only then.
        // A click with both already hidden does nothing.
        if (imageEditActivity.sticker_view.getShowIcons() || imageEditActivity.sticker_view.getShowBorder()) {
            Log.e("TAG", "onClick:111 ");
            imageEditActivity.sticker_view.setIconsAndBorderVisible(false, false);
            imageEditActivity.sticker_view.invalidate();
        }
    }
}
