/*
 * Maps a BannerResult onto the helper's m state: Loaded wraps the result in AdBannerState.Loaded,
 * FailToLoad sets AdBannerState.Fail, and any other kind leaves m unchanged.
 */
package Gallery

import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.AdBannerState
import com.ads.control.helper.banner.params.BannerResult

internal class BannerResultStateUpdater(private val result: BannerResult, private val helper: BannerAdHelper) {

    fun update() = result.run {
        when (this) {
            is BannerResult.Loaded -> {
                helper.m.value = AdBannerState.Loaded(this)
            }

            is BannerResult.FailToLoad -> {
                helper.m.value = AdBannerState.Fail
            }
            else -> {}
        }
    }
}
