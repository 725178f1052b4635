/*
 * Both companion instances call onAdFailedToLoad with the same ApAdError, because the two variant
 * branches build identical errors.
 */
package Gallery

import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.wrapper.ApAdError

// Reports a missing internet connection to the given ad callback.
class NoInternetAdCallback(val variant: Int) :
  (ElrinoAdCallback) -> Unit {

  companion object {
    val firstInstance = NoInternetAdCallback(0)
    val secondInstance = NoInternetAdCallback(1)
  }

  public fun reportNoInternet(callback:ElrinoAdCallback){
    if(variant==0){
      callback.onAdFailedToLoad(ApAdError("No internet connected"))
    }
    else{
      callback.onAdFailedToLoad(ApAdError("No internet connected"))
    }
  }
  /**
   * invoke lets an instance be passed wherever a function taking an ElrinoAdCallback is expected.
   */
  override fun invoke(p1: ElrinoAdCallback) {
    reportNoInternet(p1)
  }

}
