/*
 * Fold step that writes each coroutine context element into the array at the shared index, then
 * advances the index. The array must have room for every element that is folded.
 */
package Gallery

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

private class ContextCollectorAction(
    private val contexts: Array<CoroutineContext?>,
    private val index: Ref.IntRef,
) : (Unit, CoroutineContext.Element) -> Unit {
    override fun invoke(unused: Unit, element: CoroutineContext.Element) {
        contexts[index.element++] = element
    }
}
