/*
 * TypeCollector subclass carrying a single int index fixed at construction.
 */
package Gallery;

public final class IndexedKey extends TypeCollector {
    public final int index;

    public IndexedKey(int index) {
        this.index = index;
    }
}
