/*
 * Final AnimatedPathBase subclass whose second constructor passes an existing instance to the
 * parent constructor.
 */
package Gallery;

public final class CopyWrapper extends AnimatedPathBase {
    public CopyWrapper() {
    }

    public CopyWrapper(AnimatedPathBase animatedPathBase) {
        super(animatedPathBase);
    }
}
