/*
 * Applies a banner ad state to the helper's views. It sets container and shimmer visibility first,
 * then places the loaded ad or runs the cancel teardown on the container.
 */
package Gallery

import android.view.View
import android.widget.FrameLayout

import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.AdBannerState
import com.ads.control.helper.banner.params.BannerType

class BannerStateUpdater(private val helper: BannerAdHelper) {
    fun update(state: AdBannerState?) {
        val adContainer: FrameLayout? = helper.q
        if (!helper.c() && adContainer != null && helper.j.d() is BannerType.Collapsible) helper.l(adContainer)
        // The container is visible only while helper.c() holds and the state is not Cancel; a null
        // state counts as not Cancel here.
        if (adContainer != null) adContainer.setVisibility(if (state !is AdBannerState.Cancel && helper.c()) View.VISIBLE else View.GONE)
        val shimmer: View? = helper.p
        // The shimmer shows only for a Loading state while helper.r is still null, so it stays
        // hidden once r is set.
        if (shimmer != null) shimmer.setVisibility(if (state !is AdBannerState.Loading || helper.r != null) View.GONE else View.VISIBLE)
        when (state) {
            is AdBannerState.Loaded -> if (adContainer != null) helper.n(adContainer, state.a, helper.w)
            is AdBannerState.Cancel -> if (adContainer != null) helper.l(adContainer)
            else -> {}
        }
    }
}
