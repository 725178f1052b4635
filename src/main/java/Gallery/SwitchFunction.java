/*
 * Function whose behaviour is fixed by the kind code given to its constructor. Kinds 0 to 2 pass a
 * DynamicScheme to three MaterialDynamicColors methods, and kind 3 passes a String to FileUtils.m.
 * Kind 4 returns its IOFileFilter argument unchanged, and anything else returns a ByteOrderMark's
 * length as an Integer.
 */
package Gallery;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.Objects;
import java.util.function.Function;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

public final class SwitchFunction implements Function {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.U1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.r((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.D1((DynamicScheme) obj);
            case 3:
                return FileUtils.m((String) obj);
            case 4:
                IOFileFilter iOFileFilter = (IOFileFilter) obj;
                // Throws NullPointerException for a null filter instead of returning null.
                Objects.requireNonNull(iOFileFilter);
                return iOFileFilter;
            // Any kind outside 0 to 4, such as 5 or -1, lands here and requires a ByteOrderMark
            // argument.
            default:
                return Integer.valueOf(((ByteOrderMark) obj).length());
        }
    }
}
