/*
 * Reacts to native ad state changes for the full-screen onboarding fragment. Loaded passes false
 * and Fail passes true to k on the fragment's n(). Loading shows the activity's A() view and hides
 * the default placeholder, unless the helper's u is already set. None and Cancel do nothing.
 */
package Gallery

import android.view.View
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.AdNativeState
import com.elrino.firstopen.R
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingAdFullScreenFragment

class AdNativeStateObserver(private val adHelper: NativeAdHelper, private val fragment: VslFOOnboardingAdFullScreenFragment){
     fun emit(value: AdNativeState) {
        when (value) {
            is AdNativeState.Loaded -> {
                fragment.n().k(false)
            }

            AdNativeState.Fail -> {
                fragment.n().k(true)
            }

            AdNativeState.Loading -> {
                if (adHelper.u != null) {
                    return
                }
                (fragment.activity as VslFOOnboardingActivity).A().visibility =
                    View.VISIBLE
                // This line runs only while u is null. requireView throws if the fragment has no
                // view yet.
                fragment.requireView()
                    .findViewById<View>(R.id.fullScreenDefaultView).visibility = View.GONE
            }

            AdNativeState.None -> {

            }

            AdNativeState.Cancel -> {}

        }
    }
}
