/*
 * Holds one process-wide RxJava SingleScheduler, created when this class is first loaded.
 */
package Gallery;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class SchedulerHolder {
    public static final SingleScheduler scheduler = new SingleScheduler();
}
