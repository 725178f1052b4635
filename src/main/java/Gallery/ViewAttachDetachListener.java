/*
 * Removes a popup's global layout listener once its anchor view leaves the window, then
 * unregisters itself. kind decides whether popup is cast to androidx.appcompat.view.menu.b (kind
 * 0) or menu.e (any other kind); both branches do the same work on that class's own fields.
 */
package Gallery;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewAttachDetachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final MenuPopupBase popup;

    public ViewAttachDetachListener(MenuPopupBase popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        MenuPopupBase popup = this.popup;
        switch (this.kind) {
            case 0: {
                androidx.appcompat.view.menu.b menuPopup = (androidx.appcompat.view.menu.b) popup;
                ViewTreeObserver viewTreeObserver = menuPopup.A;
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws on use, so it is replaced
                    // with the view's current one before the listener l is removed.
                    if (!viewTreeObserver.isAlive()) {
                        menuPopup.A = view.getViewTreeObserver();
                    }
                    menuPopup.A.removeGlobalOnLayoutListener(menuPopup.l);
                }
                // Removing itself keeps this listener from running again on a later detach of the
                // same view.
                view.removeOnAttachStateChangeListener(this);
                return;
            }
            default: {
                androidx.appcompat.view.menu.e menuPopup = (androidx.appcompat.view.menu.e) popup;
                ViewTreeObserver viewTreeObserver = menuPopup.r;
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        menuPopup.r = view.getViewTreeObserver();
                    }
                    menuPopup.r.removeGlobalOnLayoutListener(menuPopup.l);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            }
        }
    }
}
