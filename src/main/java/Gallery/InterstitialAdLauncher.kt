/*
 * Runs as a two-argument suspend block that shows an interstitial ad. It bundles the activity, the
 * ad and three callbacks into an InterstitialShowAction and passes that, with itself, to
 * Ad_Lifecycle_ExtensionKt.c. label tracks progress: 0 starts the work, 1 resumes after c
 * suspended, and any other value throws. invoke builds a fresh copy through create and starts it
 * with a success result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Gallery

import androidx.appcompat.app.AppCompatActivity
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.elrino.firstopen.core.ads.Ad_Lifecycle_ExtensionKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class InterstitialAdLauncher(
    val activity: AppCompatActivity,
    val interstitialAd: ApInterstitialAd,
    val onAdLoaded: Function0<Unit>,
    val onAdFailed: Function0<Unit>,
    val onComplete: Function0<Unit>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failure delivered on start is rethrown here, before any action is built.
                result.getOrThrow()
                val action = InterstitialShowAction(
                    activity,
                    interstitialAd,
                    onAdLoaded,
                    onAdFailed,
                    onComplete
                )
                // label is set before the call so that, if c suspends and later resumes this
                // continuation, the next pass takes branch 1 instead of building and launching the
                // action again.
                label = 1
                if (Ad_Lifecycle_ExtensionKt.c(activity, action, this) === coroutineSuspended) return coroutineSuspended
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * The scope argument is dropped. Every copy shares the same activity, ad and callbacks.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        InterstitialAdLauncher(
            activity,
            interstitialAd,
            onAdLoaded,
            onAdFailed,
            onComplete,
            completion as Continuation<Any?>
        )

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as InterstitialAdLauncher).invokeSuspend(Result.success(Unit))
}
