/*
 * Looks up one attribute in the platform Animation_Activity style, not the context's theme, and
 * returns its resource id. It returns -1 when that style does not set the attribute. The
 * TypedArray is recycled before returning.
 */
package Gallery;

import android.content.Context;
import android.content.res.TypedArray;

public abstract class ThemeUtils {
    public static int getThemeResourceId(int attr, Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }
}
