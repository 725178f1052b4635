/*
 * Walks a type and its supertypes and records in resolvedVars, keyed by TypeVariableKey, the
 * argument bound to each type variable of every parameterized type it meets. Classes lead to their
 * generic superclass and interfaces. Parameterized types lead to their raw class and owner type.
 * Variables and wildcards lead to their upper bounds. The first binding seen for a key is kept.
 */
package Gallery;

import com.google.common.base.Preconditions;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashMap;

public final class TypeTokenVisitor extends TypeVisitor {
    public final HashMap resolvedVars = new HashMap<>();

    public TypeTokenVisitor() {
        super(5);
    }

    @Override
    public final void visitClass(Class clazz) {
        visit(clazz.getGenericSuperclass());
        visit(clazz.getGenericInterfaces());
    }

    @Override
    public final void visitParameterizedType(ParameterizedType parameterizedType) {
        Class rawType = (Class) parameterizedType.getRawType();
        TypeVariable[] typeVariables = rawType.getTypeParameters();
        Type[] typeArguments = parameterizedType.getActualTypeArguments();
        Preconditions.l(typeVariables.length == typeArguments.length);
        for (int i = 0; i < typeVariables.length; i++) {
            TypeVariableKey key = new TypeVariableKey(typeVariables[i]);
            Type type = typeArguments[i];
            // The chain of existing mappings is followed from the argument. A non-variable type
            // looks up the null key, which is never stored, so the chain ends and the binding is
            // stored. Reaching the key itself means the new binding would close a loop.
            if (!resolvedVars.containsKey(key)) {
                Type t = type;
                while (true) {
                    if (t == null) {
                        resolvedVars.put(key, type);
                        break;
                    }
                    boolean isVariable = t instanceof TypeVariable;
                    // Example: with T already mapped to key U and the argument being T, the walk
                    // goes T, then U, which matches. The inner loop then removes T's mapping, gets
                    // null back for U, and stores nothing for U.
                    if (isVariable && key.equalsType((TypeVariable) t)) {
                        // The mapping leads back to the key: drop every mapping along the cycle.
                        while (type != null) {
                            type = (Type) resolvedVars.remove(type instanceof TypeVariable ? new TypeVariableKey((TypeVariable) type) : null);
                        }
                        break;
                    }
                    t = (Type) resolvedVars.get(isVariable ? new TypeVariableKey((TypeVariable) t) : null);
                }
            }
        }
        // Recursing into the raw class continues the walk through its generic supertypes.
        visit(rawType);
        visit(parameterizedType.getOwnerType());
    }

    @Override
    public final void visitTypeVariable(TypeVariable t) {
        visit(t.getBounds());
    }

    @Override
    public final void visitWildcardType(WildcardType t) {
        visit(t.getUpperBounds());
    }
}
