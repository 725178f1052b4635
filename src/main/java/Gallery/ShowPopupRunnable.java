/*
 * Shows the owner's popup on the next run of this Runnable. It calls showAtLocation on y with the
 * view x, and calls b() on any animator A still held from before. x then fades in from transparent
 * when fading applies, or else becomes fully opaque and visible at once.
 */
package Gallery;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ShowPopupRunnable implements Runnable {
    public final androidx.appcompat.app.b popup;

    public ShowPopupRunnable(androidx.appcompat.app.b owner) {
        this.popup = owner;
    }

    @Override
    public final void run() {
        androidx.appcompat.app.b owner = this.popup;
        owner.y.showAtLocation(owner.x, 55, 0, 0);
        ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = owner.A;
        if (viewPropertyAnimatorCompat != null) {
            viewPropertyAnimatorCompat.b();
        }
        View view;
        boolean z;
        // Fading happens only when flag C is set and view D exists and has been laid out at least
        // once.
        if (owner.C && (view = owner.D) != null && view.isLaidOut()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            owner.x.setAlpha(0.0f);
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat2 = ViewCompat.a(owner.x);
            viewPropertyAnimatorCompat2.a(1.0f);
            // The new animator is stored in A, so a later run can call b() on it before showing
            // again.
            owner.A = viewPropertyAnimatorCompat2;
            viewPropertyAnimatorCompat2.d(new ShowAnimatorListener(this, 0));
        } else {
            owner.x.setAlpha(1.0f);
            owner.x.setVisibility(0);
        }
    }
}
