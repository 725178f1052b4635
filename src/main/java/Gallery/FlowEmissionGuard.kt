/*
 * Fold step that checks a flow emission comes from the collecting coroutine. It compares each
 * element of the emitting context with the collector's collectContext and returns the running
 * count. A Job element passes only if walking up through ScopeCoroutine parents reaches the
 * collector's job; otherwise IllegalStateException is thrown. Any other element must be the
 * identical instance.
 */
package Gallery

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

internal class FlowEmissionGuard(private val collector: SafeCollector<*>) : (Int, CoroutineContext.Element) -> Int {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key: CoroutineContext.Key<*> = element.key
        val collectorJob: CoroutineContext.Element? = collector.collectContext.get(key)
        return if (key === Job) {
            val previousJob: Job? = (collectorJob as Job?)
            var exceptionJob: Job? = (element as Job)
            // Walk up through scope coroutines until the collector's job or a non-scope job is reached
            while (true) {
                // A chain that ends without a parent leaves null. The check below then fails
                // unless the collector has no job either.
                if (exceptionJob == null) {
                    exceptionJob = null
                    break
                }
                if (exceptionJob === previousJob) {
                    break
                }
                if (exceptionJob is ScopeCoroutine<*>) {
                    exceptionJob = exceptionJob.parent
                } else break
            }
            // error() throws IllegalStateException with this message.
            if (exceptionJob !== previousJob) {
                error(
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of " + exceptionJob + ", expected child of " + previousJob + ".\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // The Job is counted only when the collector's context has one.
            if (previousJob != null) count + 1 else count
        } else { // Any other element has to be the same instance as in the collect context
            // A mismatch returns Int.MIN_VALUE, so the count stays negative through later
            // increments. For example, count 2 with an identical element gives 3.
            if (element !== collectorJob) Int.MIN_VALUE else count + 1
        }
    }
}
