/*
 * Static wrappers over newer platform window APIs: creating a window context, turning the light
 * navigation bar appearance on and off, setting how hidden system bars return, and reading an SDK
 * extension version.
 */
package Gallery;

import android.content.Context;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class WindowHelper {
  public static Context createWindowContext(Context context) {
    // Passes a fixed window type and no options bundle.
    return context.createWindowContext(1001, null);
  }

  public static void enableLightBarAppearance(WindowInsetsController windowInsetsController) {
    // Passing the flag as both value and mask sets only the light navigation bar bit and leaves
    // the other appearance bits as they are.
    windowInsetsController.setSystemBarsAppearance(
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }

  public static int getSdkExtensionVersion() {
    // Reads the extension version for the S release level.
    return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
  }

  public static void clearLightBarAppearance(WindowInsetsController windowInsetsController) {
    // A value of 0 under the same mask clears only that bit.
    windowInsetsController.setSystemBarsAppearance(
        /* appearance= */ 0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }

  public static void setSystemBarsBehavior(WindowInsetsController windowInsetsController) {
    // Hidden system bars reappear for a short time after a swipe, then hide again.
    windowInsetsController.setSystemBarsBehavior(
        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
  }
}
