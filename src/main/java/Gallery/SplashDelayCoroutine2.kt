/*
 * Waits 3000 ms and cancels scope when m.get() is true, then waits a further 1000 ms.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.splash.VslTemplate4SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

object SplashDelayCoroutine2 {

    suspend fun run(vslTemplate4SplashActivity: VslTemplate4SplashActivity, scope: CoroutineScope) {
        if (vslTemplate4SplashActivity.m.get()) {
            // Delay for 3 seconds and then cancel the scope
            delay(3000)

            scope.cancel()
        }

        // If this coroutine runs inside scope, the cancellation above makes this delay throw
        // CancellationException instead of waiting.
        delay(1000)
    }
}
