package Gallery

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that registers [attributionSource] as a trigger with the owner's measurement manager.
 */
class RegisterSourceContinuation(
    val owner: DeletionOwner,
    val attributionSource: Uri,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the URI to registerTrigger, so this registers a trigger; nothing here calls a
        // source registration.
        owner.measurementManager.registerTrigger(attributionSource)
    }
}
