/*
 * Records once, at class load, whether the device runs Android 9 (API 28) or later.
 */
package Gallery;

import android.os.Build;

public abstract class ApiLevel {
    public static final boolean IS_PIE_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
}
