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
            // ON_START passes l to c and ON_STOP passes it to d on the same manager, which pairs
            // the two calls across the lifecycle.
            Lifecycle.Event.ON_START -> {
                val executor = helper.u.a.get(helper.x) as BannerAdPreloadExecutor?
                val callback = helper.l
                // The manager is only reached when no preload executor is stored under x. If one
                // is stored, this throws.
                if (executor != null) {
                    throw NullPointerException()
                }
                (helper.k().a.value as ElrinoAdCallbackManager).c(callback)
            }

            Lifecycle.Event.ON_STOP -> {
                val executor = helper.u.a.get(helper.x) as BannerAdPreloadExecutor?
                val callback = helper.l
                if (executor != null) {
                    throw NullPointerException()
                }
                (helper.k().a.value as ElrinoAdCallbackManager).d(callback)
            }

            else -> {}
        }
    }
}
