/*
 * Static helper marked DoNotInline that forwards a view's layer type to ViewCompatImpl.
 */
package Gallery;

import android.view.View;

import androidx.annotation.DoNotInline;

public abstract class ViewLayerApi {
    @DoNotInline
    public static void setLayerType(View view, int i) {
        ViewCompatImpl.applyLayerType(i, view);
    }
}
