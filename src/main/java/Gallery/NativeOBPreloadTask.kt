/*
 * Preloads full-screen native OB ads for activity through NativeOBUtils, passing two fixed preload
 * keys that differ only by a trailing "_1".
 */
package Gallery

import com.elrino.firstopen.vsltemplate4.admanager.nativead.ob.NativeOBUtils
import com.elrino.firstopen.vsltemplate4.language.language1.VslTemplate4Language1BaseActivity

class NativeOBPreloadTask(private val activity: VslTemplate4Language1BaseActivity) {
    suspend fun preload() {
        NativeOBUtils.preloadFullScreenNativeOB(activity, "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR", "PRELOAD_KEY_NATIVE_OB_FULL_SCR_2FLOOR_1")
    }
}
