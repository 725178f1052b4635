/*
 * Holds two separate mutable lists, a and b, each created empty.
 */
package Gallery;

import java.util.ArrayList;

public final class ArrayListPair<T> {
    public final ArrayList<T> a = new ArrayList<>();
    public final ArrayList<T> b = new ArrayList<>();
}
