/*
 * Icon listener that spins the current sticker around the view's midPoint while the finger moves,
 * using the angle from that midpoint to the finger.
 */
package com.brilevia.gallery.stickerassets;

import Gallery.StickerIconListener;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

public class ClubRotateIconEventClub implements StickerIconListener {

    @Override
    public final void onActionDown(ClubStickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onActionMove(ClubStickerView stickerView, MotionEvent motionEvent) {
        ClubSticker currentSticker = stickerView.currentSticker;
        if (currentSticker != null) {
            PointF pointF = stickerView.midPoint;
            float rotation = ClubStickerView.calculateRotation(pointF.x, pointF.y, motionEvent.getX(), motionEvent.getY());
            Matrix matrix = stickerView.moveMatrix;
            matrix.set(stickerView.downMatrix);
            // The rotation is applied to downMatrix by the change from oldRotation, so each move
            // sets the rotation for the whole gesture instead of adding to the last step. For
            // example, an oldRotation of 30 and a current angle of 75 give a postRotate of 45
            // degrees about the midpoint.
            matrix.postRotate(rotation - stickerView.oldRotation, stickerView.midPoint.x, stickerView.midPoint.y);
            stickerView.currentSticker.setMatrix(matrix);
        }
    }

    @Override
    public final void onActionUp(ClubStickerView stickerView, MotionEvent motionEvent) {

    }
}
