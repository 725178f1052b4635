/*
 * Suspending step that runs the helper's banner load strategy and acts on its result. A loaded
 * banner is passed to BannerAdHelper.h, and a failure may launch a BannerAdFailureCoroutine. Both
 * branches act only while helper.e holds true; otherwise only the "not execute" event name reaches
 * helper.f. Every run ends by passing "createBannerAds" to helper.f.
 */
package Gallery

import androidx.lifecycle.lifecycleScope
import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.BannerResult
import com.ads.control.helper.banner.strategy.BannerLoadStrategy
import kotlinx.coroutines.launch

/**
 * private class handle [BannerResult] from [BannerLoadStrategy]
 * */
private class BannerAdLoadCoroutine(
    private val helper: BannerAdHelper,
) {
    suspend operator fun invoke() {
        when (val result = helper.k().a(helper.h)) {
            is BannerResult.Loaded -> if (helper.e.get())
                BannerAdHelper.h(helper, result).also {
                    helper.f("onBannerAdLoaded")
                } else helper.f("onBannerAdLoaded" + " not execute because has called cancel()")
            is BannerResult.FailToLoad -> if (helper.e.get()) {
                // Only start the follow-up coroutine while none is running yet
                if (helper.r == null) {
                    // The coroutine runs in helper.i's lifecycleScope, so it is cancelled when
                    // that lifecycle is destroyed.
                    helper.i.lifecycleScope.launch {
                        BannerAdFailureCoroutine(helper).invoke()
                    }
                }
                helper.f("onAdFailedToLoad")
            } else helper.f("onAdFailedToLoad" + " not execute because has called cancel()")
        }
        helper.f("createBannerAds")
    }
}
