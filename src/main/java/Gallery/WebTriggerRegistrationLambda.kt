/*
 * Forwards a web trigger registration request to the owner's measurementManager.
 */
package Gallery

import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest

suspend fun DeletionOwner.webTriggerRegistrationLambda(it: WebTriggerRegistrationRequest) {
    measurementManager.registerWebTrigger(it)
}
