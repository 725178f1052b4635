package Gallery

import com.elrino.firstopen.vsltemplate2.splash.VslTemplate2SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class SplashDelayAction(
    val activity: VslTemplate2SplashActivity,
    val scope: CoroutineScope
) {
    suspend fun delayAndCancel() {
        // While ads are paused, wait a little longer and then stop the splash scope.
        if (activity.adPaused.get()) {
            // Paused ads get three seconds before the scope is cancelled.
            delay(3000L)
            scope.cancel()
        }
        // One-second pacing applies to every call that reaches here.
        delay(1000L)
    }
}
