package Gallery

import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.Window
import android.view.animation.AnimationUtils

import androidx.appcompat.graphics.drawable.DrawableContainerCompat
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.AutoScrollHelper
import androidx.customview.widget.ViewDragHelper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.birbit.android.jobqueue.CallbackManager
import com.bumptech.glide.RequestManager
import com.brilevia.gallery.utility.ClubDragSelectTouchListener
import com.facebook.common.references.CloseableReference
import com.facebook.internal.ImageDownloader
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.iab.omid.library.adcolony.walking.TreeWalker

import java.util.Collections
import java.util.Date

import kotlin.math.max
import kotlin.math.min

/**
 * Runs one fixed action chosen by kind. target must have the type that kind casts to, or run
 * throws ClassCastException.
 */
class DeferredActionRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * Wraps a download request key as the image download request kind.
     */
    constructor(key: ImageDownloader.RequestKey) : this(key, KIND_DEFERRED_REQUEST_EXECUTE)

    /**
     * If the root view is detached, only the attach listener is registered and the rebind waits.
     * Otherwise it runs now.
     */
    private fun runPendingRebind() {
        val binding = target as ViewDataBinding
        synchronized(this) {
            binding.c = false
        }
        // Drain the queue of already collected references
        while (ViewDataBinding.k.poll() != null) {
        }
        // Removing before adding keeps a single registration of the shared listener, however often
        // this runs while detached.
        if (!binding.d.isAttachedToWindow) {
            val root = binding.d
            val listener = ViewDataBinding.l
            root.removeOnAttachStateChangeListener(listener)
            binding.d.addOnAttachStateChangeListener(listener)
            return
        }
        // f stays true while c() runs, so a run that finds it set calls g() instead of entering
        // c() again.
        if (binding.f) {
            binding.g()
        } else if (binding.d()) {
            binding.f = true
            binding.c()
            binding.f = false
        }
    }

    override fun run() {
        when (kind) {
            KIND_UNSUPPORTED -> {
                // This kind always ends in NullPointerException after the cast check.
                CommonUtils.checkCast(target)
                throw NullPointerException()
            }
            KIND_GALLERY_ITEM -> {
                target as ClubDragSelectTouchListener

                val scroller = target.scroller

                // The step is clamped to plus or minus maxScrollDistance. For example, with a max
                // of 50, a distance of 80 scrolls 50 and -80 scrolls -50.
                if (scroller != null && scroller.a.computeScrollOffset()) {
                    val speed = if (target.scrollDistance > 0) min(
                        target.scrollDistance,
                        target.maxScrollDistance
                    ) else max(target.scrollDistance, -target.maxScrollDistance)

                    // Scroll
                    target.recyclerView.scrollBy(0, speed)

                    // Float.MIN_VALUE serves as the no-position marker, so selection only follows
                    // a recorded pointer position.
                    if (target.lastX != Float.MIN_VALUE && target.lastY != Float.MIN_VALUE) {
                        target.updateSelection(
                            target.recyclerView,
                            target.lastX,
                            target.lastY
                        )
                    }

                    // Re-posts for the next frame. The loop ends once scroller is null or
                    // computeScrollOffset returns false.
                    target.recyclerView.postOnAnimation(target.scrollRunnable)
                }
            }
            KIND_CONSTRAINT_TRACKING_WORKER -> {
                target as ConstraintTrackingWorker

                val delegateClassName =
                    target.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")

                // Each branch below sets a result on f itself, except a started delegate. That
                // result comes from the listener added after startWork.
                if (TextUtils.isEmpty(delegateClassName)) {
                    Logger.c().b(
                        ConstraintTrackingWorker.h,
                        "No worker to delegate to."
                    )
                    val failure = ListenableWorker.Result.Failure()
                    target.f.j(failure)
                } else {
                    target.g = target.getWorkerFactory().b(
                        target.getApplicationContext(),
                        delegateClassName,
                        target.b
                    )
                    if (target.g == null) {
                        Logger.c().a(
                            ConstraintTrackingWorker.h,
                            "No worker to delegate to."
                        )
                        val failure = ListenableWorker.Result.Failure()
                        target.f.j(failure)
                    } else {
                        val workSpec = WorkManagerImpl.b(target.getApplicationContext()).c.u()
                            .j(target.getId().toString())
                        // No stored work spec for this worker's id, so it fails at once.
                        if (workSpec == null) {
                            val failure = ListenableWorker.Result.Failure()
                            target.f.j(failure)
                        } else {
                            val workConstraintsTracker = WorkConstraintsTracker(
                                target.getApplicationContext(),
                                target.getTaskExecutor(),
                                target
                            )
                            // Only this worker's own spec is tracked, and its id is the one
                            // checked.
                            workConstraintsTracker.d(Collections.singletonList(workSpec))
                            if (workConstraintsTracker.c(target.getId().toString())) {
                                Logger.c().a(
                                    ConstraintTrackingWorker.h,
                                    CommonUtils.concat(
                                        "Constraints met for delegate ",
                                        delegateClassName
                                    )
                                )
                                try {
                                    val innerFuture = target.g.startWork()
                                    // The delegate's completion is handled on the background
                                    // executor.
                                    innerFuture.addListener(
                                        PairedActionRunnable(
                                            11,
                                            target,
                                            innerFuture
                                        ), target.getBackgroundExecutor()
                                    )
                                } catch (th: Throwable) {
                                    Logger.c().a(
                                        ConstraintTrackingWorker.h,
                                        CommonUtils.concat3(
                                            "Delegated worker ",
                                            delegateClassName,
                                            " threw exception in startWork."
                                        ), th
                                    )
                                    // Read under lock c: if d is set, constraints went unmet
                                    // meanwhile and the result is Retry. Otherwise the exception
                                    // counts as Failure.
                                    synchronized(target.c) {
                                        if (target.d) {
                                            Logger.c().a(
                                                ConstraintTrackingWorker.h,
                                                "Constraints were unmet, Retrying."
                                            )
                                            val retry = ListenableWorker.Result.Retry()
                                            target.f.j(retry)
                                        } else {
                                            val failure = ListenableWorker.Result.Failure()
                                            target.f.j(failure)
                                        }
                                    }
                                }
                            } else {
                                Logger.c()
                                    .a(
                                        ConstraintTrackingWorker.h,
                                        CommonUtils.concat3(
                                            "Constraints not met for delegate ",
                                            delegateClassName,
                                            ". Requesting retry."
                                        )
                                    )
                                val retry = ListenableWorker.Result.Retry()
                                target.f.j(retry)
                            }
                        }
                    }
                }
            }
            KIND_DEFERRED_RESULT -> {
                target as ImageRequestHolder

                val oldResult: CloseableReference<*>?
                val oldStatus: Int

                // The pending result is taken out under the lock and the slot nulled, so a new
                // result can be stored while this one is handled.
                synchronized(target) {
                    oldResult = target.pendingResult
                    oldStatus = target.pendingStatus
                    target.pendingResult = null
                    target.isJobScheduled = false
                }
                // A result that passes q is handled and then closed, even when handleResult
                // throws.
                if (CloseableReference.q(oldResult)) {
                    try {
                        ImageRequestHolder.handleResult(target, oldResult, oldStatus)
                    } finally {
                        CloseableReference.i(oldResult)
                    }
                }
                // isJobRunning is cleared and shouldSubmit read in one locked step. If more work
                // is due, this kind runs again on the owner's executor.
                val shouldSubmit: Boolean
                synchronized(target) {
                    target.isJobRunning = false
                    shouldSubmit = target.shouldSubmit()
                }
                if (shouldSubmit) {
                    target.owner.executor.execute(DeferredActionRunnable(target, KIND_DEFERRED_RESULT))
                }
            }
            KIND_DEFERRED_REQUEST_EXECUTE -> {
                // The crash shield is checked before each level, and every Throwable is routed to
                // it, so nothing escapes run.
                if (!CrashShieldHandler.b(this)) {
                    try {
                        if (CrashShieldHandler.b(this)) {
                            return
                        }
                        try {
                            if (CrashShieldHandler.b(this)) {
                                return
                            }
                            try {
                                ImageDownloader.a(ImageDownloader.a, target as ImageDownloader.RequestKey)
                            } catch (e: Throwable) {
                                CrashShieldHandler.a(this, e)
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(this, e)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(this, e)
                    }
                }
            }
            // Exceptions from the wrapped runnable are logged, not rethrown. Errors still
            // propagate.
            KIND_SAFE_RUN -> {
                try {
                    target as Runnable
                    target.run()
                } catch (e: Exception) {
                    Logging.c("Executor", "Background execution failure.", e)
                }
            }
            KIND_SEND_BITMAP_UPDATE -> {
                target as ActiveResources
                // Never returns. It blocks on the reference queue and cleans each reference it
                // yields. An interrupt is caught and the interrupt flag set again.
                while (true) {
                    try {
                        target.cleanupReference(target.referenceQueue.remove() as ResourceWeakReference)
                    } catch (e: InterruptedException) {
                        // Restore the interrupted status
                        Thread.currentThread().interrupt()
                    }
                }
            }
            KIND_FFMPEG_TASKS -> {
                target as RequestManager

                target.d.n(target)
            }
            KIND_APPLY_PENDING_BINDINGS -> {
                runPendingRebind()
            }
            KIND_AUTO_SCROLL -> {
                target as AutoScrollHelper

                if (target.q) {
                    // When o is set, the ramp restarts at the current time. A stopTime of -1 means
                    // no stop has been requested.
                    if (target.o) {
                        target.o = false
                        val scroller = target.b
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = now
                        scroller.stopTime = -1L
                        scroller.lastDeltaTime = now
                        scroller.stopValue = 0.5f
                    }
                    val scroller = target.b

                    // Scrolling ends once the ramp-down has fully elapsed after stopTime, or g()
                    // returns false. Clearing q stops the re-posting.
                    if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !target.g()) {
                        target.q = false
                        return
                    }
                    // While p is set, one ACTION_CANCEL at 0,0 goes to d and is recycled after
                    // use.
                    if (target.p) {
                        target.p = false
                        val now = SystemClock.uptimeMillis()
                        val e =
                            MotionEvent.obtain(
                                now,
                                now,
                                MotionEvent.ACTION_CANCEL,
                                0.0f,
                                0.0f,
                                0
                            )
                        target.d.onTouchEvent(e)
                        e.recycle()
                    }
                    // A lastDeltaTime of 0 means the scroller was never started.
                    if (scroller.lastDeltaTime == 0L) {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                    val time = AnimationUtils.currentAnimationTimeMillis()
                    val normalizedDuration = scroller.getValueAt(time)
                    val deltaTime = time - scroller.lastDeltaTime
                    scroller.lastDeltaTime = time
                    // The scale is 4v(1-v), which is 0 at v=0 and v=1 and peaks at 1 when v=0.5.
                    // For example, 16 ms at v=0.5 with targetVelocity 2 gives 16*1*2 = 32.
                    val distance = (deltaTime * ((normalizedDuration * normalizedDuration * 4 * (-1)) + (normalizedDuration * 4)) * scroller.targetVelocity).toInt()
                    target.f(distance)
                    // Runs again on the next animation frame until q is cleared.
                    target.d.postOnAnimation(this)
                }
            }
            KIND_ON_MOTION_PREVENTED -> {
                target as ViewDragHelper
                target.p(ViewDragHelper.STATE_IDLE)
            }
            KIND_TABLE_LAYOUT -> {
                target as androidx.appcompat.app.b

                // Bit 0x1 of c0 calls G for the options panel, and bit 0x1000 calls it for feature
                // 108. Afterwards b0 and the mask are cleared.
                if ((target.c0 and 0x1) != 0) {
                    target.G(Window.FEATURE_OPTIONS_PANEL)
                }
                if ((target.c0 and 0x1000) != 0) {
                    target.G(FEATURE_SUPPORT_ACTION_BAR)
                }
                target.b0 = false
                target.c0 = 0
            }
            KIND_PREVIEW_LAYOUT -> {
                target as androidx.appcompat.app.c

                val cb = target.b
                val mb = target.y()

                // Item-change dispatch is paused while the menu is rebuilt, and finally resumes it
                // even if a callback throws.
                val mbComp = mb as? MenuBuilder
                mbComp?.stopDispatchingItemsChanged()
                try {
                    mb.clear()
                    // If either callback declines, the menu is left empty.
                    if (!cb.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, mb) || !cb.onPreparePanel(
                            Window.FEATURE_OPTIONS_PANEL, null, mb
                        )
                    ) {
                        mb.clear()
                    }
                } finally {
                    mbComp?.startDispatchingItemsChanged()
                }
            }
            KIND_SHOW_OPTIONS_MENU -> {
                target as Toolbar
                target.showOverflowMenu()
            }
            KIND_POST_POPUP -> {
                target as MenuItemHost
                target.pendingRunnable = null
                target.drawableStateChanged()
            }
            KIND_VIEWPAGER_POPULATE -> {
                target as ViewPager
                target.setScrollState(ViewPager.SCROLL_STATE_IDLE)
                target.populate()
            }
            KIND_DRAWABLE_CONTAINER -> {
                target as DrawableContainerCompat
                target.a(true)
                target.invalidateSelf()
            }
            KIND_BINDER_DEATH -> {
                target as androidx.media.c
                // Removes this connection's entry, keyed by its messenger's binder.
                target.i.f.remove((target.f as MessengerCallbacks).messenger.getBinder())
            }
            KIND_NOTIFY_LIVE_DATA -> {
                @Suppress("UNCHECKED_CAST")
                target as LiveData<Any?>
                var newValue: Any?
                synchronized(target.a) {
                    newValue = target.f
                    target.f = LiveData.k
                }
                target.k(newValue)
            }
            KIND_EVENT_BUS -> {
                target as CallbackManager

                target.a.d(
                    CallbackConsumer(this)
                )
            }
            KIND_COROUTINE_WORKER -> {
                target as CoroutineWorker

                (target.`getFuture$work_runtime_ktx_release`().b is CancelledResult).let {
                    if (it) {
                        target.`getJob$work_runtime_ktx_release`().a(null)
                    }
                }
            }
            KIND_EVENTS_BUS -> {
                target as ConfigRealtimeHttpClient

                if (!target.a()) {
                    return
                }
                val metadata = target.o.b()
                // While the current time is before metadata.b, h() runs instead and no connection
                // is made.
                if (Date(target.n.currentTimeMillis()).before(metadata.b)) {
                    target.h()
                    return
                }

                val installations = target.i
                val tokenTask = installations.getToken()
                val idTask = installations.getId()
                // whenAllComplete finishes even if the token or id task fails, so the continuation
                // gets both tasks to inspect.
                val installationTasks = Tasks.whenAllComplete(tokenTask, idTask)
                val connectionContinuation = TaskPairContinuation(10, target, tokenTask, idTask)
                val executor = target.f
                val connectionTask = installationTasks.continueWithTask(executor, connectionContinuation)
                Tasks.whenAllComplete(connectionTask)
                    .continueWith(
                        executor,
                        TaskContinuation(5, target, connectionTask)
                    )
            }
            KIND_OMID_TW -> {
                target as TreeWalker

                val walker = target.f

                val job: com.iab.omid.library.adcolony.walking.a.b =
                    com.iab.omid.library.adcolony.walking.a.d(walker)

                val scheduler = walker.b
                job.a = scheduler
                scheduler.b.add(job)
                // b() is called only when c is null. Otherwise the job just waits in the queue.
                if (scheduler.c == null) {
                    scheduler.b()
                }
            }
            // Always throws after the cast check, and the uptime read is discarded.
            KIND_DEFERRED_ACTION -> {
                CommonUtils.checkCast(target)
                SystemClock.uptimeMillis()
                throw NullPointerException()
            }
            KIND_DO_NOT_DELETE -> {
                return
            }
            else -> {
                // Any kind not listed above lands here, so target must be the mmadbridge
                // TreeWalker.
                target as com.iab.omid.library.mmadbridge.walking.TreeWalker

                val walker = target.f

                val walkerJob: com.iab.omid.library.mmadbridge.walking.async.b =
                    com.iab.omid.library.mmadbridge.walking.async.d(walker)

                val walkerScheduler = walker.b

                walkerJob.a = walkerScheduler

                walkerScheduler.b.add(walkerJob)
                if (walkerScheduler.c == null) {
                    walkerScheduler.b()
                }
            }
        }
    }

    /**
     * Codes 13, 19, 25 and 26 are unassigned and take the else branch.
     */
    companion object {

        private const val KIND_UNSUPPORTED = 0
        private const val KIND_TABLE_LAYOUT = 1
        private const val KIND_PREVIEW_LAYOUT = 2
        private const val KIND_DRAWABLE_CONTAINER = 3
        private const val KIND_POST_POPUP = 4
        private const val KIND_SHOW_OPTIONS_MENU = 5
        private const val KIND_AUTO_SCROLL = 6
        private const val KIND_ON_MOTION_PREVENTED = 7
        private const val KIND_APPLY_PENDING_BINDINGS = 8
        private const val KIND_DEFERRED_ACTION = 9
        private const val KIND_NOTIFY_LIVE_DATA = 10
        private const val KIND_BINDER_DEATH = 11
        private const val KIND_VIEWPAGER_POPULATE = 12
        private const val KIND_COROUTINE_WORKER = 14
        private const val KIND_CONSTRAINT_TRACKING_WORKER = 15
        private const val KIND_EVENT_BUS = 16
        private const val KIND_FFMPEG_TASKS = 17
        private const val KIND_SEND_BITMAP_UPDATE = 18
        private const val KIND_GALLERY_ITEM = 20
        private const val KIND_DO_NOT_DELETE = 21
        private const val KIND_DEFERRED_RESULT = 22
        private const val KIND_DEFERRED_REQUEST_EXECUTE = 23
        private const val KIND_SAFE_RUN = 24
        private const val KIND_EVENTS_BUS = 27
        private const val KIND_OMID_TW = 28

        // AppCompat's feature id for the support action bar
        private const val FEATURE_SUPPORT_ACTION_BAR = 108
    }
}
