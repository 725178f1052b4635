package Gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.ValueCallback

import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.room.QueryInterceptorDatabase

import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1aSDK
import com.brilevia.gallery.activity.ClubPreviewImages
import com.brilevia.gallery.activity.ClubPreviewImagesRecycleBin
import com.brilevia.gallery.ads.AdsConstant
import com.brilevia.gallery.ads.adsModel.Ads
import com.brilevia.gallery.async.ClubRestoreSync
import com.brilevia.gallery.fragment.ClubRecycleBinFragment
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DelayProducer
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaPeriodId
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.common.collect.ImmutableList
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response
import com.vungle.ads.internal.network.TpatSender

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several deferred calls, chosen by [taskId], on the three captured arguments.
 */
class DispatchTask(
    val taskId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // taskId picks the branch, and the three arguments must match that branch's casts or a
        // ClassCastException is thrown. Any id without a branch, including 1, falls through to
        // TpatSender.b.
        when (taskId) {

            0 -> {
                val outer = first as androidx.emoji2.text.g
                val loaderCallback = second as EmojiCompat.MetadataRepoLoaderCallback
                val singleScheduledExecutorService = third as ThreadPoolExecutor
                try {
                    // A device with no font provider throws here, and the catch below reports that
                    // failure like any other.
                    val config =
                        DefaultEmojiCompatConfig.a(
                            outer.a
                        )
                            ?: throw RuntimeException(
                                "EmojiCompat font provider not available on this device."
                            )
                    val metadataLoader = config.a as androidx.emoji2.text.j
                    // The executor is set while holding d_3, so the loader never sees a half-set
                    // executor.
                    synchronized(metadataLoader.d_3) { metadataLoader.f = singleScheduledExecutorService }
                    val callback = androidx.emoji2.text.f(loaderCallback, singleScheduledExecutorService)
                    config.a.a(callback)
                } catch (t: Throwable) {
                    // Every failure goes to the loader callback, and the executor is then shut
                    // down so it accepts no further work.
                    loaderCallback.a(t)
                    singleScheduledExecutorService.shutdown()
                }
            }

            2 -> {
                val outer = first as QueryInterceptorDatabase
                val sql = second as String
                val bindArgs = third as List<*>
                outer.d.a()
            }

            3 ->
                com.applovin.impl.adview.a_2.n(
                    first as com.applovin.impl.adview.a_2,
                    second as String,
                    third as String
                )

            4 ->
                com.applovin.impl.sdk.network.b.f(
                    first as com.applovin.impl.sdk.network.b,
                    second as com.applovin.impl.sdk.network.d,
                    third as AppLovinPostbackListener
                )

            5 ->
                AFa1aSDK.a(first as AFa1aSDK, second as Context, third as Intent)

            6 -> {
                val outer = first as ClubPreviewImages
                val restoredImagePath = second as String
                val onFinish = third as Runnable
                // A failed removal is only logged, and onFinish still runs on the UI thread.
                try {
                    outer.databaseHelper.removeEntry(restoredImagePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                outer.runOnUiThread(onFinish)
            }

            7 -> {
                val recycleBin = first as ClubPreviewImagesRecycleBin
                val task = second as ClubRestoreSync
                val singleScheduledExecutorService = third as ExecutorService
                // Shutting down right after submitting still lets the queued restore run, but the
                // executor accepts nothing new afterwards.
                task.executeOnExecutor(singleScheduledExecutorService, recycleBin.recycleBinPath)
                singleScheduledExecutorService.shutdown()
            }

            8 -> {
                val adName = first as String
                val activity = second as Activity
                val runnableOnDismissedOrFailed = third as Runnable
                // The ad is looked up on this thread, and only showing it is posted to the UI
                // thread.
                val ads: Ads = AdsConstant.getAdForName(adName)
                activity.runOnUiThread(
                    ActivityRunnable(activity, ads, adName, runnableOnDismissedOrFailed, 9)
                )
            }

            9 -> {
                val fragment = first as ClubRecycleBinFragment
                val task = second as ClubRestoreSync
                val executorService = third as ExecutorService
                // The same pattern as the preview restore applies: submit first, then shut down,
                // and the submitted task still runs.
                task.executeOnExecutor(executorService, fragment.recycleBinPath)
                executorService.shutdown()
            }

            10 -> {
                val producer = first as DelayProducer
                val consumer = second as Consumer<*>
                val context = third as ProducerContext
                producer.a.b(consumer, context)
            }

            11 -> {
                val handler = first as CustomTabLoginMethodHandler
                val request = second as LoginClient.Request
                val values = third as Bundle
                // If l or the first r call throws FacebookException, r is called again with null
                // values and the exception.
                try {
                    handler.l(values, request)
                    handler.r(request, values, null)
                } catch (e: FacebookException) {
                    handler.r(request, null, e)
                }
            }

            12 -> {
                val handler = first as NativeAppLoginMethodHandler
                val request = second as LoginClient.Request
                val extras = third as Bundle
                // FacebookServiceException must be caught before FacebookException, because its
                // request error supplies the details. Any other FacebookException passes only its
                // message.
                try {
                    handler.l(extras, request)
                    handler.s(extras, request)
                } catch (e: FacebookServiceException) {
                    val error: FacebookRequestError = e.c
                    handler.r(request, error.f, error.c(), error.c.toString())
                } catch (e: FacebookException) {
                    handler.r(request, null, e.message, null)
                }
            }

            13 -> {
                val periodHolder = first as com.google.android.exoplayer2.d
                val builder = second as ImmutableList.Builder<*>
                val readingPeriodId = third as MediaSource.MediaPeriodId?
                val periods = builder.f()
                val collector: AnalyticsCollector = periodHolder.c
                val player: Player = collector.i!!
                val tracker: MediaPeriodTracker = collector.f!!
                tracker.queue = ImmutableList.l(periods)
                // The playing and reading periods change only for a non-empty queue. In that case
                // readingPeriodId must be non-null, or the !! throws.
                if (!periods.isEmpty()) {
                    // The first entry of the queue is taken as the playing period.
                    tracker.playingPeriod = periods[0] as MediaSource.MediaPeriodId
                    tracker.readingPeriod = readingPeriodId!!
                }
                // The current period is computed only when none is set yet. An existing value is
                // kept even after the queue changes.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = MediaPeriodTracker.findCurrentPeriod(
                        player, tracker.queue, tracker.playingPeriod, tracker.period
                    )
                }
                // Timelines are refreshed last, so they see the queue and periods set above.
                tracker.updateTimelines(player.currentTimeline)
            }

            14 -> {
                val dispatcher = first as AudioRendererEventListener.EventDispatcher
                val format = second as Format
                val evaluation = third as DecoderReuseEvaluation
                // dispatcher.b must be set before this task runs, or the !! throws.
                val listener: AudioRendererEventListener = dispatcher.b!!
                listener.O(format, evaluation)
            }

            15 -> {
                val dispatcher = first as DrmSessionEventListener.EventDispatcher
                val listener = second as DrmSessionEventListener
                val error = third as Exception
                listener.N(dispatcher.a, dispatcher.b, error)
            }

            16 -> {
                val dispatcher = first as MediaSourceEventListener.EventDispatcher
                val listener = second as MediaSourceEventListener
                val mediaLoadData = third as MediaLoadData
                listener.z(dispatcher.a, dispatcher.b, mediaLoadData)
            }

            17 -> {
                val adsSource = first as com.google.android.exoplayer2.source.ads.a_2
                val mediaPeriodId: MediaPeriodId = second as MediaSource.MediaPeriodId
                adsSource.b!!
                val index = mediaPeriodId.b
                throw NullPointerException()
            }

            18 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val format = second as Format
                val evaluation = third as DecoderReuseEvaluation
                // This branch has the same precondition as the audio branch: dispatcher.b must be
                // non-null.
                val listener: VideoRendererEventListener = dispatcher.b!!
                listener.F(format, evaluation)
            }

            19 -> {
                val consumer = first as BiConsumer<String, ConfigContainer>
                val key = second as String
                val container = third as ConfigContainer
                // The key and container reach the consumer unchanged, on whatever thread runs this
                // task.
                consumer.accept(key, container)
            }

            20 ->
                LoadOperationState.b(
                    first as LoadOperationState,
                    second as UnityAds.UnityAdsLoadError,
                    third as String
                )

            21 ->
                SdkProperties.a(
                    first as IUnityAdsInitializationListener,
                    second as UnityAds.UnityAdsInitializationError,
                    third as String
                )

            22 ->
                WebView.a(first as WebView, second as String, third as ValueCallback<String>)

            23 ->
                AssetDownloader.a(
                    first as AssetDownloader,
                    second as DownloadRequest,
                    third as AssetDownloadListener
                )

            24 ->
                `DefaultAdLoader$fetchAdMetadata$1`.a(
                    first as DefaultAdLoader,
                    second as Throwable,
                    third as Placement
                )

            25 ->
                `DefaultAdLoader$fetchAdMetadata$1`.b(
                    first as DefaultAdLoader,
                    second as Placement,
                    third as Response<*>
                )

            26 ->
                `MraidJsLoader$downloadJs$1$2`.b(first as File, second as File, third as File)

            27 ->
                `MraidJsLoader$downloadJs$1$2`.a(
                    first as AssetDownloadListener.DownloadError,
                    second as DownloadRequest,
                    third as File
                )

            else ->
                TpatSender.b(first as TpatSender, second as String, third as String)
        }
    }
}
