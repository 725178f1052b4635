/*
 * Switches a window to edge-to-edge drawing and colors each system bar from its SystemBarStyle
 * according to its darkness flag. It then passes the inverted flags on through a
 * WindowInsetsControllerCompat built for the given view.
 */
package Gallery

import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle
import androidx.annotation.DoNotInline
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

open class EdgeToEdgeImpl : AnimationBase() {
    @DoNotInline
    override fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        isStatusBarDark: Boolean,
        isNavigationBarDark: Boolean
    ) {
        // With false, content is laid out behind the system bars instead of being inset from them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.setStatusBarColor(
            if (isStatusBarDark) statusBarStyle.b else statusBarStyle.a
        )
        window.setNavigationBarColor(
            if (isNavigationBarDark) navigationBarStyle.b else navigationBarStyle.a
        )
        val controller = WindowInsetsControllerCompat(window, view)
        val insetsController = controller.a
        insetsController.d(!isStatusBarDark)
        insetsController.c(!isNavigationBarDark)
    }
}
