/*
 * An AtomicLong exposed through AdderApi, whose add atomically applies the delta and discards the
 * previous value.
 */
package Gallery;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongCounter extends AtomicLong implements AdderApi {
    @Override
    public final void add(long delta) {
        getAndAdd(delta);
    }
}
