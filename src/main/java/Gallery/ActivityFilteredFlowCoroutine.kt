/*
 * Coroutine body built around one activity, whose scope argument is never read.
 */
package Gallery

import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity
import com.elrino.firstopen.vsltemplate3.language.`VslTemplate3Language1Activity$onCreate$1$invokeSuspend$$inlined$filter$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.h

class ActivityFilteredFlowCoroutine(private val activity: VslTemplate3Language1Activity) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    // Wraps the activity's h value in the inlined filter flow type, then calls h on that wrapper.
    `VslTemplate3Language1Activity$onCreate$1$invokeSuspend$$inlined$filter$1`(activity.h).h()
  }
}
