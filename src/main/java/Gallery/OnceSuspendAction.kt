/*
 * Runs a suspending block at most once across all copies that share one AtomicBoolean. Only the
 * run that flips the flag from false to true invokes the block. Later runs return Unit without
 * calling it. create hands the same flag to each copy, which keeps the guard shared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Gallery

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class OnceSuspendAction(
    val started: AtomicBoolean,
    val block: Function1<Continuation<Unit>, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // compareAndSet is atomic, so if two copies start together only one sees false and
                // runs the block. The flag is never set back, even when the block throws.
                if (started.compareAndSet(false, true)) {
                    label = 1
                    if (block.invoke(this) === coroutineSuspended) return coroutineSuspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        OnceSuspendAction(started, block, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as OnceSuspendAction).invokeSuspend(Result.success(Unit))
}
