/*
 * Captures a TextView, a typeface and a style, and applies them with setTypeface only when run is
 * called, so the change can be deferred to whichever thread runs it.
 */
package Gallery;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceRunnable implements Runnable {
    public final Typeface typeface;
    public final TextView textView;
    public final int style;

    public TypefaceRunnable(TextView textView, Typeface typeface, int style) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public final void run() {
        textView.setTypeface(typeface, style);
    }
}
