/*
 * Builds WindowInsetsCompat objects on top of the platform WindowInsets.Builder, which
 * ViewCompatImpl creates either empty or seeded from existing insets. Each setter takes an
 * androidx Insets, passes the result of its d() to the matching ViewCompatImpl setter, and writes
 * into the shared builder. b() calls a() first, then builds the platform insets and wraps them in
 * a new compat object.
 */
package Gallery;

import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsBuilderImpl extends androidx.core.view.j {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        this.builder = ViewCompatImpl.createBuilder();
    }

    public WindowInsetsBuilderImpl(@NonNull WindowInsetsCompat insets) {
        super(insets);
        WindowInsets insets2 = insets.f();
        // When f() returns null there is nothing to copy, so an empty builder is used, as in the
        // no-argument constructor.
        if (insets2 != null) {
            this.builder = ViewCompatImpl.createBuilderFrom(insets2);
        } else {
            this.builder = ViewCompatImpl.createBuilder();
        }
    }

    @Override
    @NonNull
    public WindowInsetsCompat b() {
        this.a();
        // Each call builds from the current builder state, so setters applied afterward affect
        // only later results.
        WindowInsetsCompat compat = WindowInsetsCompat.g(null, this.builder.build());
        compat.a.o(this.b);
        return compat;
    }

    @Override
    public void d(@NonNull Insets mandatorySystemGestureInsets) {
        ViewCompatImpl.setMandatorySystemGestureInsets(this.builder, mandatorySystemGestureInsets.d());
    }

    @Override
    public void e(@NonNull Insets systemGestureInsets) {
        ViewCompatImpl.setSystemGestureInsets(this.builder, systemGestureInsets.d());
    }

    @Override
    public void f(@NonNull Insets systemInsets) {
        ViewCompatImpl.setSystemWindowInsets(this.builder, systemInsets.d());
    }

    @Override
    public void g(@NonNull Insets tappableElementInsets) {
        ViewCompatImpl.setTappableElementInsets(this.builder, tappableElementInsets.d());
    }

    @Override
    public void h(@NonNull Insets insets) {
        ViewCompatImpl.setStableInsets(this.builder, insets.d());
    }
}
