package Gallery

import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.AdNativeState
import com.ads.control.helper.adnative.params.NativeResult

 class LoadedNativeAdEmitter(private val helper: NativeAdHelper, private val loaded:NativeResult.Loaded) {
    fun emit(){
        // Observers of adNativeState receive a Loaded state that carries this result.
        helper.adNativeState.value = AdNativeState.Loaded(loaded)
    }
}
