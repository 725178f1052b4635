/*
 * Returns the first value emitted by flow, throwing NoSuchElementException if it completes empty.
 */
package Gallery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class FlowFirstContinuation {
    suspend fun firstOf(flow: Flow<Any?>): Any? = flow.first()
}
