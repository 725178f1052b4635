/*
 * Exposes the suspending TopicsManager.getTopics through a ListenableFuture API. Each request
 * starts a coroutine on the main dispatcher that awaits getTopics, and the resulting Deferred is
 * returned as a ListenableFuture.
 */
package Gallery

import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.java.topics.TopicsManagerFutures
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import org.jetbrains.annotations.NotNull

class TopicsManagerFuturesAdapter(
    topicsManager: TopicsManagerImplCommon
) : TopicsManagerFutures() {

    /**
     * Stored through the TopicsManager interface, so calls from this class go through that
     * interface.
     */
    val topicsManager: TopicsManager = topicsManager

    @DoNotInline
    @RequiresPermission
    @NotNull
    override fun b(@NotNull request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
        // A new scope is created for each request and no reference to it is kept, so nothing here
        // cancels earlier requests. The Main dispatcher starts getTopics on the main thread, and
        // the response completes the returned future.
        return CoroutineScope(Dispatchers.Main).async {
            topicsManager.getTopics(request)
        }.asListenableFuture()
    }
}
