/*
 * Adapts a plain Function and an IOFunction into one IOFunction. apply passes both, together with
 * the input, to one of two static helpers on IOFunction, and the helper is chosen by mode.
 */
package Gallery;

import java.util.function.Function;

import org.apache.commons.io.function.IOFunction;

public final class DelegatingIoFunction implements IOFunction {
    public final int mode;
    public final Function map;
    public final IOFunction other;

    public DelegatingIoFunction(IOFunction other, Function map, int mode) {
        this.mode = mode;
        this.other = other;
        this.map = map;
    }

    @Override
    public final Object apply(Object input) {
        int mode = this.mode;
        Function function = this.map;
        IOFunction ioFunction = this.other;
        // Mode 0 uses w, and any other mode uses v.
        switch (mode) {
            case 0:
                return IOFunction.w(ioFunction, function, input);
            default:
                return IOFunction.v(ioFunction, function, input);
        }
    }
}
