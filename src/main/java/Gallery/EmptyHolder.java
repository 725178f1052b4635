/*
 * Final class with no fields or methods; instances carry no state.
 */
package Gallery;

public final class EmptyHolder {
}
