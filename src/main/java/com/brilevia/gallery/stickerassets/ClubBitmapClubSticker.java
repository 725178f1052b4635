/*
 * ClubSticker subtype that reports a width and height of zero and, when drawing, saves the canvas
 * and concatenates the sticker matrix.
 */
package com.brilevia.gallery.stickerassets;

import android.graphics.Canvas;

public class ClubBitmapClubSticker extends ClubSticker {
    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(this.matrix);
        throw null;
    }

    @Override
    public final int getHeight() {
        return 0;
    }
}
