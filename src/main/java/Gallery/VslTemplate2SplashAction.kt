/*
 * Deferred action for a VslTemplate2SplashActivity: invoking it calls onSplashEnd or onSplashReady
 * depending on the action code it was built with.
 */
package Gallery

import com.elrino.firstopen.vsltemplate2.splash.VslTemplate2SplashActivity
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VslTemplate2SplashAction : Lambda<Unit>, Function0<Unit> {
    val firstOpenDelegate: VslTemplate2SplashActivity
    val action : Int
    constructor(firstOpenDelegate: VslTemplate2SplashActivity, action: Int) : super(0) {
        this.action = action
        this.firstOpenDelegate= firstOpenDelegate
    }

    override operator fun  invoke() {
         // Codes other than 1 and 2 match no branch, so invoking does nothing.
         when (action) {
            ACTION_SPLASH_END -> firstOpenDelegate.onSplashEnd()
             ACTION_SPLASH_READY -> firstOpenDelegate.onSplashReady()
        }
    }

    companion object {
        const val ACTION_SPLASH_END = 1
        const val ACTION_SPLASH_READY = 2
    }
}
