/*
 * Keeps a caller-owned AtomicBoolean set to whether the IME is among the insets the window's
 * controller can currently control, overwriting it on every callback so it holds the latest state.
 */
package Gallery;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean atomicBoolean) {
        this.imeVisible = atomicBoolean;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int n) {
        // 8 is the IME insets type mask
        this.imeVisible.set((n & 8) != 0);
    }
}
