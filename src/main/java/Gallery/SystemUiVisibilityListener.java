package Gallery;

import android.view.View;

/**
 * Keeps a full-screen viewer immersive: when the system bars come back (the fullscreen flag is
 * cleared), the decor view is laid out stable again. kind 0 is the external image viewer, 1 the
 * recycle-bin preview.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;
    public final int kind;

    public SystemUiVisibilityListener(View decorView, int kind) {
        this.decorView = decorView;
        this.kind = kind;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
