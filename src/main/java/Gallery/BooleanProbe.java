/*
 * Abstract base whose isEnabled and accepts answer false unless overridden.
 */
package Gallery;

public abstract class BooleanProbe {
    public boolean isEnabled() {
        return false;
    }

    public boolean accepts(int[] iArr) {
        return false;
    }
}
