/*
 * Kotlin Lazy that may run its initializer on several threads at once but keeps only the first
 * result. getValue reads the volatile field c, runs the initializer while c still holds the
 * UNINITIALIZED_VALUE marker, and stores the result by compare-and-set through the static field
 * updater. Serialization writes an already initialized Lazy holding the value instead of this
 * object.
 */
package Gallery;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.SafePublicationLazyImpl$Companion;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class SafeLazy implements Lazy, Serializable {
    public static final AtomicReferenceFieldUpdater valueUpdater;
    public volatile Function0 initializer;
    // Named "c" because the field updater looks it up by that name.
    public volatile Object c = UNINITIALIZED_VALUE.a;

    private final Object writeReplace() {
        return new InitializedLazyImpl(getValue());
    }

    @Override
    public final Object getValue() {
        Object obj = this.c;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.a;
        // Once any value, null included, is stored, it is returned without running the
        // initializer.
        if (obj != uninitialized) {
            return obj;
        }
        Function0 function0 = this.initializer;
        // The initializer is cleared only after a successful store, so a null initializer means c
        // already holds the value read at the end.
        if (function0 != null) {
            Object invoke = function0.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = valueUpdater;
            do {
                // If the compare-and-set fails because another thread stored first, the loop ends
                // and that thread's value is returned in place of this call's result.
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitialized, invoke)) {
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitialized);
        }
        return this.c;
    }

    @Override
    public final String toString() {
        // Checks the marker directly, so toString never runs the initializer.
        return this.c != UNINITIALIZED_VALUE.a ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    static {
        new SafePublicationLazyImpl$Companion(0);
        AtomicReferenceFieldUpdater<SafeLazy, Object> newUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "c");
        valueUpdater = newUpdater;
    }
}
