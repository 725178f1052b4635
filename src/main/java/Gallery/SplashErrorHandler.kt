/*
 * Has the shape of a flow completion or catch handler, but it reads neither the collector nor the
 * Throwable. Types 0 to 2 cast activity to the first three template splash activities, and any
 * other value casts it to the fourth.
 */
package Gallery

import com.elrino.firstopen.core.splash.FOCoreSplashActivity
import com.elrino.firstopen.vsltemplate1.splash.VslFOSplashActivity
import com.elrino.firstopen.vsltemplate2.splash.VslTemplate2SplashActivity
import com.elrino.firstopen.vsltemplate3.splash.VslTemplate3SplashActivity
import com.elrino.firstopen.vsltemplate4.splash.VslTemplate4SplashActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow handler for the splash screens: sets the activity's flag and moves on to its next step.
 */
class SplashErrorHandler(
    val activity: FOCoreSplashActivity,
    val type: Int,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend operator fun invoke(param1: FlowCollector<*>, param2: Throwable?) {
        // A type that doesn't match the activity's actual class throws ClassCastException.
        when (type) {
            0 -> {
                val splash = activity as VslFOSplashActivity
                // l is set before the call, so it already reads true while N() runs.
                splash.l.set(true)
                splash.N()
            }
            1 -> {
                val splash = activity as VslTemplate2SplashActivity
                splash.l.set(true)
                splash.N()
            }
            2 -> {
                val splash = activity as VslTemplate3SplashActivity
                splash.l.set(true)
                splash.N()
            }
            else -> {
                val splash = activity as VslTemplate4SplashActivity
                splash.l.set(true)
                // Only the fourth template calls P(); the other branches call N().
                splash.P()
            }
        }
    }
}
