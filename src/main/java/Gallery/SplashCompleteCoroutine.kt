/*
 * Finishes the template-4 splash once both k and l are true. It waits until about three seconds
 * have passed since the timestamp j, logs, and sends a splash_complete analytics event with the
 * elapsed time. It then calls M with four callbacks numbered 0 to 3.
 */
package Gallery

import androidx.core.os.bundleOf
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.splash.VslTemplate4SplashActivity
import kotlinx.coroutines.delay

class SplashCompleteCoroutine(private val activity: VslTemplate4SplashActivity) {
   suspend fun run() {
        if (!activity.k.get() || !activity.l.get()) return
        val timeRemaining =
            activity.j + 3000L - System.currentTimeMillis()
        // If j was set 1000 ms ago, the wait is 2000 ms. The wait is never longer than 3000 ms.
        val safeDelay = timeRemaining.coerceAtLeastZero().coerceAtMost(3000L)
        delay(safeDelay)

        VslTemplate4FirstOpenSDK.d.c("Show inter splash")
        // Measured after the delay, so this value includes the time spent waiting.
        val bundle = bundleOf("engagement_time" to System.currentTimeMillis() - activity.j)
        FirebaseAnalyticsUtils.b?.a(bundle, "splash_complete")

        activity.M(
            Template4SplashCallback(activity, 0),
            Template4SplashCallback(activity, 1),
            Template4SplashCallback(activity, 2),
            Template4SplashCallback(activity, 3),
        )
    }
}
