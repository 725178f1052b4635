/*
 * Sets all four edges of a view in one call through View.setLeftTopRightBottom.
 */
package Gallery;

import android.view.View;

import androidx.annotation.DoNotInline;

public abstract class ViewBoundsApi {
    @DoNotInline
    public static void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
