/*
 * Wraps an IOFunction as a java.util.function.Function. apply hands the function and the input to
 * one static helper picked by mode: 0 goes to IOFunction.g, 1 to 4 go to the IOStream helpers r,
 * I0, x0 and j0 in that order, and any other value goes to IOStream.O. The helper's result is
 * returned as is.
 */
package Gallery;

import java.util.function.Function;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOStream;

public final class IOFunctionAdapter implements Function
{
    public final IOFunction function;
    public final int mode;

    public IOFunctionAdapter(IOFunction iOFunction, int mode) {
        this.mode = mode;
        this.function = iOFunction;
    }

    @Override
    public final Object apply(Object input) {
        Object result;
        int mode = this.mode;
        IOFunction function = this.function;
        switch (mode) {
            case 0:
                result = IOFunction.g(function, input);
                break;
            case 1:
                result = IOStream.r(function, input);
                break;
            case 2:
                result = IOStream.I0(function, input);
                break;
            case 3:
                result = IOStream.x0(function, input);
                break;
            case 4:
                result = IOStream.j0(function, input);
                break;
            default:
                result = IOStream.O(function, input);
                break;
        }
        return result;
    }
}
