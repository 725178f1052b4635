/*
 * Gives each thread its own ResultHolder, created lazily on that thread's first get.
 */
package Gallery;

public final class ResultHolderThreadLocal extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return new ResultHolder();
    }
}
