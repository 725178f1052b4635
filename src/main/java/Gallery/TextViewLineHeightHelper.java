/*
 * Static wrapper that sets a TextView's line height in a given unit; @DoNotInline keeps that
 * platform call inside this separate method.
 */
package Gallery;

import android.widget.TextView;

import androidx.annotation.DoNotInline;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public abstract class TextViewLineHeightHelper {
    @DoNotInline
    public static void setLineHeight(
            @NonNull TextView textView, int unit, @FloatRange float lineHeight) {
        textView.setLineHeight(unit, lineHeight);
    }
}
