/*
 * Sets up two CacheBuilder instances once, at class load. Both get weak strength; the first is
 * given KeyEquivalence and the second TypeSetLoader.
 */
package Gallery;

import com.google.common.cache.CacheBuilder;

public final class CacheConfig {

    static {
        CacheBuilder builder = CacheBuilder.c();
        Strength weak = ReferenceStrength2.WEAK;
        builder.d(weak);
        builder.a(new KeyEquivalence());
        CacheBuilder builder2 = CacheBuilder.c();
        builder2.d(weak);
        builder2.a(new TypeSetLoader());
    }
}
