/*
 * Runs one preload batch of count native ad loads on a NativeAdPreloadExecutor. Its shared state
 * is retryCount (loads requested so far), activeLoads (loads finished so far) and the isReady
 * flag. It waits for an earlier batch to clear isReady, raises the requested total, then loads one
 * at a time through the strategy, queueing each kept success and dispatching callbacks. The load
 * that brings activeLoads up to retryCount sets the Complete state and clears isReady.
 */
package com.ads.control.helper.adnative.preload

import Gallery.NativeLoadFailureCallback

import android.content.Context

import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.helper.adnative.preload.NativeAdPreloadExecutor.Companion.setState
import com.ads.control.helper.extension.awaitFalse
import com.ads.control.helper.adnative.strategy.NativeLoadStrategy

import kotlinx.coroutines.withTimeoutOrNull

suspend fun NativeAdPreloadExecutor.NativePreloadLoop(count: Int, strategy: NativeLoadStrategy, context: Context) {
    if (isReady.get()) {
        log("Waiting preload...")
    }
    // Wait at most 10 seconds before starting a new preload
    withTimeoutOrNull(10000L) {
        // If the timeout passes, the batch starts anyway and isReady may still be true.
        isReady.awaitFalse()
    }
    log("Starting preload...")

    val retryCount = retryCount
    // Start is set only when nothing earlier is pending, e.g. 0 requested and 0 finished.
    if (retryCount.get() == activeLoads.get()) {
        setState(NativePreloadState.Start)
    }
    retryCount.addAndGet(count)
    isReady.set(true)

    repeat(count) {
        isLoadingFlag.set(true)
        val result = strategy.load(context)
        when (result) {
            is NativeResult.Loaded -> {
                callbackManager.dispatchToListeners { onAdLoaded() }
                val shouldCacheInQueue =
                    activeLoads.get() <= retryCount.get()
                if (shouldCacheInQueue) {
                    loadedQueue.addLast(result)
                    logQueueSize()
                    setState(NativePreloadState.Consume(result.nativeAd))

                    val listener = callbackManager.invokeListenerAdCallback()
                    result.callback.addAdCallback(listener)

                    log("Native loaded with result: $result")
                }
            }
            is NativeResult.FailToLoad -> {
                callbackManager.dispatchToListeners(NativeLoadFailureCallback(result))
                log("Native (${result.message}) fail to load with message: ${result.error?.message}")
            }
        }
        isLoadingFlag.set(false)
        if (activeLoads.get() <= retryCount.get()) {
            // E.g. with retryCount 0 and count 2, retryCount becomes 2, and the second finished
            // load raises activeLoads to 2 and completes.
            val completed = activeLoads.incrementAndGet() == retryCount.get()
            if (completed) {
                setState(NativePreloadState.Complete)
                isReady.set(false)
            }
        }
    }
}
