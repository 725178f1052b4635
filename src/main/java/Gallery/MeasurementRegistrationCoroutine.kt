/*
 * Coroutine body that registers a measurement source for the given URI and input event through the
 * owner's measurementManager; the scope is unused.
 */
package Gallery

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class MeasurementRegistrationCoroutine(
  private val owner: DeletionOwner,
  private val uri: Uri,
  private val inputEvent: InputEvent,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    owner.measurementManager.registerSource(uri, inputEvent)
  }
}
