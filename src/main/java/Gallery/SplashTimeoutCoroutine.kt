/*
 * Suspend function with an unused Int: if the activity's m flag reads true, it waits 3 s and
 * cancels the given scope, then it waits 1 s.
 */
package Gallery

import com.elrino.firstopen.vsltemplate1.splash.VslFOSplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class SplashTimeoutCoroutine(
  private val activity: VslFOSplashActivity,
  private val scope: CoroutineScope,
) : suspend (Int) -> Unit {
  public override suspend fun invoke(value: Int) {
    if (activity.m.get()) {
      delay(3000L)
      scope.cancel(null)
    }
    delay(1000L)
  }
}
