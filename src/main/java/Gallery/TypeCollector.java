/*
 * Ranks types by depth in their inheritance graph and returns every reached type sorted by that
 * depth. The depth of a type is computed recursively over its interfaces and superclass, and each
 * result is memoised in a caller-supplied HashMap. The IndexedKey index chooses the view of the
 * graph: index 0 walks TypeToken objects using generic bounds and generic supertypes, and index 1
 * walks plain Class objects. sortedByDepth fills one map for the whole input and then orders that
 * map's keys by the stored depths.
 */
package Gallery;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterators;
import com.google.common.collect.ObjectArrays;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public abstract class TypeCollector {
    /**
     * Index 0 treats each element as a TypeToken and reads its interfaces and superclass
     * generically.
     */
    public static final IndexedKey FOR_GENERIC_TYPE = new IndexedKey(0);
    /**
     * Index 1 treats each element as a Class and uses getInterfaces and getSuperclass.
     */
    public static final IndexedKey FOR_RAW_TYPE = new IndexedKey(1);

    // Depth is one more than the deepest of the interfaces and the superclass.
    public final int computeDepth(Object obj, HashMap hashMap) {
        // A type already in the map returns its stored depth, so shared supertypes such as Object
        // are computed once per map.
        Integer num = (Integer) hashMap.get(obj);
        if (num != null) {
            return num.intValue();
        }
        // this is cast to IndexedKey, so a subclass of any other kind fails here with
        // ClassCastException.
        int i = ((IndexedKey) this).index;
        Class rawType;
        switch (i) {
            case 0:
                rawType = ((TypeToken) obj).c();
                break;
            default:
                rawType = (Class) obj;
                break;
        }
        // Interfaces start from 1 and classes from 0 before the final +1, so an interface with no
        // superinterfaces gets depth 2 and Object gets depth 1.
        int i2 = rawType.isInterface() ? 1 : 0;
        Iterable interfaces;
        switch (i) {
            case 0:
                {
                    TypeToken token = (TypeToken) obj;
                    Type runtimeType = token.b;
                    // A type variable or wildcard uses its bounds as its interfaces.
                    if (runtimeType instanceof TypeVariable) {
                        interfaces = TypeToken.b(((TypeVariable) runtimeType).getBounds());
                        break;
                    }
                    if (runtimeType instanceof WildcardType) {
                        interfaces = TypeToken.b(((WildcardType) runtimeType).getUpperBounds());
                        break;
                    }
                    ImmutableList.Builder builder = new ImmutableList.Builder<>();
                    // Otherwise the raw class's generic interfaces make up the list.
                    Type[] genericInterfaces = token.c().getGenericInterfaces();
                    for (Type type : genericInterfaces) {
                        builder.b(token.d(type));
                    }
                    interfaces = builder.f();
                    break;
                }
            default:
                interfaces = Arrays.asList(((Class) obj).getInterfaces());
                break;
        }
        for (Object obj2 : interfaces) {
            i2 = Math.max(i2, computeDepth(obj2, hashMap));
        }
        Object superclass;
        switch (i) {
            case 0:
                {
                    TypeToken token = (TypeToken) obj;
                    Type runtimeType = token.b;
                    BoundTypeToken result = null;
                    BoundTypeToken bound;
                    // For a type variable or wildcard, only the first bound can act as the
                    // superclass, and only when it is a class; an interface bound leaves the
                    // superclass null.
                    if (runtimeType instanceof TypeVariable) {
                        Type type = ((TypeVariable) runtimeType).getBounds()[0];
                        bound = new BoundTypeToken(type);
                        if (!bound.c().isInterface()) {
                            result = bound;
                        }
                    } else if (!(runtimeType instanceof WildcardType)) {
                        Type genericSuperclass = token.c().getGenericSuperclass();
                        // getGenericSuperclass is null for Object, interfaces and primitives, and
                        // that case falls through to result, which is still null here.
                        if (genericSuperclass != null) {
                            superclass = token.d(genericSuperclass);
                            break;
                        }
                    } else {
                        Type type = ((WildcardType) runtimeType).getUpperBounds()[0];
                        bound = new BoundTypeToken(type);
                        if (!bound.c().isInterface()) {
                            result = bound;
                        }
                    }
                    superclass = result;
                    break;
                }
            default:
                superclass = ((Class) obj).getSuperclass();
                break;
        }
        if (superclass != null) {
            i2 = Math.max(i2, computeDepth(superclass, hashMap));
        }
        // Example in raw mode: for String, each interface (such as Serializable) scores 2 and
        // Object scores 1, so i2 is 2 before this line and 3 after it.
        i2++;
        // The depth is stored only after both recursions finish, so the map never holds a partial
        // value.
        hashMap.put(obj, i2);
        return i2;
    }

    public final com.google.common.collect.P sortedByDepth(ImmutableCollection immutableCollection) {
        // The map ends up holding every type reached, not only the inputs, so the returned list
        // also contains their supertypes.
        HashMap hashMap = new HashMap();
        Iterator it = immutableCollection.iterator();
        while (it.hasNext()) {
            computeDepth(it.next(), hashMap);
        }
        // Compares keys by the depth the map stores for each, using DepthComparator.
        MapValueOrdering ordering = new MapValueOrdering(DepthComparator.INSTANCE, hashMap);
        Iterable keys = hashMap.keySet();
        Collection collection;
        if (keys instanceof Collection) {
            collection = (Collection) keys;
        } else {
            Iterator keyIterator = keys.iterator();
            collection = new ArrayList();
            Iterators.a(collection, keyIterator);
        }
        // Sort the collected types by their recorded depth.
        Object[] array = collection.toArray();
        ObjectArrays.a(array.length, array);
        Arrays.sort(array, ordering);
        // An empty input leaves the map empty and yields an empty list.
        return ImmutableList.h(array.length, array);
    }
}
