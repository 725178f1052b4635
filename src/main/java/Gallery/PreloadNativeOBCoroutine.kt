package Gallery

import com.elrino.firstopen.vsltemplate3.admanager.NativeOBUtils
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3Language1Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Passes two preload keys to NativeOBUtils.preloadFloorPair; the scope argument is never read.
 */
class PreloadNativeOBCoroutine(private val activity: VslTemplate3Language1Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NativeOBUtils.preloadFloorPair(activity, "PRELOAD_KEY_NATIVE_OB1_2FLOOR_2", "PRELOAD_KEY_NATIVE_OB1_ALL_PRICE")
    }
}
