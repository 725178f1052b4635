/*
 * A value object describing a generic type: a raw class, its type arguments and an optional owner,
 * usable wherever java.lang.reflect.ParameterizedType is expected. The constructor checks and
 * resolves the arguments once. After that, equals, hashCode and toString only read the three final
 * fields.
 */
package Gallery;

import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl2 implements ParameterizedType, Serializable {
    private static final long serialVersionUID = 0L;
    public final Type ownerType;
    public final Class rawType;
    public final com.google.common.collect.P typeArguments;

    public ParameterizedTypeImpl2(Type ownerType2, Class rawType2, Type[] typeArguments2) {
        // The argument count must equal the raw class's declared type-parameter count, and the
        // result of that comparison is handed to Preconditions.b. Example: Map.class has two type
        // parameters, so it needs exactly two arguments.
        Preconditions.b(typeArguments2.length == rawType2.getTypeParameters().length);
        ArgumentChecks.checkNotNullElements(typeArguments2, "type parameter");
        this.ownerType = ownerType2;
        this.rawType = rawType2;
        this.typeArguments = TypeResolver.INSTANCE.resolveAll(typeArguments2);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType parameterizedType = (ParameterizedType) obj;
        // Equality holds against any ParameterizedType, not only this class. The raw types must be
        // equal, the owners are compared through Objects.a, and the arguments must be equal
        // position by position.
        return this.rawType.equals(parameterizedType.getRawType()) && Objects.a(this.ownerType, parameterizedType.getOwnerType()) && Arrays.equals((Type[]) this.typeArguments.toArray(new Type[0]), parameterizedType.getActualTypeArguments());
    }

    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.toArray(new Type[0]);
    }

    public final Type getOwnerType() {
        return this.ownerType;
    }

    public final Type getRawType() {
        return this.rawType;
    }

    public final int hashCode() {
        Type type = this.ownerType;
        // A null owner contributes 0 to the XOR.
        return (type == null ? 0 : type.hashCode()) ^ this.typeArguments.hashCode() ^ this.rawType.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Type type = this.ownerType;
        if (type != null) {
            TypeResolver typeResolver = TypeResolver.INSTANCE;
            java.util.Objects.requireNonNull(typeResolver);
            // The owner and a dot are prefixed only when an owner exists and the resolver is not a
            // TypeNameResolver. Example: with a null owner and raw class java.util.List, the text
            // is java.util.List< followed by the joined arguments and >.
            if (!(typeResolver instanceof TypeNameResolver)) {
                sb.append(typeResolver.typeName(type));
                sb.append('.');
            }
        }
        sb.append(this.rawType.getName());
        sb.append('<');
        Joiner joiner = ArgumentChecks.JOINER;
        TypeResolver typeResolver2 = TypeResolver.INSTANCE;
        java.util.Objects.requireNonNull(typeResolver2);
        return sb.append(joiner.a(new TypeNameIterable(this.typeArguments, new SwitchingFunction(typeResolver2, 6), 1))).append('>').toString();
    }
}
