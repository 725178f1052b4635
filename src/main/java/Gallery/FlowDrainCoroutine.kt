/*
 * Coroutine body that calls c on the stored flow and never reads its scope argument.
 */
package Gallery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.c

class FlowDrainCoroutine(private val flow: Flow<Any?>) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    flow.c()
  }
}
