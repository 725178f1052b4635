/*
 * Gives the device SDK version through one shared instance by delegating to ApiLevelCompat.
 */
package Gallery;

import androidx.annotation.DoNotInline;

public final class ApiLevelHelper {
    public static final ApiLevelHelper INSTANCE = new ApiLevelHelper();

    @DoNotInline
    public final int getSdkVersion() {
        return ApiLevelCompat.sdkVersion();
    }
}
