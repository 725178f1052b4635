/*
 * Handles sticker-view events for the image editor. A tap on the background hides the icons and
 * the border. A remove event is passed straight to removeSticker. Selecting a sticker toggles the
 * icons and border together, and text and bitmap stickers are also selected and redrawn.
 */
package com.brilevia.gallery.activity;

import android.util.Log;

import com.brilevia.gallery.stickerassets.ClubBitmapClubSticker;
import com.brilevia.gallery.stickerassets.ClubSticker;
import com.brilevia.gallery.stickerassets.ClubStickerView;
import com.brilevia.gallery.stickerassets.ClubTextSticker;

public final class StickerListener implements ClubStickerView.OnStickerOperationListener {
    public final ClubImageEditActivity activity;

    public StickerListener(ClubImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override
    public final void onStickerBackgroundTapped() {
        Log.e("TAG", "onStickerDoubleTapped:22 ");
        this.activity.sticker_view.setIconsAndBorderVisible(false, false);
    }

    @Override
    public final void onStickerRemoved(ClubSticker sticker) {
        this.activity.sticker_view.removeSticker(sticker);
    }

    @Override
    public final void onStickerSelected(ClubSticker sticker) {
        Log.e("TAG", "onStickerDoubleTapped:11 ");
        // Hiding happens only when both the icons and the border are showing; if just one is
        // visible, both are turned on.
        if (activity.sticker_view.getShowIcons() && activity.sticker_view.getShowBorder()) {
            Log.e("TAG", "onClick:2222 ");
            activity.sticker_view.setIconsAndBorderVisible(false, false);
        } else {
            Log.e("TAG", "onClick:333 ");
            activity.sticker_view.setIconsAndBorderVisible(true, true);
        }
        // Only text and bitmap stickers are selected and invalidated; any other sticker type still
        // gets the visibility toggle above but is not selected here.
        if (sticker instanceof ClubTextSticker) {
            activity.sticker_view.selectSticker(sticker);
            activity.sticker_view.invalidate();
        } else if (sticker instanceof ClubBitmapClubSticker) {
            activity.sticker_view.selectSticker(sticker);
            activity.sticker_view.invalidate();
        }
    }
}
