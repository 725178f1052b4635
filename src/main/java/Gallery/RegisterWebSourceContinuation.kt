package Gallery

import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that registers [webSourceParams] with the owner's measurement manager.
 */
class RegisterWebSourceContinuation(
    val owner: DeletionOwner,
    val webSourceParams: WebSourceRegistrationRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until registration finishes; any exception it throws reaches whoever runs this
        // coroutine.
        owner.measurementManager.registerWebSource(webSourceParams)
    }
}
