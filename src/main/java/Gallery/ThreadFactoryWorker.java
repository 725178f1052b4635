/*
 * RxJava NewThreadWorker built on the given thread factory, adding nothing to the base class.
 */
package Gallery;

import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

public final class ThreadFactoryWorker extends NewThreadWorker
{
    public ThreadFactoryWorker(RxThreadFactory factory) {
        super(factory);
    }
}
