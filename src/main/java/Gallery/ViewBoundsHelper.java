/*
 * Sets a view's bounds through ViewBoundsApi.setBounds while useNativeBounds holds.
 */
package Gallery;

import android.view.View;

public abstract class ViewBoundsHelper extends ViewBoundsBase {
    public static boolean useNativeBounds = true;

    public void setViewBounds(View view, int i, int i2, int i3, int i4) {
        if (useNativeBounds) {
            try {
                ViewBoundsApi.setBounds(view, i, i2, i3, i4);
            } catch (NoSuchMethodError unused) {
                // The flag is static, so after one failure every later call in the process does
                // nothing.
                useNativeBounds = false;
            }
        }
    }
}
