/*
 * Lifecycle observer whose behaviour is picked by kind. It cancels pending input events on an
 * activity's decor view at ON_STOP, forwards every event to ComponentActivity.i, or mirrors start
 * and stop into a SavedStateRegistry's f flag.
 */
package Gallery

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

class LifecycleStateObserver(
    // ComponentActivity or SavedStateRegistry
    val target: Any,
    // 0 and 1 = ComponentActivity, otherwise SavedStateRegistry
    val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val activity = target as ComponentActivity
                if (event == Lifecycle.Event.ON_STOP) {
                    // Both the window and its decor view are checked, since peekDecorView returns
                    // null until the decor view exists.
                    val window = activity.window
                    if (window != null) {
                        val view: View? = window.peekDecorView()
                        if (view != null) {
                            view.cancelPendingInputEvents()
                        }
                    }
                }
            }
            1 -> {
                ComponentActivity.i(target as ComponentActivity, source, event)
            }
            else -> {
                val registry = target as SavedStateRegistry
                if (event == Lifecycle.Event.ON_START) {
                    // f becomes true at ON_START and false at ON_STOP, and every other event
                    // leaves it unchanged.
                    registry.f = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.f = false
                }
            }
        }
    }
}
