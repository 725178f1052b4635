// Stand-in for the support library's LruCache (support-v4 21, not served here), which the job queue's
// SQLite store subclasses: the framework's LruCache, with the same members.
package android.support.v4.util;

public class LruCache<K, V> extends android.util.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
