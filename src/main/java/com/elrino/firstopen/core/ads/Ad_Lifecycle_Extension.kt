/*
 * Helpers for ad flows. One preloads a native ad chosen by how many ids its config holds. One
 * resumes a continuation only while its job is alive. One runs a block once its lifecycle owner is
 * resumed.
 */
package com.elrino.firstopen.core.ads

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ads.control.helper.adnative.preload.NativeAdPreload
import com.ads.control.helper.adnative.strategy.NativeLoadHighFloorAlternateStrategy
import com.ads.control.helper.adnative.strategy.NativeLoadSingleStrategy
import com.ads.control.helper.adnative.strategy.NativeLoadStrategy
import com.elrino.firstopen.core.ads.config.NativeConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Result

internal fun NativeAdPreload.preloadNativeAd(activity: Activity, nativeConfig: NativeConfig?) {
    // With no config there is nothing to preload.
    if (nativeConfig == null) {
        return
    }
    val adUnitId = nativeConfig.adUnitId
    // With two ids, the high-priority id goes first to the alternating high-floor strategy. With
    // one id, the single strategy is used.
    val strategy: NativeLoadStrategy = when (adUnitId) {
        is AdUnitId.AdUnitIdDouble -> {
            NativeLoadHighFloorAlternateStrategy(
                adUnitId.adUnitIdHighPriority,
                adUnitId.adUnitIdLowPriority,
                -1
            )
        }

        is AdUnitId.AdUnitIdSingle -> {
            NativeLoadSingleStrategy(
                adUnitId.adUnitId,
                -1
            )
        }

        is AdUnitId.AdUnitIdTriple -> {
            // Three ids have no strategy here, so nothing is preloaded.
            return
        }
    }
    preload(nativeConfig.preloadKey, activity, strategy, 1)
}

internal fun <T> CancellableContinuation<T>.resumeSafely(result: Result<T>) {
    // runCatching swallows any throw from resuming, such as one from a continuation that was
    // already resumed.
    kotlin.runCatching {
        val job = context[Job]
        // The result is delivered when there is no Job or the Job is still active; a cancelled or
        // completed job drops it.
        if (job == null || job.isActive) {
            resumeWith(result)
        }
    }
}

internal suspend inline fun LifecycleOwner.runWhenResumed(noinline block: () -> Unit) {
    // If the owner is already resumed, the block runs at once, without suspending.
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        block()
    } else {
        // repeatOnLifecycle reruns its block on every resume and suspends the caller until the
        // lifecycle is destroyed. The flag keeps the block to its first run.
        val isInvoked = AtomicBoolean(false)
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // run the block only on the first resume
            if (isInvoked.compareAndSet(false, true)) {
                block()
            }
        }
    }
}
