/*
 * Resumption frame for owner.emit: when resumed it saves the result, sets label's top bit and
 * calls owner.emit(null, this) again, returning whatever that returns; upstream, value and job are
 * not touched here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.Job

class FlowEmitContinuation(
  @JvmField
  val owner: JobFlowCollector,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  @JvmField
  var upstream: JobFlowCollector? = null

  @JvmField
  var value: Any? = null

  @JvmField
  var job: Job? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Integer.MIN_VALUE
    return owner.emit(null, this)
  }
}
