/*
 * After a check on two flags, waits until about 3000 ms have passed since the time in j. It then
 * hands the activity four step actions numbered 0 to 3.
 */
package Gallery

import com.elrino.firstopen.vsltemplate3.splash.VslTemplate3SplashActivity
import kotlinx.coroutines.delay

class SplashDelayLambda(
    val activity: VslTemplate3SplashActivity
) {
    suspend operator fun invoke() {
        // Both k and l must be true; otherwise nothing waits and M is never called.
        if (!activity.k.get() || !activity.l.get()) return

        // Waits out the remainder of the 3000 ms window before continuing
        val elapsed = System.currentTimeMillis() - activity.j
        // Example: if 1200 ms have elapsed, 1800 goes through TimeMath before it is passed to
        // delay.
        val remaining = TimeMath.limit(TimeMath.normalize(3000L - elapsed), 3000L)
        delay(remaining)
        activity.M(
            SplashStepAction(activity, 0),
            SplashStepAction(activity, 1),
            SplashStepAction(activity, 2),
            SplashStepAction(activity, 3)
        )
    }
}
