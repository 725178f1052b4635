// Stand-in for the pattern lock library: a 3x3 grid of dots that the user joins by touch; the joined ids (0..8) go to its OnPatternListener.
package com.itsxtt.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;

public class PatternLockView extends View {
    private static final int NORMAL = Color.GRAY;
    private static final int SELECTED = Color.rgb(33, 150, 243);
    private static final int ERROR = Color.RED;
    private static final long RESET_DELAY_MS = 1000;

    private final ArrayList<Integer> selected = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternListener listener;
    private float touchX;
    private float touchY;
    private boolean tracking;
    private boolean error;
    private final Runnable resetRunnable = this::reset;

    public interface OnPatternListener {
        default void onStarted() {
        }

        default void onProgress(ArrayList<Integer> ids) {
        }

        /** The finished pattern; true shows it as right, false as wrong. */
        boolean onComplete(ArrayList<Integer> ids);
    }

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes reach only View and none of them are read, so the grid stays 3x3 with
        // fixed colours and sizes, unlike the library, which takes its row and column counts and
        // colours from XML attributes.
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void reset() {
        removeCallbacks(resetRunnable);
        selected.clear();
        error = false;
        tracking = false;
        invalidate();
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int id) {
        return getPaddingLeft() + cellWidth() * (id % 3 + 0.5f);
    }

    private float centerY(int id) {
        return getPaddingTop() + cellHeight() * (id / 3 + 0.5f);
    }

    private float radius() {
        return Math.min(cellWidth(), cellHeight()) / 8f;
    }

    /** The dot under the point (within a third of a cell of its centre), or -1. */
    private int dotAt(float x, float y) {
        float reach = Math.min(cellWidth(), cellHeight()) / 3f;
        for (int id = 0; id < 9; id++) {
            if (Math.hypot(x - centerX(id), y - centerY(id)) <= reach) {
                return id;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                tracking = true;
                if (listener != null) {
                    listener.onStarted();
                }
                select(dotAt(touchX, touchY));
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    select(dotAt(touchX, touchY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    boolean right = listener == null || listener.onComplete(new ArrayList<>(selected));
                    error = !right;
                    postDelayed(resetRunnable, RESET_DELAY_MS);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void select(int id) {
        if (id < 0 || selected.contains(id)) {
            return;
        }
        if (!selected.isEmpty()) {
            // a dot that lies halfway between the last one and this one is joined too
            int last = selected.get(selected.size() - 1);
            if ((last % 3 + id % 3) % 2 == 0 && (last / 3 + id / 3) % 2 == 0) {
                int middle = (last / 3 + id / 3) / 2 * 3 + (last % 3 + id % 3) / 2;
                if (!selected.contains(middle)) {
                    selected.add(middle);
                }
            }
        }
        selected.add(id);
        if (listener != null) {
            listener.onProgress(new ArrayList<>(selected));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int active = error ? ERROR : SELECTED;
        float radius = radius();
        linePaint.setColor(active);
        linePaint.setStrokeWidth(radius / 2f);
        for (int i = 1; i < selected.size(); i++) {
            int a = selected.get(i - 1);
            int b = selected.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), linePaint);
        }
        if (tracking && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
        for (int id = 0; id < 9; id++) {
            dotPaint.setColor(selected.contains(id) ? active : NORMAL);
            canvas.drawCircle(centerX(id), centerY(id), selected.contains(id) ? radius * 1.5f : radius, dotPaint);
        }
    }
}
