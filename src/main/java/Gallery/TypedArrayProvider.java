/*
 * Supplies a length, an indexOf lookup, a tag string and new arrays of a given size.
 */
package Gallery;

public interface TypedArrayProvider {
    int length();

    int indexOf(Object second);

    String getTag();

    Object newArray(int size);
}
