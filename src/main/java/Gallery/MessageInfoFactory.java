/*
 * Declares a support check for a class and a lookup of that class's MessageInfo.
 */
package Gallery;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> cls);

    MessageInfo messageInfoFor(Class<?> cls);
}
