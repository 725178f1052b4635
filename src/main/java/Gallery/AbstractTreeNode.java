/*
 * Supplies a default body for each CacheEntry method listed here, and every one of those bodies
 * throws UnsupportedOperationException. A subclass overrides only the accessors and mutators it
 * actually backs. A call to any method it leaves alone still compiles, but fails at runtime when
 * that path runs, so a missing override shows up only then.
 */
package Gallery;

/**
 * Being abstract, it can't be instantiated itself; only its subclasses are created.
 */
public abstract class AbstractTreeNode implements CacheEntry {
    @Override
    public NodeValue getValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getHeight() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheEntry getLeft() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheEntry getRight() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setLeft(CacheEntry cacheEntry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheEntry getPredecessor() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPredecessor(CacheEntry cacheEntry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getKey() {
        throw new UnsupportedOperationException();
    }

    /**
     * Setters are given here for left, right, parent, predecessor, size, value and modification
     * count, but none for key, next or height.
     */
    @Override
    public CacheEntry getNext() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheEntry getParent() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setRight(CacheEntry cacheEntry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setParent(CacheEntry cacheEntry) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setSize(long size) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setValue(NodeValue nodeValue) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getModCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setModCount(long modCount) {
        throw new UnsupportedOperationException();
    }
}
