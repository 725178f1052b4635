package Gallery

import com.elrino.firstopen.vsltemplate4.admanager.nativead.lfo.NativeLFOUtils
import com.elrino.firstopen.vsltemplate4.splash.VslTemplate4SplashActivity
import kotlinx.coroutines.CoroutineScope

class SplashNativeLfoPreloadLambda(private val activity: VslTemplate4SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Runs NativeLFOUtils.loadLfo1Ads with this activity and two preload keys that differ only by the _1
        // suffix. The scope argument is not used.
        NativeLFOUtils.loadLfo1Ads(
            activity,
            "PRELOAD_KEY_NATIVE_LFO1_2FLOOR",
            "PRELOAD_KEY_NATIVE_LFO1_2FLOOR_1"
        )
    }
}
