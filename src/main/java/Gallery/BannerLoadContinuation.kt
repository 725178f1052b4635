/*
 * Resumes BannerLoadHighFloorAlternateStrategy.loadBanner as a coroutine continuation. Each
 * resumption stores its result, sets a flag bit in state and calls loadBanner again with this
 * object.
 */
package Gallery

import android.app.Activity

import com.ads.control.helper.banner.strategy.BannerLoadHighFloorAlternateStrategy

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BannerLoadContinuation(
    val strategy: BannerLoadHighFloorAlternateStrategy,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var helper: BannerLoadHighFloorAlternateStrategy? = null
    var activity: Activity? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // This sets the sign bit and keeps the lower bits of state as they were.
        state = state or Integer.MIN_VALUE
        // The first argument is null, and this object goes in as the continuation.
        return strategy.loadBanner(null, this)
    }
}
