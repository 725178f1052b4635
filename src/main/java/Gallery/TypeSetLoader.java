/*
 * Guava CacheLoader keyed by Class: it wraps the class in a ClassTypeToken, feeds the token's b to
 * a RawTypeCollector that fills an ImmutableSet builder, and returns the builder's result ordered
 * by TypeFilter.FOR_RAW_TYPE.sortedByDepth.
 */
package Gallery;

import com.google.common.cache.CacheLoader;
import com.google.common.collect.ImmutableSet;
import com.google.common.reflect.TypeToken;

public final class TypeSetLoader extends CacheLoader {

    @Override
    public final Object a(Object o) {
        // A key that is not a Class throws ClassCastException.
        Class cls = (Class) o;
        ClassTypeToken typeToken = new ClassTypeToken(cls);
        new TypeToken.TypeSet(typeToken);
        TypeFilter filter = TypeFilter.FOR_RAW_TYPE;
        int ignored = ImmutableSet.d;
        ImmutableSet.Builder builder = new ImmutableSet.Builder<>();
        new RawTypeCollector(builder).g(typeToken.b);
        return ImmutableSet.l(ImmutableSet.l(filter.sortedByDepth(builder.g())));
    }
}
