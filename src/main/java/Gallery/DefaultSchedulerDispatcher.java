/*
 * Coroutine dispatcher singleton that hands each runnable to the default scheduler's dispatcher.
 * Both entry points pass TasksKt.h and differ only in the final boolean: false from P0 and true
 * from Q0.
 */
package Gallery;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DefaultSchedulerDispatcher extends CoroutineDispatcher {
    /**
     * The class keeps no state of its own, so one shared object serves every caller.
     */
    public static final DefaultSchedulerDispatcher INSTANCE = new DefaultSchedulerDispatcher();

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public final void P0(CoroutineContext coroutineContext, Runnable runnable) {
        SchedulerCoroutineDispatcher dispatcher = DefaultScheduler.d;
        dispatcher.c.b(runnable, TasksKt.h, false);
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public final void Q0(CoroutineContext coroutineContext, Runnable runnable) {
        SchedulerCoroutineDispatcher dispatcher = DefaultScheduler.d;
        dispatcher.c.b(runnable, TasksKt.h, true);
    }
}
