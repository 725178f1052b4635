/*
 * Runs the template-2 splash hand-off. Once k and l are both true, it waits out the rest of three
 * seconds counted from j. It then calls M with four callbacks numbered 0 to 3, without logging or
 * analytics.
 */
package Gallery

import com.elrino.firstopen.vsltemplate2.splash.VslTemplate2SplashActivity
import kotlinx.coroutines.delay

class SplashDelayCoroutine(private val activity: VslTemplate2SplashActivity) {
    suspend fun run() {
        // Unless both flags are true, it returns without waiting or calling M.
        if (!activity.k.get() || !activity.l.get()) return
        val timeRemaining =
            activity.j + 3000L - System.currentTimeMillis()
        val safeDelay = timeRemaining.coerceAtLeastZero().coerceAtMost(3000L)
        delay(safeDelay)

        activity.M(
            Template2SplashCallback(activity, 0),
            Template2SplashCallback(activity, 1),
            Template2SplashCallback(activity, 2),
            Template2SplashCallback(activity, 3),
        )
    }
}
