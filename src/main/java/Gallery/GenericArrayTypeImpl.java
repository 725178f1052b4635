/*
 * Represents a generic array type, such as T[], by its component type. The component type is
 * passed through TypeResolver.current.resolve at construction. Equality and hashing depend only on
 * that component type, and the string form is the component's name followed by [].
 */
package Gallery;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    private static final long serialVersionUID = 0;
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = TypeResolver.current.resolve(type);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any GenericArrayType implementation can compare equal, not only this class. Objects of
        // any other type are never equal.
        if (obj instanceof GenericArrayType) {
            return Objects.a(this.componentType, ((GenericArrayType) obj).getGenericComponentType());
        }
        return false;
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        // Hashing only the component type keeps hashCode consistent with equals, which also looks
        // at nothing else.
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        TextJoiner joiner = ArgumentChecks.joiner;
        Type type = this.componentType;
        // Classes contribute getName rather than Class.toString, so a String component yields
        // java.lang.String[] without the "class " prefix. Other types contribute their own
        // toString.
        return TextHelper.appendTwo(sb, type instanceof Class ? ((Class) type).getName() : type.toString(), "[]");
    }
}
