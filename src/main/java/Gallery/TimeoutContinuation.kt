/*
 * Continuation frame for TimeoutKt.c. Each resume records the result, sets the top bit of
 * stateFlags, and calls TimeoutKt.c again with 0L, null and this frame, whose fields persist
 * across suspensions.
 */
package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.TimeoutKt

class TimeoutContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var block: Function2<*, *, *>? = null
    var timeoutRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return TimeoutKt.c(0L, null, this)
    }
}
