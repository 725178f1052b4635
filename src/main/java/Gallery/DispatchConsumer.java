/*
 * Binds an event time, a count and a long time value, and calls one of two static r0 helpers on
 * whatever listener it is given. The type picks the helper: 0 calls V and every other value calls
 * Q. accept() and a() behave the same, so the object works as either consumer interface.
 */
package Gallery;

import androidx.media3.common.util.Consumer;

public final class DispatchConsumer implements com.applovin.impl.gc.a_2, Consumer {
    public final int type;
    public final long timeMs;
    public final Object target;
    public final int count;

    public DispatchConsumer(com.applovin.impl.s0.a_2 eventTime, int i, long j) {
        // The short constructor fixes the type at 1, so its instances always call Q. For example,
        // (t, 3, 500) stores count 3 and time value 500.
        this(eventTime, i, 1, j);
    }

    @Override
    public final void a(Object obj) {
        int i = this.type;
        int i2 = this.count;
        long j = this.timeMs;
        com.applovin.impl.s0.a_2 eventTime = (com.applovin.impl.s0.a_2) this.target;
        com.applovin.impl.s0 listener = (com.applovin.impl.s0) obj;
        switch (i) {
            case 0:
                com.applovin.impl.r0.V(eventTime, i2, j, listener);
                return;
            default:
                com.applovin.impl.r0.Q(eventTime, i2, j, listener);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        a(obj);
    }

    public DispatchConsumer(Object obj, int i, int i2, long j) {
        this.type = i2;
        this.target = obj;
        this.timeMs = j;
        this.count = i;
    }
}
