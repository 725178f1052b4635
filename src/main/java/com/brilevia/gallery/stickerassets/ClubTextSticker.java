package com.brilevia.gallery.stickerassets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text sticker. Its size is that of its laid-out text, so resizeText must run after text,
 * textSize or alignment change.
 */
public class ClubTextSticker extends ClubSticker {
    public final Context context;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String text = "";
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float textSize;
    public StaticLayout textLayout;

    public ClubTextSticker(Context context) {
        this.context = context;
        this.textSize = textPaint.getTextSize();
    }

    /**
     * Lays the text out at textSize; the width is that of its longest line.
     */
    public final void resizeText() {
        textPaint.setTextSize(textSize);
        int width = (int) Math.ceil(StaticLayout.getDesiredWidth(text, textPaint));
        textLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(width, 1)).setAlignment(alignment).build();
    }

    @Override
    public final int getWidth() {
        return textLayout == null ? 0 : textLayout.getWidth();
    }

    @Override
    public final int getHeight() {
        return textLayout == null ? 0 : textLayout.getHeight();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (textLayout == null) {
            return;
        }
        canvas.save();
        canvas.concat(this.matrix);
        textLayout.draw(canvas);
        canvas.restore();
    }
}
