/*
 * Caches kotlinx.serialization serializers per Java class, creating each through a factory
 * function on first request and reusing it afterwards.
 */
package Gallery;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.SerializerCache;

public final class KSerializerCache implements SerializerCache {
    public final Function1 factory;
    public final ConcurrentHashMap cache;

    public KSerializerCache(SerializerLookup serializerLookup) {
        this.factory = serializerLookup;
        this.cache = new ConcurrentHashMap();
    }

    /**
     * Entries are keyed by the Java class of kClass. On a miss the factory runs and putIfAbsent
     * stores its holder. If another thread stored one first, that holder wins and this result is
     * discarded, so concurrent callers get one serializer even though the factory may run more
     * than once.
     */
    @Override
    public final KSerializer a(KClass kClass) {
        ConcurrentHashMap concurrentHashMap = this.cache;
        Class javaClass = JvmClassMappingKt.a(kClass);
        SerializerHolder serializerHolder = (SerializerHolder) concurrentHashMap.get(javaClass);
        if (serializerHolder == null) {
            serializerHolder = new SerializerHolder((KSerializer) this.factory.invoke(kClass));
            SerializerHolder existingHolder = (SerializerHolder) concurrentHashMap.putIfAbsent(javaClass, serializerHolder);
            if (existingHolder != null) {
                serializerHolder = existingHolder;
            }
        }
        return serializerHolder.serializer;
    }
}
