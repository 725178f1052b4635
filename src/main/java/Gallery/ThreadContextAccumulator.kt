package Gallery

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

/**
 * Folds a context into the number of [ThreadContextElement]s, or into the lone element itself
 * when the running count is still zero.
 */
object ThreadContextAccumulator : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element is ThreadContextElement<*>) {
            // A non-Int accumulator means one element is already held, which counts as one, so the
            // sequence goes 0, element, 2, 3.
            val count = countOrElement as? Int ?: 1
            return if (count == 0) element else count + 1
        }
        return countOrElement
    }
}
