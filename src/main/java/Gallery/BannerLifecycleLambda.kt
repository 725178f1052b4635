package Gallery

import androidx.lifecycle.Lifecycle
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.preload.BannerAdPreloadExecutor
import com.ads.control.listener.ElrinoAdCallbackManager

class BannerLifecycleLambda(
    val helper: BannerAdHelper
) {
    suspend operator fun invoke(event: Lifecycle.Event) {
        when (event) {
            // ON_START passes l to c and ON_STOP passes it to d on the same managers, which pairs
            // the two calls across the lifecycle. A preload executor stored under x gets the
            // callback too, as NativeAdHelper does with its preload executors.
            Lifecycle.Event.ON_START -> {
                val executor = helper.u.a.get(helper.x) as BannerAdPreloadExecutor?
                val callback = helper.l
                if (executor != null) {
                    executor.callbackManager.c(callback)
                }
                (helper.k().a.value as ElrinoAdCallbackManager).c(callback)
            }

            Lifecycle.Event.ON_STOP -> {
                val executor = helper.u.a.get(helper.x) as BannerAdPreloadExecutor?
                val callback = helper.l
                if (executor != null) {
                    executor.callbackManager.d(callback)
                }
                (helper.k().a.value as ElrinoAdCallbackManager).d(callback)
            }

            else -> {}
        }
    }
}
