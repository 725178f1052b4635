/*
 * Keeps one executor per preload key in a process-wide singleton and fills each executor's queue
 * with loaded native ads. preload only runs when the app is not purchased and a network is
 * connected. It counts overlapping batches per key and keeps the executor's loading flag set while
 * any batch runs. It then loads ads one after another in the executor's main-thread scope. The
 * query methods read that executor state; getLoadedAd goes through the executor's getAd, which
 * waits for loading to finish.
 */
package com.ads.control.helper.adnative.preload

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log

import com.ads.control.billing.AppPurchase
import com.ads.control.helper.adnative.NativeAdConfig
import com.ads.control.helper.adnative.highfloor.NativeAdHighFloorConfig
import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.helper.adnative.preload.NativeAdPreloadExecutor.Companion.setState
import com.ads.control.helper.adnative.strategy.NativeLoadStrategy

import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicInteger

class NativeAdPreload private constructor() {

    companion object {
        @Volatile
        private var INSTANCE: NativeAdPreload? = null

        /**
         * Both the annotation and the block lock the companion, so every caller gets the same
         * instance, created on first use.
         */
        @Synchronized
        fun getInstance(): NativeAdPreload {
            return synchronized(this) {
                INSTANCE ?: NativeAdPreload().also { INSTANCE = it }
            }
        }

        /**
         * A high-floor config is keyed by its two ids joined together (ids "a" and "b" give "ab");
         * any other config is keyed by idAds.
         */
        fun getPreloadKey(config: NativeAdConfig): String {
            return if(config is NativeAdHighFloorConfig) config.idAdHighFloor+ config.idAdAllPrice else config.idAds
        }
    }

    /**
     * Keyed by preload key; preload creates entries on first use and nothing here removes them.
     */
    val executors = HashMap<String,NativeAdPreloadExecutor>()

    /**
     * Counts the batches still running for each key; each counter is also the lock that guards its
     * own changes and the loading flag.
     */
    private val runningBatches = HashMap<String, AtomicInteger>()


    /**
     * Returns a copy of the queue, so later loads or polls do not change the returned list; the
     * list is empty when the key has no executor.
     */
    fun getPreloadedAds(adId: String): List<NativeResult.Loaded> {
        return executors.get(adId)?.loadedQueue?.toList()?: emptyList()
    }

    /**
     * Returns null for an unknown key; otherwise it returns the head of the queue without removing
     * it.
     */
    suspend fun getLoadedAd(adId: String): NativeResult.Loaded? {
        return executors.get(adId)?.getAd()
    }
    /**
     * Ready when the executor's isReady flag is set or its queue holds at least one ad.
     */
    fun hasPreloadedAd(adId: String): Boolean {
        val executor = executors.get(adId) ?: return false
        return executor.isReady.get() || executor.loadedQueue.isNotEmpty()
    }

    fun isLoading(adId: String): Boolean {
        val executor = executors.get(adId) ?: return false
        return executor.isLoadingFlag.get()
    }

    fun preload(
        preloadKey: String,
        context: Context,
        nativeLoadStrategy: NativeLoadStrategy,
        buffer: Int,
    ) {
        if (!AppPurchase.getInstance().isPurchased) {
            // If the system service lookup throws, the result is treated the same as having no
            // network.
            val networkInfo: NetworkInfo? = runCatching {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            }.getOrNull()
            if (networkInfo != null && networkInfo.isConnected) {
                val preloadExecutor = executors.getOrPut(preloadKey) {
                    NativeAdPreloadExecutor(preloadKey)
                }

                // Buffer 0 or below throws IllegalArgumentException, after the executor for the
                // key has already been registered.
                require(buffer > 0) { "Buffer must be greater than 0" }
                val batchCount = runningBatches.getOrPut(preloadKey) { AtomicInteger(0) }
                // The increment and the flag set share the lock with the decrement. Example: two
                // overlapping batches raise the count to 2; the first to finish drops it to 1 and
                // leaves the flag set, and only the second clears it.
                synchronized(batchCount) {
                    batchCount.incrementAndGet()
                    preloadExecutor.isLoadingFlag.compareAndSet(false, true)
                }
                // The loaded ads' events reach the executor's listeners.
                nativeLoadStrategy.callbackManager.addAdCallback(preloadExecutor.callbackManager.invokeListenerAdCallback())
                preloadExecutor.scope.launch {
                    preloadExecutor.setState(NativePreloadState.Start)
                    try {
                        // Makes buffer sequential load attempts and drops failures, so buffer 3
                        // with one failed load adds only 2 ads.
                        repeat(buffer) {
                            val result = nativeLoadStrategy.load(context)
                            if (result is NativeResult.Loaded) {
                                preloadExecutor.loadedQueue.addLast(result)
                            }
                        }
                        // Complete is only set when every attempt returns without throwing; the
                        // finally block below runs in every case.
                        preloadExecutor.setState(NativePreloadState.Complete)
                    } finally {
                        // releases callers waiting in getAd/pollAd once the last running batch ends
                        synchronized(batchCount) {
                            if (batchCount.decrementAndGet() == 0) {
                                preloadExecutor.isLoadingFlag.set(false)
                            }
                        }
                    }
                }
                return
            }
        }
        Log.d("NativeAdPreload", "Do not preload because canRequestLoad = false")
    }

}
