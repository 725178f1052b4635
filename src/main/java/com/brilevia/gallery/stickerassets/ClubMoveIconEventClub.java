/*
 * Icon listener that drags the current sticker. On each move it rebuilds the transform from the
 * matrix saved at touch-down plus the finger's offset from the down position.
 */
package com.brilevia.gallery.stickerassets;

import Gallery.StickerIconListener;

import android.graphics.Matrix;
import android.view.MotionEvent;

import java.util.Objects;

public class ClubMoveIconEventClub implements StickerIconListener {
    @Override
    public final void onActionDown(ClubStickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onActionMove(ClubStickerView stickerView, MotionEvent motionEvent) {
        if (stickerView.currentSticker != null) {
            Matrix matrix = stickerView.moveMatrix;
            // Starting from downMatrix rather than the current matrix keeps the steps from adding
            // up. For example, a touch down at (100,50) followed by a move to (130,40) gives a
            // total shift of (30,-10), not the sum of every intermediate move.
            matrix.set(stickerView.downMatrix);
            matrix.postTranslate(motionEvent.getX() - stickerView.downX, motionEvent.getY() - stickerView.downY);
            stickerView.currentSticker.setMatrix(matrix);
            // When the view enables it, the sticker is clamped after it is placed.
            if (stickerView.constrainOnMove) {
                stickerView.constrainSticker(stickerView.currentSticker);
            }
        }
    }

    @Override
    public final void onActionUp(ClubStickerView stickerView, MotionEvent motionEvent) {
    }
}
