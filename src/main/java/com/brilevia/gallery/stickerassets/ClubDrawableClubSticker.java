/*
 * Sticker backed by an Android Drawable, sized by the drawable's intrinsic dimensions and drawn
 * under the sticker matrix. Both drawable and drawableBounds must be set before the sticker is
 * measured or drawn.
 */
package com.brilevia.gallery.stickerassets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ClubDrawableClubSticker extends ClubSticker {
    public Drawable drawable;
    public Rect drawableBounds;

    @Override
    public final int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.drawableBounds);
        this.drawable.draw(canvas);
        // Restoring undoes the save, so the sticker matrix does not carry over into later drawing
        // on the same canvas.
        canvas.restore();
    }
}
