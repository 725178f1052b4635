/*
 * Holds the state for one preload key: the queue of loaded ads, the loading and ready flags, and a
 * callback manager. Its state is published both as LiveData and as a StateFlow. Its coroutine
 * scope runs on the main thread, so preload's queue additions and state changes happen there.
 * getAd and pollAd first wait on the loading flag and then read the queue.
 */
package com.ads.control.helper.adnative.preload

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.ads.control.helper.adnative.params.NativeResult
import com.ads.control.helper.extension.awaitFalse
import com.ads.control.listener.ElrinoAdCallbackManager

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class NativeAdPreloadExecutor(
    val key: String
) {

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Sets LiveData.value, which Android requires on the main thread; preload calls this from
         * the executor's Dispatchers.Main scope.
         */
        fun NativeAdPreloadExecutor.setState(state: NativePreloadState) {
            log("state execute =>> $state")
            stateLiveData.value = state
            stateFlow.update { state }
        }
    }

    val callbackManager = ElrinoAdCallbackManager()

    /**
     * Private; it only changes through setState, which updates it together with stateLiveData.
     */
    private val stateFlow: MutableStateFlow<NativePreloadState> =
        MutableStateFlow(NativePreloadState.None)
    val stateLiveData = MutableLiveData<NativePreloadState>(NativePreloadState.None)

    val loadedQueue = ArrayDeque<NativeResult.Loaded>()
    val isReady = AtomicBoolean(false)
    val isLoadingFlag = AtomicBoolean(false)

    val scope = CoroutineScope(Dispatchers.Main)

    val activeLoads = AtomicInteger(DEFAULT_VALUE)
    val retryCount = AtomicInteger(DEFAULT_VALUE)

    fun log(text: String) {
        Log.d("FOR_TESTER_PRELOAD", "KEY[$key] $text")
    }

    fun logQueueSize() {
        log("size of queue: ${loadedQueue.size}")
    }

    /**
     * Peeks without removing, so repeated calls return the same ad until pollAd takes it; returns
     * null when the queue is empty.
     */
    suspend fun getAd(): NativeResult.Loaded? {
        isLoadingFlag.awaitFalse()
        return loadedQueue.firstOrNull().apply {
            Log.i("FOR_TESTER_PRELOAD", "KEY[$key] GET => $this")
            logQueueSize()
        }
    }

    /**
     * Removes and returns the head, so each queued ad is handed out by this method at most once.
     */
    suspend fun pollAd(): NativeResult.Loaded? {
        isLoadingFlag.awaitFalse()
        return loadedQueue.removeFirstOrNull().apply {
            Log.i("FOR_TESTER_PRELOAD", "KEY[$key] POLL => $this")
            logQueueSize()
        }
    }
}
