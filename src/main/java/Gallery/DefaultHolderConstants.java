/*
 * Holds one shared DefaultHolder created when the class loads.
 */
package Gallery;

public abstract class DefaultHolderConstants {
    public static final DefaultHolder DEFAULT_INSTANCE = new DefaultHolder();
}
