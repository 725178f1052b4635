/*
 * Drawable-backed sticker used as a touch icon. It draws through the drawable sticker path,
 * records an icon type and a radius, and forwards each down, move and up event to an optional
 * StickerIconListener. When no listener is set, the events do nothing. Swapping the listener lets
 * one icon class carry delete, move or rotate behavior.
 */
package com.brilevia.gallery.stickerassets;

import Gallery.StickerIconListener;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

public class ClubBitmapClubStickerIcon extends ClubDrawableClubSticker implements StickerIconListener {
    public final int iconType;
    public float touchX;
    public float touchY;
    public final float iconRadius;
    public StickerIconListener listener;

    public ClubBitmapClubStickerIcon(Drawable drawable, int iconType) {
        this.drawable = drawable;
        // The bounds span the drawable's intrinsic size from the origin, so only the sticker
        // matrix decides where the icon appears.
        this.drawableBounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The radius is fixed at 30 whatever the drawable's size.
        iconRadius = 30F;
        this.iconType = iconType;
    }

    @Override
    public final void onActionDown(ClubStickerView stickerView, MotionEvent motionEvent) {
        if (this.listener != null) {
            this.listener.onActionDown(stickerView, motionEvent);
        }
    }

    @Override
    public final void onActionMove(ClubStickerView stickerView, MotionEvent motionEvent) {
        if (this.listener != null) {
            this.listener.onActionMove(stickerView, motionEvent);
        }
    }

    @Override
    public final void onActionUp(ClubStickerView stickerView, MotionEvent motionEvent) {
        if (this.listener != null) {
            this.listener.onActionUp(stickerView, motionEvent);
        }
    }
}
