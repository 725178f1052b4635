/*
 * Suspend lambda that gets one AdNativeState per call and updates the full-screen onboarding page
 * without suspending. create keeps the incoming value in state, and invokeSuspend branches on it.
 * Loaded and Fail set fragment.n().k, and Loading with no helper.u swaps the host's A() view in
 * for the default full-screen view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.AdNativeState
import com.elrino.firstopen.R
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingAdFullScreenFragment
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/** Reacts to native ad state changes on the full-screen onboarding page. */
class NativeAdStateHandler(
    val helper: NativeAdHelper,
    val fragment: VslTemplate3OnboardingAdFullScreenFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val handler = NativeAdStateHandler(helper, fragment, completion as Continuation<Any?>)
        // invokeSuspend reads the value from this field, so a value that is not an AdNativeState
        // fails with ClassCastException there.
        handler.state = value
        return handler
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as NativeAdStateHandler).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val state = this.state as AdNativeState
        if (state is AdNativeState.Loaded) {
            // Loaded is matched by type and the other states by equality. Loaded passes false to k
            // and Fail passes true.
            fragment.n().k(false)
        } else if (state == AdNativeState.Fail) {
            fragment.n().k(true)
        } else if (state == AdNativeState.Loading) {
            if (helper.u == null) {
                // The host must be a VslTemplate3OnboardingActivity, so a fragment hosted
                // elsewhere fails this cast.
                val host: FragmentActivity? = fragment.activity
                (host as VslTemplate3OnboardingActivity).A().setVisibility(View.VISIBLE)
                val defaultView: View = fragment.requireView()
                    .findViewById<View>(R.id.fullScreenDefaultView)
                defaultView.setVisibility(View.GONE)
            }
        } else if (state != AdNativeState.None) {
            state == AdNativeState.Cancel
        }
        return Unit
    }
}
