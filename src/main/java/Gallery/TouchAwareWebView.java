/*
 * WebView that still runs the platform's touch and click handling, but returns false from both
 * onTouchEvent and performClick, reporting each event as not consumed.
 */
package Gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class TouchAwareWebView extends WebView {
    public TouchAwareWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // android.webkit.WebView, android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        return false;
    }

    @Override // android.webkit.WebView, android.view.View
    public final boolean performClick() {
        super.performClick();
        return false;
    }
}
