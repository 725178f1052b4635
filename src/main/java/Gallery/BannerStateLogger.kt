/*
 * Logs the runtime class name of each banner ad state through the helper passed in.
 */
package Gallery

import com.ads.control.helper.banner.BannerAdHelper
import com.ads.control.helper.banner.params.AdBannerState

class BannerStateLogger(val helper: BannerAdHelper) {

    suspend fun run(adState: AdBannerState) {
        val message = "adBannerState(${adState::class.java.simpleName})"
        helper.log(message)
    }
}
