/*
 * Gson allocator that creates objects by calling a static factory Method with the requested class
 * and a stored int tag, after rejecting types Gson marks as non-instantiable.
 */
package Gallery;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates instance using reflective reference to an implementation
 */
public final class ReflectiveUnsafeAllocator extends UnsafeAllocator {
  public final Method factoryMethod;
  public final int tag;

  public ReflectiveUnsafeAllocator(Method factoryMethod, int tag) {
    this.factoryMethod = factoryMethod;
    this.tag = tag;
  }

  @Override
  public final Object newInstance(Class rawType) throws IllegalAccessException, InvocationTargetException {
    // A non-null reason means the type cannot be instantiated, and it is reported through
    // AssertionError.
    String exclusionReason = ConstructorConstructor.checkInstantiable(rawType);
    if (exclusionReason != null) {
      throw new AssertionError(
          "UnsafeAllocator is used for non-instantiable type: " + exclusionReason);
    }
    // The tag is boxed to Integer, and invoking with a null receiver requires factoryMethod to be
    // static and to take a Class and an int.
    Object[] args = new Object[] {rawType, tag};
    return factoryMethod.invoke(null, args);
  }
}
