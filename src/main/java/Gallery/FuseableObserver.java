/*
 * BasicFuseableObserver subclass whose d returns at once while f is set and passes the item
 * unchanged to b whenever g is non-zero.
 */
package Gallery;

import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.BasicFuseableObserver;

public final class FuseableObserver
        extends BasicFuseableObserver {
    @Override
    public void d(Object t) {
        if (f) {
            return;
        }
        if (g != 0) {
            b.d(t);
            return;
        }
        try {
            // mapping always fails with a NullPointerException
            throw null;
        } catch (Throwable ex) {
            // On a caught throwable, Exceptions.a runs first, then c.c(), then onError, in that
            // order.
            Exceptions.a(ex);
            c.c();
            onError(ex);
        }
    }

    @Override
    public Object poll() throws Exception {
        // poll returns null whenever d.poll() yields null.
        if (d.poll() != null) {
            throw null;
        }
        return null;
    }

    public FuseableObserver(Observer actual) {
        super(actual);
    }
}
