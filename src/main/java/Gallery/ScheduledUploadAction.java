/*
 * Stores a target, a payload, a context object and a delay, and reads them differently for three
 * callback interfaces. As a SynchronizationGuard critical section, it passes the payload and a
 * delayed value to an Uploader's event store. As a ScheduledAction, it schedules a Callable or a
 * Runnable on an ExecutorHolder's scheduler, depending on mode. As a Deferred handler, it passes
 * the stored strings and session data to a CrashlyticsNativeComponent. Each method casts the
 * fields to its own types, so an instance works only on the path its constructor values fit.
 */
package Gallery;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledUploadAction implements SynchronizationGuard.CriticalSection, ScheduledAction, Deferred.DeferredHandler {
    /**
     * 0 from the Uploader constructor; otherwise the value the caller passes, where 1 schedules a
     * Runnable and any other value a Callable.
     */
    public final int mode;
    public final Object target;
    public final Object payload;
    /**
     * Holds a TransportContext, a TimeUnit or StaticSessionData, depending on the path used.
     */
    public final Object context;
    /**
     * Used as the schedule delay, as an offset in execute, and as the third argument in handle.
     */
    public final long delay;

    public ScheduledUploadAction(Uploader target, Iterable payload, TransportContext context, long duration) {
        this.mode = 0;
        this.target = target;
        this.payload = payload;
        this.context = context;
        this.delay = duration;
    }

    public ScheduledUploadAction(Object target, Object payload, long deltaMillis, Object threadPool, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.delay = deltaMillis;
        this.context = threadPool;
    }

    @Override
    public final ScheduledFuture schedule(CharMatcherSeparator charMatcherSeparator) {
        int cat = this.mode;
        long delay = this.delay;
        Object postFix = this.context;
        Object thisCache = this.payload;
        // Both branches need target to be an ExecutorHolder and context to be a TimeUnit.
        ExecutorHolder thisFile = (ExecutorHolder) this.target;
        switch (cat) {
            default:
                Callable operation = (Callable) thisCache;
                TimeUnit timeUnit = (TimeUnit) postFix;
                CacheTaskCallable instance = new CacheTaskCallable(1, thisFile, operation, charMatcherSeparator);
                return thisFile.scheduler.schedule(instance, delay, timeUnit);
            case 1:
                Runnable command = (Runnable) thisCache;
                TimeUnit unit = (TimeUnit) postFix;
                thisFile.getClass();
                // The Runnable is wrapped in a DispatchRunnable together with the holder and the
                // separator, and that wrapper is what gets scheduled.
                DispatchRunnable command2 = new DispatchRunnable(thisFile, command, charMatcherSeparator, 1);
                return thisFile.scheduler.schedule(command2, delay, unit);
        }
    }

    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.target;
        Iterable payload = (Iterable) this.payload;
        TransportContext context = (TransportContext) this.context;
        EventStore eventStore = uploader.c;
        // The payload goes to the store first; the second call gets the delay added to
        // uploader.g.a() and the transport context.
        eventStore.a0(payload);
        eventStore.t0(uploader.g.a() + this.delay, context);
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        long delta = this.delay;
        StaticSessionData staticSessionData = (StaticSessionData) this.context;
        CrashlyticsNativeComponent crashlyticsNativeComponent = (CrashlyticsNativeComponent) provider.get();
        String str = (String) this.target;
        String str2 = (String) this.payload;
        // The target and payload strings are passed first, then the delay and the session data.
        crashlyticsNativeComponent.prepareNativeSession(str, str2, delta, staticSessionData);
    }
}
