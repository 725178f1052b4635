/*
 * Coroutine predicate that tells whether a candidate UiState matches the fixed target and returns
 * a Boolean. create makes a fresh instance with the same target and stores the candidate, invoke
 * runs it at once, and invokeSuspend never suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class SuspendMatchLambda(
  @JvmField
  val target: UiState,
  continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
  @JvmField
  var candidate: Any? = null

  override fun create(candidate: Any?, continuation: Continuation<*>): Continuation<Unit> {
    val eq = SuspendMatchLambda(target, continuation as Continuation<Any?>?)
    eq.candidate = candidate
    return eq
  }

  override fun invoke(o: Any?, o1: Any?): Any? {
    return (create(o as UiState?, o1 as Continuation<*>) as SuspendMatchLambda).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(o: Result<Any?>): Any? {
    val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
    // A null candidate always yields false, since target is declared non-null.
    val b = candidate as UiState?
    val c = target
    // Loading and error states never count as equal, other states only when they are the same instance
    return !(c is LoadingState) && !(c is ErrorState) && b === c
  }
}
