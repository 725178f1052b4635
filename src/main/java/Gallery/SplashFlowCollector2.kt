/*
 * Drives a splash sequence as a suspend block. It turns the numbers 1 through 10 into a flow, runs
 * SplashProgressStep for each number, attaches SplashErrorHandler for when the flow ends, and
 * collects it through FlowKt.c. create stores the scope passed to invoke, and each progress step
 * receives it. label 0 builds and starts the flow, and 1 resumes after collection suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Gallery

import com.elrino.firstopen.vsltemplate3.splash.VslTemplate3SplashActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.ranges.IntRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.CancellableFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class SplashFlowCollector2(val activity: VslTemplate3SplashActivity, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var scope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = this.scope as CoroutineScope
                // IntRange(1, 10) is inclusive, so ten values reach onEach in ascending order.
                // onCompletion runs after the last value, or on failure or cancellation, and
                // receives the Throwable or null.
                val flow: Flow<Int> = KeyUtils.asSequence(IntRange(1, 10)).asFlow()
                    .onEach(SplashProgressStep(activity, scope, null) as suspend (Int) -> Unit)
                    .onCompletion(
                        SplashErrorHandler(activity, 2) as suspend FlowCollector<Int>.(Throwable?) -> Unit
                    )
                // A flow that is not already a CancellableFlow is wrapped, and the wrapper is what
                // gets collected. An existing CancellableFlow is used as is.
                val k: Flow<Int> = if (flow !is CancellableFlow<*>) CancellableFlowWrapper(flow) else flow
                label = 1
                if (FlowKt.c(k, this) === coroutineSuspended) return coroutineSuspended
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SplashFlowCollector2(activity, completion as Continuation<Any?>).also {
            it.scope = value
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as SplashFlowCollector2).invokeSuspend(Result.success(Unit))
}
