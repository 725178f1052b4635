/*
 * A scope coroutine that, when run as a Runnable, cancels itself with a
 * TimeoutCancellationException. The message comes from the Delay found through DelayKt.b when that
 * Delay implements DelayWithTimeoutDiagnostics and returns a non-null message. Otherwise the
 * message is built from timeMillis.
 */
package Gallery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.DelayWithTimeoutDiagnostics;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class TimeoutCoroutine extends ScopeCoroutine<Unit> implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, Continuation<? super Unit> continuation) {
        super(continuation, continuation.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String f0() {
        // Adds the timeout to the base debug string, for example "...(timeMillis=500)".
        return super.f0() + "(timeMillis=" + this.timeMillis + ')';
    }

    @Override // java.lang.Runnable
    public final void run() {
        Delay delay = DelayKt.b(this.d);
        // Only a Delay that also implements DelayWithTimeoutDiagnostics can supply a custom
        // message; any other Delay leaves message null.
        DelayWithTimeoutDiagnostics delayWithTimeoutDiagnostics = delay instanceof DelayWithTimeoutDiagnostics ? (DelayWithTimeoutDiagnostics) delay : null;
        long timeMillis = this.timeMillis;
        String message = null;
        if (delayWithTimeoutDiagnostics != null) {
            Duration.Companion companion = Duration.c;
            DurationKt.h(timeMillis, DurationUnit.MILLISECONDS);
            message = delayWithTimeoutDiagnostics.b();
        }
        // Fallback used when there is no diagnostics provider or it returns null. It is built from
        // the "Timed out waiting for " prefix, timeMillis and the " ms" suffix.
        if (message == null) {
            message = StringHelper.concat("Timed out waiting for ", timeMillis, " ms");
        }
        // The exception is given this coroutine as its coroutine reference before being passed to
        // D.
        D(new TimeoutCancellationException(message, this));
    }
}
