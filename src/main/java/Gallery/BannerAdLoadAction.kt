/*
 * Routes one banner load on the helper by the kind of BannerAdParam given. Request and Reload both
 * switch e from false to true and call j(); Ready makes the same switch, then clears r and passes
 * null to BannerAdHelper.h.
 */
package Gallery

import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.AdBannerState
import com.ads.control.helper.banner.params.BannerAdParam

internal class BannerAdLoadAction(private val helper: BannerAdHelper, private val param: BannerAdParam) {

    fun load(): Unit = with(helper) {
        // Returns before any branch while k().b holds, so this param is dropped and no branch runs
        // for it.
        if (k().b.get()) {
            f("Previous not finish, cancel new request")
            return
        }
        val preloadStrategy = u
        val id = x

        when (param) {
            is BannerAdParam.Request -> {
                e.compareAndSet(false, true)
                // preload executor lookup; its result is not used
                preloadStrategy.a[id]
                j()
            }

            is BannerAdParam.Reload -> {
                e.compareAndSet(false, true)
                // preload executor lookup; its result is not used
                preloadStrategy.a[id]
                j()
            }
            is BannerAdParam.Ready -> {
                e.compareAndSet(false, true)
                r = null
                BannerAdHelper.h(this, null)
            }
            is BannerAdParam.Clickable -> {
                if (e.get() && b() && a() && m.value != AdBannerState.Loading) {
                    // The comparison is strict: when n equals the current millis, j() is not
                    // called yet.
                    if (n < System.currentTimeMillis()) {
                        j()
                    }
                } else {
                    f("requestAds Clickable not execute because has called cancel()")
                }
            }
        }
    }
}
