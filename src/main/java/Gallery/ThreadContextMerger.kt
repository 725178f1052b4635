/*
 * As an accumulator step, keeps a non-null accumulator, otherwise takes the element if it is a
 * ThreadContextElement, so the first such element wins.
 */
package Gallery

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContextMerger : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override operator fun invoke(acc: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        return acc ?: (element as? ThreadContextElement<*>)
    }
}
