/*
 * Passes a possibly null ApAdError to an ElrinoAdCallback: kind 0 calls c with it, every other
 * kind calls d.
 */
package Gallery

import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError

class AdErrorCallback(
  private val error: ApAdError?,
  private val kind: Int,
) : Function1<ElrinoAdCallback, Unit> {
  public override operator fun invoke(callback: ElrinoAdCallback) {
    when (kind) {
      0 -> callback.c(error)
      else -> callback.d(error)
    }
  }
}
