/*
 * Wraps the platform WindowInsets held in the inherited field c for the androidx insets compat
 * layer, caching the stable insets as an Insets value after the first request. The consuming
 * methods return fresh WindowInsetsCompat objects built from the platform's consumed copies and
 * leave this object's cache as it is.
 */
package Gallery;

import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsImpl extends androidx.core.view.k {
    public Insets cachedInsets;

    public WindowInsetsImpl(@NonNull WindowInsetsCompat windowInsetsCompat, @NonNull WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        // Null means not yet computed; h fills it on the first call.
        this.cachedInsets = null;
    }

    // Consumes the stable insets.
    @Override
    @NonNull
    public WindowInsetsCompat b() {
        return WindowInsetsCompat.g(null, this.c.consumeStableInsets());
    }

    // Consumes the system window insets.
    @Override
    @NonNull
    public WindowInsetsCompat c() {
        return WindowInsetsCompat.g(null, this.c.consumeSystemWindowInsets());
    }

    // Stable insets, computed once and cached.
    @Override
    @NonNull
    public final Insets h() {
        // A null stored through q also lands here, so passing null to q makes the next h rebuild
        // the value from the platform insets.
        if (this.cachedInsets == null) {
            WindowInsets windowInsets = this.c;
            this.cachedInsets = Insets.b(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.cachedInsets;
    }

    // Whether the platform insets are consumed.
    @Override
    public boolean m() {
        return this.c.isConsumed();
    }

    // Replaces the cached stable insets.
    @Override
    public void q(@Nullable Insets insets) {
        this.cachedInsets = insets;
    }
}
