/*
 * Wraps many unrelated deferred actions in one Runnable, selected by opcode, with target cast to
 * whatever type that branch expects. Most branches make a single call. Branch 2 releases a
 * spherical view's surfaces, branch 6 writes changed metadata keys, and branch 7 rethrows an
 * error. Opcode 4 and any opcode above 19 reach the ActivityManager call in else. If target does
 * not match the opcode's type, the cast throws ClassCastException.
 */
package Gallery

import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.view.Surface

import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.installations.FirebaseInstallations
import com.itsxtt.patternlock.PatternLockView
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.BaseAd
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.omsdk.OMInjector
import com.vungle.ads.internal.session.UnclosedAdDetector
import com.vungle.ads.internal.util.ActivityManager

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

// Runs one of several deferred tasks on [target], selected by [opcode].
class MultiTaskRunnable(private val target: Any?, private val opcode: Int) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> (target as MediaCodec).start()
            1 -> (target as DefaultTimeBar).f(false)
            // Calls M on each listener in view.b only when a surface exists, then releases the
            // texture and surface. It nulls both fields so that a second run finds nothing to
            // release.
            2 -> {
                val view = target as SphericalGLSurfaceView
                val surface: Surface? = view.j
                if (surface != null) {
                    for (listener in view.b) listener.M()
                }
                val texture: SurfaceTexture? = view.i
                if (texture != null) texture.release()
                if (surface != null) surface.release()
                view.i = null
                view.j = null
            }
            3 -> CarouselLayoutManager.d(target as CarouselLayoutManager)
            5 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            6 -> {
                val holder = target as MetadataUpdateHolder
                (holder.pendingWrite as AtomicReference<Any?>).set(null)
                // Takes a snapshot of the keys only when they changed since the last write
                val map = synchronized(holder) {
                    // The mark flags keys not yet written. It is cleared right after the copy, so
                    // a later run with no new changes sees it unmarked and skips the write.
                    val keysRef = holder.keysRef as AtomicMarkableReference<KeyMapHolder>
                    if (keysRef.isMarked) {
                        val keys = keysRef.reference
                        // The copy is taken under the keys lock and wrapped unmodifiable, so the
                        // write sees a stable snapshot that later edits to keys cannot change.
                        val snapshot = synchronized(keys) { Collections.unmodifiableMap(HashMap(keys.entries)) }
                        keysRef.set(keysRef.reference, false)
                        snapshot
                    } else null
                }
                // map is null when the mark was not set, so no write happens.
                if (map != null) {
                    val metadata = holder.metadata as UserMetadata
                    metadata.a.g(metadata.c, map, holder.mode)
                }
            }
            7 -> {
                // An OutOfMemoryError is rethrown as a new OutOfMemoryError that asks the caller
                // to check query size, with the original as its cause. Any other throwable,
                // including null, is wrapped in a RuntimeException.
                val error = target as Throwable?
                if (error is OutOfMemoryError) {
                    val outOfMemory = OutOfMemoryError("Firestore (25.1.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    outOfMemory.initCause(error)
                    throw outOfMemory
                }
                throw RuntimeException("Internal error in Cloud Firestore (25.1.0).", error)
            }
            8 -> (target as FirebaseInstallations).a(false)
            9 -> (target as PatternLockView).d()
            10 -> UnityAdsImplementation.b(target as IUnityAdsTokenListener?)
            11 -> BiddingBaseManager.c(target as BiddingBaseManager?)
            12 -> ShowOperationState.a(target as ShowOperationState?)
            13 -> BannerView.a(target as BannerView?)
            14 -> ScarBannerContainer.a(target as ScarBannerContainer?)
            15 -> AnalyticsClient.b(target as VungleThreadPoolExecutor?)
            16 -> BaseAd.b(target as BaseAd?)
            17 -> BaseAdLoader.a(target as BaseAdLoader?)
            18 -> OMInjector.a(target as OMInjector?)
            19 -> UnclosedAdDetector.b(target as UnclosedAdDetector?)
            else -> ActivityManager.a(target as ActivityManager?)
        }
    }
}
