/*
 * Continuation that resumes the suspend function e of a NativeAdPreloadExecutor, holding the
 * resume result, a step label and a saved executor between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import com.ads.control.helper.adnative.preload.NativeAdPreloadExecutor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [NativeAdPreloadExecutor.e]. */
internal class PreloadExecutorContinuation(
  private val executor: NativeAdPreloadExecutor,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var loadingExecutor: NativeAdPreloadExecutor? = null

  var result: Result<Any?> = Result.success(null)

  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Setting the sign bit marks this call to e as a resumption, not a fresh call.
    label = label or Int.MIN_VALUE
    return executor.e(this)
  }
}
