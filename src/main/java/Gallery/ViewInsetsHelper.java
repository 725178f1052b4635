/*
 * Computes the system window insets a view leaves after it consumes its own share. rect goes in as
 * the full insets and comes back, changed in place, holding the remaining insets. rect2 is handed
 * to computeSystemWindowInsets. WindowInsets.Builder needs API level 29 or later.
 */
package Gallery;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class ViewInsetsHelper {
    @DoNotInline
    public static void computeInsets(@NonNull View view, @NonNull Rect rect, @NonNull Rect rect2) {
        WindowInsets build = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(rect)).build();
        WindowInsets computeSystemWindowInsets = view.computeSystemWindowInsets(build, rect2);
        Insets systemWindowInsets = computeSystemWindowInsets.getSystemWindowInsets();
        rect.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }
}
