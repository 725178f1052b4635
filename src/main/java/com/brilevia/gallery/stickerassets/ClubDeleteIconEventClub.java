/*
 * Icon listener that removes the view's current sticker as soon as the touch goes down; move and
 * up events are ignored.
 */
package com.brilevia.gallery.stickerassets;

import Gallery.StickerIconListener;

import android.view.MotionEvent;

public class ClubDeleteIconEventClub implements StickerIconListener {
    @Override
    public final void onActionDown(ClubStickerView stickerView, MotionEvent motionEvent) {
        // This runs on touch-down, so the removal happens before any move or up event arrives.
        stickerView.removeSticker(stickerView.currentSticker);
    }

    @Override
    public final void onActionMove(ClubStickerView stickerView, MotionEvent motionEvent) {

    }

    @Override
    public final void onActionUp(ClubStickerView stickerView, MotionEvent motionEvent) {
    }

}
