/*
 * Hands each item received from actor.c to actor.b, repeating until decrementing actor.d yields
 * zero. It requires d above zero on entry and stops with an exception once its scope is cancelled.
 */
package Gallery

import androidx.datastore.core.SimpleActor
import kotlinx.coroutines.ensureActive

class SimpleActorProcessor<T>(private val actor: SimpleActor<T>) {
    suspend fun run() {
        check(actor.d.get() > 0)

        do {
            actor.a.coroutineContext.ensureActive()

            actor.b(actor.c.receive())
        } while (actor.d.decrementAndGet() != 0)
    }
}
