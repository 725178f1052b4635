/*
 * Builds a message pairing the elapsed milliseconds with helper.y, only when invoked.
 */
package Gallery

import com.ads.control.helper.adnative.NativeAdHelper

class AdLoadTimeConditionLog(
    val elapsedMs: Long,
    val helper: NativeAdHelper
) : () -> Any {
    override fun invoke(): Any =
        "conditionTimeLoadAd($elapsedMs ms) < ${helper.y} ms"
}
