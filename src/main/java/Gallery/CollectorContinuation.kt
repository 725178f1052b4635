/*
 * Continuation frame for a suspending onSubscription call on a SubscribedFlowCollector. Its fields
 * keep the state saved across a suspension, and invokeSuspend re-enters onSubscription with this
 * same frame.
 */
package Gallery

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.SubscribedFlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

private class CollectorContinuation(
    private val collector: SubscribedFlowCollector<*>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var subscriber: SubscribedFlowCollector<*>? = null
    var safeCollector: SafeCollector<*>? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit on label marks the frame as a resumption, so onSubscription
        // continues from its saved state rather than starting over.
        label = label or Integer.MIN_VALUE
        return collector.onSubscription(this)
    }
}
