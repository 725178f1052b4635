/*
 * Runs a consent check for a FOCoreSplashActivity as a suspend lambda. It suspends until a consent
 * callback resumes it. On the first pass it wraps a cancellable continuation in a MultiRoleHolder
 * and starts a User Messaging Platform consent-info update through an AdsConsentManager. The label
 * field records where to resume: 0 starts the request and 1 returns the value it was resumed with.
 */
package Gallery

import android.app.Activity
import android.util.Log
import com.ads.control.admob.AdsConsentManager
import com.elrino.firstopen.core.splash.FOCoreSplashActivity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CancellableContinuationImpl

class ConsentCheckCoroutine(
    val activity: FOCoreSplashActivity,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ConsentCheckCoroutine(activity, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ConsentCheckCoroutine)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows a failure passed in on the first call before any work starts.
                result.getOrThrow()
                Log.d("FirstOpenSDK", "Start check consent manager")
                // Set before suspending, so the later resume enters branch 1 instead of starting a
                // second request.
                label = 1
                val impl = CancellableContinuationImpl<Any?>(
                    1,
                    ChannelCollectorUtils.intercepted(this)
                )
                impl.u()
                val manager = AdsConsentManager(activity)
                val callback = MultiRoleHolder(impl, 24)

                val parameters: ConsentRequestParameters = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()
                val consentActivity: Activity = manager.b
                // The consent information comes from the application context of the Activity held
                // in manager.b.
                manager.a = UserMessagingPlatform.getConsentInformation(consentActivity.applicationContext)
                // Both ConsentCallback instances wrap the same manager and holder. One is the
                // success listener and one is the failure listener, so either outcome goes to the
                // same holder.
                manager.a.requestConsentInfoUpdate(
                    consentActivity,
                    parameters,
                    ConsentCallback(manager, callback),
                    ConsentCallback(manager, callback)
                )

                val o = impl.t()
                // When t() yields the suspended marker, control goes back to the caller until
                // resumption. Any other value is returned as the final result of this pass.
                if (o === singletons) return singletons
                return o
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
