package Gallery

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.brilevia.gallery.activity.ClubViewAlbumActivity
import com.brilevia.gallery.adapter.ClubAlbumViewAdapter
import com.brilevia.gallery.adapter.ClubPhotosAdapter
import com.brilevia.gallery.callback.ClubOnClickRcvClick
import com.brilevia.gallery.callback.ClubOnLongPressPhoto
import com.brilevia.gallery.callback.ClubOnUpdateImages
import com.brilevia.gallery.fragment.ClubCloudFragment
import com.brilevia.gallery.fragment.ClubPhotoFragment
import com.brilevia.gallery.fragment.ClubVideosPrivateFolderFragment
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment
import com.brilevia.gallery.methods.ClubRecyclerClick
import com.brilevia.gallery.utility.ClubUtil
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.UserSettingsManager
import com.facebook.appevents.AppEventsManager
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.integrity.BlocklistEventsManager
import com.facebook.appevents.integrity.MACARuleMatchingManager
import com.facebook.appevents.integrity.ProtectedModeManager
import com.facebook.appevents.integrity.RedactedEventsManager
import com.facebook.appevents.integrity.SensitiveParamsManager
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.internal.FeatureManager
import com.facebook.internal.`FeatureManager$checkFeature$1`
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentManager
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.retries.RetryStrategy
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseAppLifecycleListener
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.vungle.ads.internal.util.FileUtility

import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.io.ObjectInputStream
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.output.AbstractByteArrayOutputStream
import org.apache.commons.io.output.ThresholdingOutputStream
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback implementation; [kind] selects which of the callbacks an instance performs.
 */
class TaggedDispatcher(val kind:Int) : ComponentFactory<Any?>, ListenerSet.Event<Any?>,
    Bundleable.Creator<Any?>, Consumer<Any?>, DrmSessionManager.DrmSessionReference,
    Id3Decoder.FramePredicate, BridgeCallback,
    ProgressiveMediaExtractor.Factory, ChunkExtractor.Factory, CacheKeyFactory,
    ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor<Context>,
    ComponentRegistrarProcessor, Deferred.DeferredHandler<Any?>, ClubOnLongPressPhoto,
    ClubRecyclerClick, ClubOnClickRcvClick, ActivityResultCallback<Any?>, ClubOnUpdateImages,
    FacebookSdk.GraphRequestCreator, FeatureManager.Callback, RetryStrategy<Any?, Any?>,
    OnFailureListener, Transformer<Any?, Any?>,
    ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, FirebaseAppLifecycleListener,
    INativeTokenGeneratorListener, IInvocationCallbackInvoker, FileUtility.ObjectInputStreamProvider,
    IOFunction<Any?, Any?>, IOSupplier<Any?>, AbstractByteArrayOutputStream.InputStreamConstructor
{
    // Only kind is kept. The event time, load info and media data are not stored.
    constructor(
        eventTime: AnalyticsListener.EventTime?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?,
        kind: Int
    ) : this(kind)

    override fun onItemClick(position: Int) {
        when (kind) {
            1 -> {
                val cloudPosition = ClubCloudFragment.currentPosition
                Bundle().putInt("position", position)
            }
            else -> {
                val videosPosition = ClubVideosPrivateFolderFragment.currentPosition
                Bundle().putInt("position", position)
            }
        }
    }

    // A null registrar throws NullPointerException.
    override fun c(registrar: ComponentRegistrar?) = registrar!!.components

    // Any kind not listed, including negatives and values above 15, uses
    // FirebaseSessionsRegistrar.b.
    override fun i(container: CN?): Any? {
        return when(kind){
            0 -> AbtRegistrar.a(container)

            1 -> ExecutorsRegistrar.a.get()

            2 -> ExecutorsRegistrar.c.get()

            3 -> ExecutorsRegistrar.b.get()

            4 -> {
                val lazyExecutor = ExecutorsRegistrar.a
                UiExecutor.INSTANCE
            }

            5 -> TransportRegistrar.c(container)

            6 -> TransportRegistrar.b(container)

            7 -> TransportRegistrar.a(container)

            8 -> FirestoreRegistrar.a(container)

            9 -> FirebaseInstallationsRegistrar.a(container)

            10 -> {
                val libraryVersions = container!!.f(Dependency2::class.java)
                var registrar = GlobalLibraryVersionRegistrar.b
                // The singleton is read again inside the lock. If two threads both saw null, only
                // the first creates GlobalLibraryVersionRegistrar, and the second reuses it.
                if (registrar == null) {
                    synchronized(GlobalLibraryVersionRegistrar::class.java) {
                        registrar = GlobalLibraryVersionRegistrar.b
                        if (registrar == null) {
                            registrar = GlobalLibraryVersionRegistrar()
                            GlobalLibraryVersionRegistrar.b = registrar
                        }
                    }
                }
                // registrar is non-null here, because both paths above either found or assigned
                // it.
                DefaultUserAgentPublisher(
                    libraryVersions, registrar!!
                )
            }

            11 -> FirebaseSessionsRegistrar.f(container)

            12 -> FirebaseSessionsRegistrar.e(container)

            13 -> FirebaseSessionsRegistrar.d(container)

            14 -> FirebaseSessionsRegistrar.c(container)

            15 -> FirebaseSessionsRegistrar.a(container)

            else -> {
                FirebaseSessionsRegistrar.b(container)
            }
        }
    }

    override fun m(codecInfo: Any?): Int {
        val info = codecInfo as MediaCodecInfo
        return when(kind){
            // Software codecs rank first; the MTK raw audio decoder is avoided before API 26.
            7   -> {
                val pattern: Pattern = MediaCodecUtil.a
                val str: String = info.a
                val isSoftwareCodec = (str.startsWith("OMX.google") || str.startsWith("c2.android"))
                // "OMX.google.aac.decoder" scores 1. "OMX.MTK.AUDIO.DECODER.RAW" scores -1 when
                // Util.a is 25, but 0 when it is 26. Any other name scores 0.
                if (isSoftwareCodec) 1 else if (Util.a < 26 && str == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
            }
            else ->{
                val pattern: Pattern = MediaCodecUtil.a
                // Only the "OMX.google" prefix ranks first here. A "c2.android" codec scores 0 for
                // these kinds.
                if (info.a.startsWith("OMX.google")) 1 else 0
            }
        }
    }

    // The key is returned unchanged, so the map keys equal the source keys.
    override fun q(key: Any?): Any? = key

    // Every kind only casts the listener, so a value that is not an AnalyticsListener throws
    // ClassCastException.
    override fun invoke(listener: Any?) {
        when(kind){
            0 -> listener as AnalyticsListener
            1 -> listener as AnalyticsListener
            else -> listener as AnalyticsListener
        }
    }

    // A null holder or one that is not a ResourceHolder fails the cast before release() is called.
    override fun accept(holder: Any?) {
        (holder as ResourceHolder).resource.release()
    }

    override fun onPhotoClick(position: Int, view: SimpleDraweeView?, path: String?) {
        val adapter: ClubPhotosAdapter? = ClubPhotoFragment.photosAdapter
    }

    override fun onLongPressPhoto(isLongPressed: Boolean) {
        val adapter: ClubAlbumViewAdapter? = ClubViewAlbumActivity.gridAdapter
        Log.e("TAG@@@", "onLongPressPhoto: $isLongPressed")
    }

    override fun d(result: Any?) {
        when(kind){
            5 -> {
                // active ends up true only for RESULT_OK. A cancelled or any other result code
                // sets it to false.
                val a = result as ActivityResult
                val requestCode = ClubViewAllPhotosFragment.requestCode
                (a.resultCode == Activity.RESULT_OK).let {
                    if (it) {
                        ClubPhotoFragment.active = true
                    }else{
                        ClubPhotoFragment.active = false
                    }
                }
            }
            else -> {
                val activityResultParameters = result as CallbackManager.ActivityResultParameters?
                val obj = LoginButton.r
            }
        }
    }

    override fun onUpdateImages() {
        ClubUtil.hasError=true
    }

    // kind selects which SDK feature starts once its gate is known. Apart from kind 24, a false
    // value does nothing.
    override fun r(enabled: Boolean) {
        when(kind){
            8 -> {
                val sdk = FacebookSdk.a
                if (enabled) {
                    val instrumentState = InstrumentManager.a
                    if (UserSettingsManager.c()) {
                        val featureManager = FeatureManager.a
                        val feature = FeatureManager.Feature.CrashReport
                        // Kinds 25, 26 and 27 passed here must match the cases below: 25 installs
                        // the crash handler, 26 sends error reports, and 27 reaches the final else
                        // branch that starts ANR detection. Renumbering either side breaks that
                        // link.
                        `FeatureManager$checkFeature$1`(TaggedDispatcher(25), feature)
                            .let { FetchedAppGateKeepersManager.c(it) }
                        val feature2 = FeatureManager.Feature.ErrorReport
                        `FeatureManager$checkFeature$1`(TaggedDispatcher(26), feature2).let { FetchedAppGateKeepersManager.c(it) }
                        val feature3 = FeatureManager.Feature.AnrReport
                        `FeatureManager$checkFeature$1`(TaggedDispatcher(27), feature3).let { FetchedAppGateKeepersManager.c(it) }
                    }
                }
            }
            9 -> {
                val sdk = FacebookSdk.a
                if (enabled) {
                    val appEventsState = AppEventsManager.a
                    // CrashShieldHandler.b on the class is checked first, and a true result skips
                    // the start. Any throwable inside is passed to CrashShieldHandler.a instead of
                    // reaching the caller.
                    if (!CrashShieldHandler.b(AppEventsManager::class.java)) {
                        try {
                            val fetchedAppSettingsManager = FetchedAppSettingsManager.a
                            // The listener is added to f before FetchedAppSettingsManager.d() is
                            // called. Swapping the two lines would run d() without this listener
                            // in f.
                            FetchedAppSettingsManager.f.add(`AppEventsManager$start$1`())
                            FetchedAppSettingsManager.d()
                        } catch (th: Throwable) {
                            CrashShieldHandler.a(AppEventsManager::class.java, th)
                        }
                    }
                }
            }
            // These flags are only ever set to true here. A disabled callback leaves them
            // unchanged.
            10 -> if (enabled) FacebookSdk.o = true else { val sdk = FacebookSdk.a }

            11 -> if (enabled) FacebookSdk.p = true else { val sdk = FacebookSdk.a }

            12 -> if (enabled) FacebookSdk.q = true else { val sdk = FacebookSdk.a }

            13 -> if (enabled) {
                val indexer = MetadataIndexer.a
                if (!CrashShieldHandler.b(MetadataIndexer::class.java)) {
                    try {
                        // The inner catch swallows an Exception from queuing the runnable. The
                        // outer catch only sees other Throwables, such as Errors, and hands them
                        // to CrashShieldHandler.
                        try {
                            FacebookSdk.d().execute(IndexedRunnable(8))
                        } catch (e2: Exception) {
                            val utility = Utility.a
                            val sdk = FacebookSdk.a
                        }
                    } catch (th2: Throwable) {
                        CrashShieldHandler.a(MetadataIndexer::class.java, th2)
                    }
                }
            }

            14 -> if (enabled) {
                val tag = AppEventsCAPIManager.b
                val behaviour = LoggingBehavior.APP_EVENTS
                // Only a JSONException is caught. This case has no CrashShieldHandler guard, so
                // any other exception reaches the caller of r.
                try {
                    val request = GraphRequest(
                        null,
                        "/cloudbridge_settings" + FacebookSdk.b(),
                        null,
                        HttpMethod.GET,
                        TaggedRequestCallback(0), 32
                    )
                    val logger = com.facebook.internal.Logger.d
                    FacebookSdk.i(behaviour)
                    request.d()
                } catch (e4: JSONException ) {
                    val logger = com.facebook.internal.Logger.d
                    e4.stackTraceToString()
                    FacebookSdk.i(behaviour)
                }
            }
            15 -> if (enabled) {
                val manager = RestrictiveDataManager.a
                if (!CrashShieldHandler.b(
                        RestrictiveDataManager::class.java)) {
                    try {
                        // The flag is set before b() runs, so it stays true even when b() throws
                        // and the throwable goes to CrashShieldHandler.
                        RestrictiveDataManager.b = true
                        RestrictiveDataManager.a.b()
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(
                            RestrictiveDataManager::class.java,
                            th)
                    }
                }
            }

            16 -> if (enabled) {
                val manager = ModelManager.a
                if (!CrashShieldHandler.b(ModelManager::class.java)) {
                    try {
                        Utility.K(IndexedRunnable(14))
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(ModelManager::class.java, th)
                    }
                }
            }


            17  -> if (enabled) {
                val manager = EventDeactivationManager.a
                if (!CrashShieldHandler.b(EventDeactivationManager::class.java)) {
                    try {
                        // The flag is set before a() runs, so it stays true even if a() throws.
                        EventDeactivationManager.b = true
                        EventDeactivationManager.a.a()
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(
                            EventDeactivationManager::class.java,
                            th)
                    }
                }
            }


            18 -> if (enabled) {
                val manager = InAppPurchaseManager.a
                if (!CrashShieldHandler.b(InAppPurchaseManager::class.java)) {
                    try {
                        // b is set before a() runs, so it is already true if a() throws.
                        InAppPurchaseManager.b.set(true)
                        InAppPurchaseManager.a()
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseManager::class.java, th)
                    }
                }
            }


            19 -> if (enabled) {
                val manager = ProtectedModeManager.a
                if (!CrashShieldHandler.b(ProtectedModeManager::class.java)) {
                    try {
                        // The flag is set before a() runs, so it stays true even if a() throws.
                        ProtectedModeManager.b = true
                        ProtectedModeManager.a.a()
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(ProtectedModeManager::class.java, th)
                    }
                }
            }


            20 -> if (enabled) {
                val manager = MACARuleMatchingManager.a
                if (!CrashShieldHandler.b(MACARuleMatchingManager::class.java)) {
                    try {
                        val instance = MACARuleMatchingManager.a
                        if (!CrashShieldHandler.b(instance)) {
                            try {
                                val settingsManager = FetchedAppSettingsManager.a
                                // c is replaced only when settings are available, so an earlier
                                // value survives a missing settings result. b is then set only if
                                // c ends up non-null, and it is never set back to false here.
                                val settings: FetchedAppSettings? = FetchedAppSettingsManager.h(FacebookSdk.b(), false)
                                if (settings != null) {
                                    MACARuleMatchingManager.c = settings.q
                                }
                            } catch (th: Throwable) {
                                CrashShieldHandler.a(instance, th)
                            }
                        }
                        if (MACARuleMatchingManager.c != null) {
                            MACARuleMatchingManager.b = true
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(MACARuleMatchingManager::class.java, th)
                    }
                }
            }


            21 -> if (enabled) {
                val manager = BlocklistEventsManager.a
                if (!CrashShieldHandler.b(BlocklistEventsManager::class.java)) {
                    try {
                        val instance = BlocklistEventsManager.a
                        if (!CrashShieldHandler.b(instance)) {
                            try {
                                val settingsManager = FetchedAppSettingsManager.a
                                val settings: FetchedAppSettings? = FetchedAppSettingsManager.h(FacebookSdk.b(), false)
                                if (settings != null) {
                                    val utility = Utility.a
                                    // The blocklist is replaced only when the parsed list is
                                    // non-null. b turns true only for a non-empty list, and an
                                    // empty list leaves b as it was.
                                    val blockedEvents = Utility.g(settings.s)
                                    if (blockedEvents != null) {
                                        BlocklistEventsManager.c = blockedEvents
                                    }
                                }
                            } catch (th: Throwable) {
                                CrashShieldHandler.a(instance, th)
                            }
                        }
                        val blocklist = BlocklistEventsManager.c
                        if (blocklist != null && !blocklist.isEmpty()) {
                            BlocklistEventsManager.b = true
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(BlocklistEventsManager::class.java, th)
                    }
                }
            }


            22 ->  if (enabled) {
                val manager = RedactedEventsManager.a
                if (!CrashShieldHandler.b(RedactedEventsManager::class.java)) {
                    try {
                        RedactedEventsManager.a.a()
                        // b is set only when c is non-empty after a() runs, and it is never
                        // cleared here.
                        if (!RedactedEventsManager.c.isEmpty()) {
                            RedactedEventsManager.b = true
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(
                            RedactedEventsManager::class.java,
                            th)
                    }
                }
            }


            23 ->   if (enabled) {
                val manager = SensitiveParamsManager.a
                if (!CrashShieldHandler.b(SensitiveParamsManager::class.java)) {
                    try {
                        SensitiveParamsManager.a.a()
                        val sensitiveParams = SensitiveParamsManager.c
                        // b becomes false only when both c and d are null or empty. That case also
                        // returns from r at once. For example, an empty c with one entry in d
                        // still sets b to true.
                        if (sensitiveParams == null || sensitiveParams.isEmpty()) {
                            val sensitiveParamsByEvent = SensitiveParamsManager.d
                            if (sensitiveParamsByEvent == null || sensitiveParamsByEvent.isEmpty()) {
                                SensitiveParamsManager.b = false
                                return
                            }
                        }
                        SensitiveParamsManager.b = true
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(
                            SensitiveParamsManager::class.java,
                            th)
                    }
                }
            }


            // This is the only feature case that acts on a disabled result: it sets
            // CodelessManager.f to match enabled.
            24 -> {
                val tracker = ActivityLifecycleTracker.a
                if (enabled) {
                    val codelessManager = CodelessManager.a
                    if (!CrashShieldHandler.b(CodelessManager::class.java)) {
                        try {
                             CodelessManager.f.set(true)

                        } catch (th: Throwable) {
                            CrashShieldHandler.a(
                                CodelessManager::class.java,
                                th)
                        }
                    }
                } else {
                    val codelessManager = CodelessManager.a
                    if (!CrashShieldHandler.b(CodelessManager::class.java)) {
                        try {
                            CodelessManager.f.set(false)

                        } catch (th2: Throwable) {
                            CrashShieldHandler.a(
                                CodelessManager::class.java,
                                th2)
                        }
                    }
                }
            }


            25 -> {
                val instrumentState = InstrumentManager.a
                if (enabled) {
                    // Work is done under the CrashHandler.b lock so two enabling calls cannot both
                    // install a handler. CrashHandler.Companion.a() still runs on every enabled
                    // call, even when a handler is already installed.
                    synchronized(CrashHandler.b) {
                        val sdk = FacebookSdk.a
                        if (UserSettingsManager.c()) {
                            CrashHandler.Companion.a()
                        }
                        if (CrashHandler.d != null) {
                            Log.w(CrashHandler.c, "Already enabled!")
                        } else {
                            // The current default handler is read before it is replaced and is
                            // handed to the new CrashHandler. Swapping these steps would pass the
                            // new handler itself.
                            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val crashHandler = CrashHandler(defaultUncaughtExceptionHandler)
                            CrashHandler.d = crashHandler
                            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
                        }
                    }
                    val featureManager = FeatureManager.a
                    // ExceptionAnalyzer.b is set first. CrashShieldHandler.b is set after any
                    // report sending, and it is set whenever the CrashShield feature is on,
                    // whether or not user settings allow sending.
                    if (FeatureManager.b(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.b = true
                        if (UserSettingsManager.c()) {
                            val analyzer = ExceptionAnalyzer.a
                            if (!Utility.y()) {
                                val reportDir: File? = InstrumentUtility.b()
                                // A missing report directory gives an empty array, so no request
                                // is built and no batch is sent.
                                val reportFiles: Array<File> = if (reportDir == null) {
                                    arrayOf()
                                } else {
                                    reportDir.listFiles(com.facebook.internal.d(5)) ?: arrayOf()
                                }
                                val requests = ArrayList<GraphRequest>()
                                for (reportFile in reportFiles) {
                                    val data = InstrumentData.Builder.c(reportFile)
                                    // Only files whose InstrumentData reports a() as true become
                                    // requests. All of them go out together in one batch.
                                    if (data.a()) {
                                        val params = JSONObject()
                                        try {
                                            params.put("crash_shield", data.toString())
                                            val requestCompanion = GraphRequest.j
                                            val path = String.format("%s/instruments", FacebookSdk.b())
                                            val callback = com.facebook.b(data, 3)
                                            requests.add(GraphRequest.Companion.h(null, path, params, callback))
                                        } catch (e: JSONException) {
                                            // A report that cannot be serialized is skipped.
                                        }
                                    }
                                }
                                // No batch is created when no report qualified.
                                if (!requests.isEmpty()) {
                                    val batch = GraphRequestBatch(requests)
                                    val requestCompanion = GraphRequest.j
                                    Validate.e(batch)
                                    GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.d())
                                }
                            }
                        }
                        CrashShieldHandler.b = true
                    }
                    val featureManager2 = FeatureManager.a
                    if (FeatureManager.b(FeatureManager.Feature.ThreadCheck)) {
                        val threadCheckState = ThreadCheckHandler.a
                    }
                }
            }

            26 -> {
                val instrumentState = InstrumentManager.a
                if (enabled) {
                    val errorReportState = ErrorReportHandler.a
                    val sdk = FacebookSdk.a
                    if (UserSettingsManager.c() && !Utility.y()) {
                        val reportDir: File? = InstrumentUtility.b()
                        val reportFiles: Array<File> = if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(com.facebook.internal.d(6))
                        }
                        val reports = ArrayList<ErrorReportData>()
                        for (reportFile in reportFiles) {
                            val data = ErrorReportData()
                            val name: String = reportFile.name
                            data.a = name
                            val reportJson: JSONObject? = InstrumentUtility.e(name)
                            if (reportJson != null) {
                                data.c = reportJson.optLong("timestamp", 0L)
                                data.b = reportJson.optString("error_message", null)
                            }
                            // When the JSON has no "timestamp", optLong gives 0, so the report is
                            // still kept. When "error_message" is absent, b stays null and the
                            // report is dropped.
                            if (data.b != null && data.c != null) {
                                reports.add(data)
                            }
                        }
                        // Reports are sorted with TaggedComparator(23) before the cap below, so
                        // the first 1000 in that order are the ones put in the array. For example,
                        // 1200 valid reports yield 1000 entries.
                        CollectionUtils.sortByComparator(reports, TaggedComparator(23))
                        val reportArray = JSONArray()
                        // At most 1000 reports are sent.
                        var i = 0
                        while (i < reports.size && i < 1000) {
                            reportArray.put(reports[i])
                            i++
                        }
                        InstrumentUtility.f("error_reports", reportArray, com.facebook.b(reports, 4))
                    }
                }
            }

            else -> {
                val instrumentState = InstrumentManager.a
                if (enabled) {
                    val anrEnabled = ANRHandler.a
                    val handlerClass = ANRHandler::class.java
                    synchronized(handlerClass) {
                        if (!CrashShieldHandler.b(handlerClass)) {
                            try {
                                // getAndSet(true) makes only the first enabled call start
                                // reporting and the detector. Later calls see true and do nothing,
                                // even from other threads outside this lock.
                                if (!ANRHandler.a.getAndSet(true)) {
                                    val sdk = FacebookSdk.a
                                    if (UserSettingsManager.c()) {
                                        ANRHandler.a()
                                    }
                                    val detectorState = ANRDetector.a
                                    if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                                        try {
                                            // The detector runs at once, then again 500 ms after
                                            // each run ends. It is never cancelled in this class.
                                            ANRDetector.b.scheduleWithFixedDelay(ANRDetector.d, 0L, 500,
                                                TimeUnit.MILLISECONDS)
                                        } catch (th: Throwable) {
                                            CrashShieldHandler.a(ANRDetector::class.java, th)
                                        }
                                    }
                                }
                            } catch (th: Throwable) {
                                CrashShieldHandler.a(handlerClass, th)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun get(): Any? {
        return  IOUtils.a()
    }

    override fun j(): ProgressiveMediaExtractor? {
        return MediaParserExtractorAdapter()
    }

    override fun apply(cornerSize: CornerSize?): CornerSize? {
        return MaskableFrameLayout.a(cornerSize)
    }

    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.b(editable)
    }

    override fun o(context: Context): String? {
    return  when(kind){
            24   -> {
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                // A return inside this branch leaves o directly. A null applicationInfo gives ""
                // rather than null.
                if (applicationInfo != null) {
                    return applicationInfo.targetSdkVersion.toString()
                }
                ""
            }
            25   -> {
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                if (applicationInfo != null) {
                    return applicationInfo.minSdkVersion.toString()
                }
                ""
            }
            26  -> {
                val i = Build.VERSION.SDK_INT
                // Checks run in this order, so a device reporting several features gets the first
                // match. The embedded feature is asked about only on API 26 and above, and no
                // match gives "".
                if (context.packageManager.hasSystemFeature(
                        PackageManager.FEATURE_TELEVISION)
                ) "tv"
                else if (context.packageManager.hasSystemFeature(
                        PackageManager.FEATURE_WATCH)
                ) "watch"
                else if (context.packageManager.hasSystemFeature(
                        PackageManager.FEATURE_AUTOMOTIVE)
                ) "auto"
                else if (i >= 26 && context.packageManager.hasSystemFeature(
                        PackageManager.FEATURE_EMBEDDED)
                ) "embedded"
                else ""
            }
            else  -> {
                // A null installer name, for example on a sideloaded install, gives "". Otherwise
                // the name is passed to FirebaseCommonRegistrar.a.
                val installerPackageName =
                    context.packageManager.getInstallerPackageName(context.packageName)
                when {
                    installerPackageName != null -> installerPackageName.let {
                        FirebaseCommonRegistrar.a(
                            it
                        )
                    }
                    else                         -> ""
                }
            }
        }
    }

    override fun k(provider: Provider<Any?>?) {

    }
    override fun onFailure(e: Exception) {
        Logger.b.c("Error fetching settings.", e)
    }
    override fun onReady(token: String?) {
        InMemoryTokenStorage.a(token)
    }

    override fun invokeCallback(invocation: Invocation?) {
        SharedInstances.a(invocation)
    }

    override fun release() {

    }
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return when(kind) {
            // Each id is compared on its own. The first three must match one of the two patterns.
            // The fourth id is checked only when majorVersion is not 2, since any majorVersion of
            // 2 passes that test. Every kind other than 6 rejects every frame.
            6 -> (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
            else-> false
        }
    }

    override fun construct(buffer: ByteArray?, offset: Int, length: Int): InputStream? {
        // Kind 25 wraps the given slice of buffer directly, and all other kinds delegate to
        // UnsynchronizedByteArrayOutputStream.a.
        return when(kind) {
            25 -> ByteArrayInputStream(buffer, offset, length)
            else-> UnsynchronizedByteArrayOutputStream.a(offset, length, buffer)
        }
    }

    override fun apply(value: Any?): Any? {
        return when(kind) {
            // The report is turned into JSON text and encoded as UTF-8 bytes.
            12 -> {
                val report = value as CrashlyticsReport?
                val sender = DataTransportCrashlyticsReportSender.c
                (CrashlyticsReportJsonTransform.a.g(report)).toByteArray(
                    Charset.forName("UTF-8"))
            }
            17 -> (value as MessagingClientEventExtension).toByteArray()
            // A File is expected here. Any other non-null type fails the cast.
            23 -> FileUtils.lastModified(value as File?)
            else -> ThresholdingOutputStream.a(value as ThresholdingOutputStream?)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 15 uses FcmBroadcastProcessor.d, and every other kind uses c.
        return when (kind) {
            15    -> FcmBroadcastProcessor.d(task)
            else  -> {
                FcmBroadcastProcessor.c(task)
            }
        }
    }

    override fun provideObjectInputStream(stream: InputStream?): ObjectInputStream? {
        return FileUtility.a(stream)
    }

    // The fetch response is not read. The result is always a completed task holding null.
    override fun then(response: Any?): Task<Any?> {
        val fetchResponse = response as ConfigFetchHandler.FetchResponse?
        return Tasks.forResult<Any?>(null)
    }

}
