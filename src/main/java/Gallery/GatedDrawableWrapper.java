/*
 * Drawable wrapper that forwards drawing, hotspot, state and visibility calls to the wrapped
 * drawable only while enabled is true. While it is off, nothing is drawn and the setters report no
 * change.
 */
package Gallery;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

public final class GatedDrawableWrapper
        extends DrawableWrapperCompat {

    /**
     * Starts false, so the wrapped drawable stays hidden until a caller turns this on.
     */
    public boolean enabled;

    public GatedDrawableWrapper(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.enabled) {
            super.draw(canvas);
        }
    }

    @Override
    public final void setHotspot(float x, float y) {
        if (this.enabled) {
            super.setHotspot(x, y);
        }
    }

    @Override
    public final void setHotspotBounds(int left, int top, int right, int bottom) {
        if (this.enabled) {
            super.setHotspotBounds(left, top, right, bottom);
        }
    }

    @Override
    public final boolean setState(int[] stateSet) {
        if (this.enabled) {
            return super.setState(stateSet);
        }
        // Returning false tells the view that nothing changed, so no redraw is asked for while
        // disabled.
        return false;
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        if (this.enabled) {
            return super.setVisible(visible, restart);
        }
        // Visibility changes made while disabled are dropped, not stored, and are not replayed
        // when enabled is set later.
        return false;
    }
}
