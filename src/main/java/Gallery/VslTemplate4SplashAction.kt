/*
 * Deferred action for a VslTemplate4SplashActivity that, when invoked, calls one of the activity's
 * methods chosen by the action code given at construction.
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.splash.VslTemplate4SplashActivity
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class VslTemplate4SplashAction : Lambda<Unit>, Function0<Unit> {
    val firstOpenDelegate: VslTemplate4SplashActivity
    val action : Int
    constructor(firstOpenDelegate: VslTemplate4SplashActivity, action: Int) : super(0) {
        this.action = action
        this.firstOpenDelegate= firstOpenDelegate
    }

    override operator fun  invoke() {
        // 0 does nothing, 1 and 2 call J and L, and any other code, such as 3, falls to H rather
        // than being ignored.
        when (action) {
            // nothing to do for this action
            0 -> {}
            ACTION_SPLASH_END -> firstOpenDelegate.J()
            ACTION_SPLASH_READY -> firstOpenDelegate.L()
            else -> firstOpenDelegate.H()
        }
    }

    companion object {
        const val ACTION_SPLASH_END = 1
        const val ACTION_SPLASH_READY = 2
    }
}
