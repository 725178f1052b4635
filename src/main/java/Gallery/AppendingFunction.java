/*
 * Adapts an Appendable to Commons IO's function interfaces, returning whatever append returns so
 * calls can chain.
 */
package Gallery;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class AppendingFunction implements IOFunction, IOTriFunction {
    @Override
    public final Object apply(final Object object) throws IOException {
        int mode = this.mode;
        Appendable appendable = this.appendable;
        // Mode 0 expects a Character and appends one char; any other mode expects a CharSequence.
        switch (mode) {
            case 0:
                return appendable.append(((Character)object).charValue());
            default:
                return appendable.append((CharSequence)object);
        }
    }

    @Override
    public final Object apply(final Object object, final Object object2, final Object object3) throws IOException {
        // Appends the characters of object from index object2 up to, but not including, object3;
        // for example, hello with 1 and 3 appends el.
        return this.appendable.append((CharSequence)object, ((Integer)object2).intValue(), ((Integer)object3).intValue());
    }
    public AppendingFunction(Appendable appendable, int mode) {
        this.mode = mode;
        this.appendable = appendable;
    }


    public final int mode;


    public final Appendable appendable;

}
