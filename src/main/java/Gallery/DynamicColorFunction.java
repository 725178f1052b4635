/*
 * Adapts one of the static MaterialDynamicColors methods to java.util.function.Function. The
 * variant fixed at construction picks which method apply calls on the DynamicScheme it is given,
 * and that method's result is returned unchanged. Cases 0 to 28 each name a distinct method, and
 * every other value, negative ones included, goes to the default. Instances hold no other state,
 * so one object can be shared and applied to any number of schemes.
 */
package Gallery;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    /**
     * Selector fixed per instance; the numbering is positional, so renumbering the cases changes
     * the result every existing caller gets.
     */
    public final int variant;

    public DynamicColorFunction(int variant) {
        this.variant = variant;
    }

    @Override  // java.util.function.Function
    public final Object apply(Object obj) {
        // Every branch casts the argument to DynamicScheme, so any other type throws
        // ClassCastException here rather than at construction. Example: variant 5 calls R and
        // variant 28 calls F0.
        switch (this.variant) {
            case 0:
                return MaterialDynamicColors.F((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.T0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.w1((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.X((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.C1((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.R((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.t0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.v0((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.L((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.Y1((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.P((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.d((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.S0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.X0((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.p0((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.h0((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.W1((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.P1((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.h1((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.b2((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.N((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.l((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.n((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.n0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.s((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.e((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.G((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.e0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.F0((DynamicScheme) obj);
            // Reached for any variant above 28 or below 0, for example -1 or 100, which all call
            // i.
            default:
                return MaterialDynamicColors.i((DynamicScheme) obj);
        }
    }
}
