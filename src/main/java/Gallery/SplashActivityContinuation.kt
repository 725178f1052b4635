/*
 * Suspending extension that passes this splash activity to the static v.
 */
package Gallery

import com.elrino.firstopen.core.splash.FOCoreSplashActivity

suspend fun FOCoreSplashActivity.SplashActivityContinuation() {
    FOCoreSplashActivity.v(this)
}
