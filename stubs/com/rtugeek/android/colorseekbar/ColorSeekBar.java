// Stand-in for the colour seek bar library: a horizontal bar of hues, black and white; dragging picks a colour for the OnColorChangeListener.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED, Color.WHITE};
    private static final int MAX_POSITION = 100;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    private int colorBarPosition;

    public interface OnColorChangeListener {
        /** colorBarPosition runs 0..100 along the bar; this bar has no alpha bar, so alphaBarPosition is 0. */
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // No XML attributes are read, so the colour stops and the 0..100 range are fixed, unlike
        // the library, which sets its colours, bar height and maximum position from attributes.
        super(context, attrs, defStyleAttr);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(4f, 0f, 1f, Color.GRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return colorAt(colorBarPosition / (float) MAX_POSITION);
    }

    /** The colour at a fraction (0..1) of the bar, blending its neighbouring stops. */
    private static int colorAt(float fraction) {
        float scaled = Math.max(0f, Math.min(1f, fraction)) * (COLORS.length - 1);
        int i = Math.min((int) scaled, COLORS.length - 2);
        float t = scaled - i;
        int a = COLORS[i];
        int b = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * t),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * t),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t));
    }

    private float barLeft() {
        return getPaddingLeft() + getHeight() / 2f;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - getHeight() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float width = Math.max(1f, barRight() - barLeft());
            colorBarPosition = Math.round(Math.max(0f, Math.min(1f, (event.getX() - barLeft()) / width)) * MAX_POSITION);
            if (listener != null) {
                // The alpha position is always 0 because no alpha bar exists here, while the
                // library can show one and then reports where its thumb sits.
                listener.onColorChangeListener(colorBarPosition, 0, getColor());
            }
            invalidate();
            return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float barHeight = getHeight() / 4f;
        barPaint.setShader(new LinearGradient(barLeft(), 0, barRight(), 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(barLeft(), cy - barHeight / 2, barRight(), cy + barHeight / 2, barHeight / 2, barHeight / 2, barPaint);
        float x = barLeft() + (barRight() - barLeft()) * colorBarPosition / MAX_POSITION;
        canvas.drawCircle(x, cy, getHeight() / 3f, thumbPaint);
        thumbPaint.setColor(getColor());
        canvas.drawCircle(x, cy, getHeight() / 4f, thumbPaint);
        thumbPaint.setColor(Color.WHITE);
    }
}
