package Gallery;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLocator implements PrivilegedExceptionAction {

    /**
     * Returns an object which is an instance of sun.misc.Unsafe.
     * Throws a suitable exception if that type cannot be accessed.
     */
    public static Unsafe getUnsafe() throws IllegalAccessException {
            // The first static field holding an Unsafe is taken, whatever its name.
            for (Field f : Unsafe.class.getDeclaredFields()) {
                f.setAccessible(true);
                Object x = f.get(null);
                if (Unsafe.class.isInstance(x))
                    return Unsafe.class.cast(x);
            }

        // No suitable field was found
        throw new NoSuchFieldError("the Unsafe");
    }

    /**
     * This lets callers run the lookup through AccessController.doPrivileged.
     */
    @Override
    public Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
