package Gallery

import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language1BaseActivity

class NativeObPreloadCoroutine(val activity: VslTemplate4Language1BaseActivity) {
    /**
     * Both preload keys are fixed strings passed in exactly this order.
     */
    suspend fun run() = NativeOBUtils.preloadOb1Ads(
        activity,
        "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2",
        "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE",
    )
}
