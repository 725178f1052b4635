/*
 * Computes a value once from a delegate supplier and returns the cached value afterwards, using
 * double-checked locking with the shared COMPUTED sentinel to mark that the delegate has run.
 */
package Gallery;

import com.google.common.base.Supplier;

public final class MemoizingSupplier implements Supplier {
    public static final SupplierSentinel COMPUTED = new SupplierSentinel(3);
    public volatile Supplier delegate;
    public Object value;

    @Override
    public final Object get() {
        Supplier supplier = this.delegate;
        SupplierSentinel supplierSentinel = COMPUTED;
        // Fast path: once the sentinel is seen, value is read without taking the lock.
        if (supplier != supplierSentinel) {
            synchronized (this) {
                if (this.delegate != supplierSentinel) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    // value is written before this volatile write, so any thread that reads the
                    // sentinel also sees value.
                    this.delegate = supplierSentinel;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Suppliers.memoize(");
        if (obj == COMPUTED) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("<supplier that returned ");
            obj = StringBuilders.appendAndBuild(sb3, this.value, ">");
        }
        return StringBuilders.appendAndBuild(sb2, obj, ")");
    }
}
