/*
 * Continuation for a splash full-screen native ad load: on resume it stores the result, flags its
 * label and calls loadNativeAdWithFallback again with the owner and itself.
 */
package Gallery

import androidx.appcompat.app.AppCompatActivity
import com.elrino.firstopen.vsltemplate4.admanager.nativead.splash.NativeSplashFullScreenUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NativeSplashFullScreenContinuation(
    val owner: NativeSplashFullScreenUtils,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var splashUtils: NativeSplashFullScreenUtils? = null
    var activity: AppCompatActivity? = null
    var adId: String? = null
    var adName: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The whole Result is kept, not unwrapped, so a failure reaches the resumed call without
        // being thrown here.
        this.result = result
        // Flag the label so the resumed call continues from its saved state.
        label = label or Int.MIN_VALUE
        return NativeSplashFullScreenUtils.loadNativeAdWithFallback(owner, null, null, null, null, this)
    }
}
