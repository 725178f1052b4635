/*
 * Works on the Window held in field a. b reports whether bit 0x2000 (8192) is set in the decor
 * view's system UI visibility. d(true) clears window flag 67108864, adds flag Integer.MIN_VALUE
 * and passes 8192 to g, while d(false) passes 8192 to h.
 */
package Gallery;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public class StatusBarAppearanceController extends androidx.core.view.o
{
    public StatusBarAppearanceController(final Window window, final SoftwareKeyboardControllerCompat softwareKeyboardControllerCompat) {
        super(window, softwareKeyboardControllerCompat);
    }
    
    @Override
    public final boolean b() {
        return (this.a.getDecorView().getSystemUiVisibility() & 0x2000) != 0x0;
    }
    
    @Override
    public final void d(final boolean b) {
        if (b) {
            final Window a = this.a;
            a.clearFlags(67108864);
            a.addFlags(Integer.MIN_VALUE);
            this.g(8192);
            return;
        }
        this.h(8192);
    }
}
