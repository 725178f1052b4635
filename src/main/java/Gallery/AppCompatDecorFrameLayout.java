/*
 * Content frame that gives its appcompat delegate the first chance at key events. It also
 * intercepts touch-downs that land outside its bounds and hands them to the delegate instead of
 * the children.
 */
package Gallery;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

public final class AppCompatDecorFrameLayout extends ContentFrameLayout {
    public final androidx.appcompat.app.b appCompatDelegate;

    public AppCompatDecorFrameLayout(androidx.appcompat.app.b delegate, ContextThemeWrapper contextThemeWrapper) {
        super(contextThemeWrapper, null);
        this.appCompatDelegate = delegate;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Normal dispatch runs only when the delegate's F returns false.
        if (this.appCompatDelegate.F(keyEvent)) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int x;
        int y;
        // A touch down outside the bounds closes the panel.
        if (motionEvent.getAction() == 0 && ((x = (int) motionEvent.getX()) < -5 || (y = (int) motionEvent.getY()) < -5 || x > getWidth() + 5 || y > getHeight() + 5)) {
            // Action 0 is a down event, and the bounds allow 5 px of slack: with width 100, an x
            // of 105 passes through and 106 is intercepted and consumed.
            androidx.appcompat.app.b delegate = this.appCompatDelegate;
            delegate.D(delegate.K(0), true);
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public final void setBackgroundResource(int resId) {
        // Resolves the id through AppCompatResources.a with this view's context, not through the
        // framework lookup.
        setBackgroundDrawable(AppCompatResources.a(getContext(), resId));
    }
}
