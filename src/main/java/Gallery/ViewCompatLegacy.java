/*
 * Sets a view's layer value through ViewLayerApi on every API level except 28, which defers to the
 * superclass. After the first NoSuchMethodError, the ViewLayerApi path is turned off for the rest
 * of the process.
 */
package Gallery;

import android.os.Build;
import android.view.View;

public class ViewCompatLegacy extends ViewBoundsHelper {
    /**
     * The flag is static, so one failure disables the call for every instance. Nothing in this
     * class sets it back to true.
     */
    public static boolean useCompatSetter = true;

    @Override
    public void setElevationCompat(View view, int elevation) {
        if (Build.VERSION.SDK_INT == 28) {
            super.setElevationCompat(view, elevation);
        } else {
            if (!useCompatSetter) {
                return;
            }
            try {
                ViewLayerApi.setLayerType(view, elevation);
            } catch (NoSuchMethodError e) {
                // Method is missing on this device; stop trying it
                useCompatSetter = false;
            }
        }
    }
}
