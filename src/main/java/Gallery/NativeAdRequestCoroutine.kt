/*
 * Suspend lambda that starts or refreshes a native ad request on a NativeAdHelper according to the
 * NativeAdParam it holds. When isNetworkAvailable is true, handleOnlineRequest decides whether it
 * can act on the request; if it declines, or the check is false, run falls back to either
 * helper.j() or forcing the state to AdNativeState.Fail. The work is plain non-suspending calls,
 * so invokeSuspend never returns COROUTINE_SUSPENDED and ends with Unit or an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package Gallery

import android.util.Log
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.AdNativeState
import com.ads.control.helper.adnative.params.NativeAdParam
import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.helper.adnative.preload.NativeAdPreloadExecutor
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class NativeAdRequestCoroutine(val helper: NativeAdHelper,
                               val param : NativeAdParam,
                               completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The value argument is ignored; each new instance carries only the helper and param.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return NativeAdRequestCoroutine(helper, param, completion as Continuation<Any?>?)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as NativeAdRequestCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        run()
        return Unit
    }

    private fun run() {
        val isNetworkAvailable = helper.j.b()
        val stateFlow = helper.m

        if (isNetworkAvailable) {
            if (handleOnlineRequest()) return
        }

        if (!helper.d()) {
            helper.k.a(NoInternetCallbackHandler.SECONDARY)
        }

        // helper.j() runs only when helper.d() is false and helper.u is null; every other
        // combination ends in Fail.
        if (!helper.d() && helper.u == null) {
            helper.j()
        } else {
            // Retries until the swap lands, so the state ends at Fail even if another writer
            // changes it between the read and the compareAndSet.
            while (!stateFlow.compareAndSet(stateFlow.value, AdNativeState.Fail)) {}
        }
    }

    private fun handleOnlineRequest(): Boolean {
        val stateFlow = helper.m
        // Try to use cached ad
        if (!helper.b() && param !is NativeAdParam.Ready) {
            if (!helper.v) {
                return false
            }

            val id = helper.w
            val preloadNativeAdsPool = helper.l

            val executor = preloadNativeAdsPool.a[id] as NativeAdPreloadExecutor?
            val preloadNativeAds: NativeResult.Loaded?
            if (executor != null) {
                preloadNativeAds = executor.e.firstOrNull() as NativeResult.Loaded?
                Log.i("FOR_TESTER_PRELOAD","KEY["+executor.a+"] "+"GET => $preloadNativeAds")
                executor.d()
            } else {
                preloadNativeAds = null
            }
            // A found preloaded entry lets the request continue only for a CreateRequest; any
            // other param still returns false.
            if (preloadNativeAds == null || param !is NativeAdParam.Request.CreateRequest) {
                return false
            }
        }

        // Proceed with ad requests
        helper.f("requestAds($param)")
        when (param) {
            is NativeAdParam.Request -> {
                helper.e.compareAndSet(false, true)

                when (param) {
                    is NativeAdParam.Request.CreateRequest -> {
                        NativeAdHelper.h(helper)
                    }
                    is NativeAdParam.Request.ReloadRequest -> {
                        // Example: if now minus helper.r is 10,000 and helper.y is 15,000,
                        // loadTime is 10,000, isOverReloadTime is false and no reload happens.
                        val loadTime = System.currentTimeMillis() - helper.r
                        val isOverReloadTime = loadTime > helper.y
                        val hasAd = helper.a()
                        val isRequestAdBefore = helper.e.get()
                        val isLoadIng = stateFlow.value is AdNativeState.Loading
                        val canReLoadAd = !isLoadIng && isOverReloadTime && hasAd && isRequestAdBefore
                        // When a reload is refused, each of the four conditions is passed to
                        // NativeAdHelper.l together with a log provider built from its value.
                        if (!canReLoadAd) {
                            NativeAdHelper.l(!isLoadIng, StateLogMessageProvider(isLoadIng, 0))
                            NativeAdHelper.l(isOverReloadTime, AdLoadTimeConditionLog(loadTime, helper))
                            NativeAdHelper.l(hasAd, StateLogMessageProvider(hasAd, 1))
                            NativeAdHelper.l(isRequestAdBefore, StateLogMessageProvider(isRequestAdBefore, 2))
                        }
                        // Reload Ad
                        if (canReLoadAd) {
                            if (helper.v && helper.x.c) {
                                NativeAdHelper.h(helper)
                            } else {
                                helper.m()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            is NativeAdParam.Ready -> {
                helper.e.compareAndSet(false, true)
                while (!stateFlow.compareAndSet(stateFlow.value, AdNativeState.Loading)) {}
                NativeAdHelper.i(helper, null)
            }
            else -> {}
        }

        // Every param that reaches here returns true, including ones matching no branch, so run
        // skips its fallback.
        return true
    }
}
