/*
 * Function from a DynamicScheme to whatever the chosen MaterialDynamicColors lookup returns. The
 * lookup is picked by the index given at construction. Each apply call casts its argument to
 * DynamicScheme, so any other type throws ClassCastException.
 */
package Gallery;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorFunction implements Function {
    public final int index;
    /**
     * The same instance is the first argument to every static call and the receiver of
     * highestSurface, so one object serves all indices.
     */
    public final MaterialDynamicColors colors;

    public SchemeColorFunction(MaterialDynamicColors materialDynamicColors, int i) {
        this.index = i;
        this.colors = materialDynamicColors;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Indices 1, 4, 8, 11, 14, 18, 23, 25 and 27, plus any index below 0 or above 28, call
        // highestSurface. Each of the other twenty indices from 0 to 28 calls its own static
        // MaterialDynamicColors method. For example, index 5 with scheme s returns
        // MaterialDynamicColors.Z0(colors, s), and index 28 returns
        // MaterialDynamicColors.f(colors, s).
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.h(this.colors, dynamicScheme);
            case 1:
                return this.colors.highestSurface(dynamicScheme);
            case 2:
                return MaterialDynamicColors.S(this.colors, dynamicScheme);
            case 3:
                return MaterialDynamicColors.o(this.colors, dynamicScheme);
            case 4:
                return this.colors.highestSurface(dynamicScheme);
            case 5:
                return MaterialDynamicColors.Z0(this.colors, dynamicScheme);
            case 6:
                return MaterialDynamicColors.E1(this.colors, dynamicScheme);
            case 7:
                return MaterialDynamicColors.Q(this.colors, dynamicScheme);
            case 8:
                return this.colors.highestSurface(dynamicScheme);
            case 9:
                return MaterialDynamicColors.u(this.colors, dynamicScheme);
            case 10:
                return MaterialDynamicColors.S1(this.colors, dynamicScheme);
            case 11:
                return this.colors.highestSurface(dynamicScheme);
            case 12:
                return MaterialDynamicColors.f0(this.colors, dynamicScheme);
            case 13:
                return MaterialDynamicColors.x(this.colors, dynamicScheme);
            case 14:
                return this.colors.highestSurface(dynamicScheme);
            case 15:
                return MaterialDynamicColors.e1(this.colors, dynamicScheme);
            case 16:
                return MaterialDynamicColors.J(this.colors, dynamicScheme);
            case 17:
                return MaterialDynamicColors.q1(this.colors, dynamicScheme);
            case 18:
                return this.colors.highestSurface(dynamicScheme);
            case 19:
                return MaterialDynamicColors.v1(this.colors, dynamicScheme);
            case 20:
                return MaterialDynamicColors.J1(this.colors, dynamicScheme);
            case 21:
                return MaterialDynamicColors.A0(this.colors, dynamicScheme);
            case 22:
                return MaterialDynamicColors.f1(this.colors, dynamicScheme);
            case 23:
                return this.colors.highestSurface(dynamicScheme);
            case 24:
                return MaterialDynamicColors.s0(this.colors, dynamicScheme);
            case 25:
                return this.colors.highestSurface(dynamicScheme);
            case 26:
                return MaterialDynamicColors.a(this.colors, dynamicScheme);
            case 27:
                return this.colors.highestSurface(dynamicScheme);
            case 28:
                return MaterialDynamicColors.f(this.colors, dynamicScheme);
            // Reached by 29 or any other out-of-range index, which quietly gives the
            // highestSurface result instead of an error.
            default:
                return this.colors.highestSurface(dynamicScheme);
        }
    }
}
