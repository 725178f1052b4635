/*
 * Each call to run passes the stored DeletionRequest to p.measurementManager.a and suspends until
 * that call returns.
 */
package Gallery

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest

class DeletionRequestCoroutine(private val p: DeletionOwner, private val deletionRequest: DeletionRequest) {
    suspend fun run() {
        p.measurementManager.a(deletionRequest)
    }
}
