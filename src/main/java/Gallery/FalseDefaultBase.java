/*
 * Abstract ToggleBase built with 0 whose final isEnabled always returns false.
 */
package Gallery;

public abstract class FalseDefaultBase extends ToggleBase {
    public FalseDefaultBase() {
        super(0);
    }

    public final boolean isEnabled() {
        return false;
    }
}
