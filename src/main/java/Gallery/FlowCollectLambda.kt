/*
 * Runs a three-argument block as a coroutine body, passing it the scope, the fixed collector and
 * this object as its continuation. invoke makes a fresh copy through create, which keeps block and
 * collector and records the scope, then starts that copy with a Unit result. Label 0 calls the
 * block, label 1 marks a resumption that only rethrows a failure, and both paths end in Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectLambda(
  @JvmField
  val block: Function3<Any?, Any?, Any?, Any?>,
  @JvmField
  val collector: FlowCollector<*>,
  continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField
  var scope: Any? = null

  @JvmField
  var label: Int = 0

  override fun create(scope: Any?, continuation: Continuation<*>): Continuation<Unit> {
    val eq = FlowCollectLambda(block, collector, continuation as Continuation<Any?>?)
    eq.scope = scope
    return eq
  }

  override fun invoke(o: Any?, o1: Any?): Any? {
    return (create(o as CoroutineScope?, o1 as Continuation<*>) as FlowCollectLambda).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(o: Result<Any?>): Any? {
    val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
    val b = label
    if (b != 0) {
      if (b != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      o.getOrThrow()
    } else {
      val c = scope as CoroutineScope?
      label = 1
      // Label is already 1 at this point, so when the block later resumes this object it skips the
      // call and finishes.
      if (block.invoke(c, collector, this) == singletons) {
        return singletons
      }
    }
    return Unit
  }
}
