/*
 * A single layout listener shared by five kinds of popup-owning target; variant chooses how the
 * target is cast and handled on each global layout pass. Variants 0, 1 and 2 and the default
 * re-show the popup while its anchor is visible and dismiss it otherwise, so the popup follows
 * layout changes. Variant 3 adjusts the spinner once and then unregisters itself.
 */
package Gallery;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.view.ActionProvider;

import java.util.ArrayList;
import java.util.Iterator;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;

    public PopupLayoutListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.variant) {
            case 0:
                androidx.appcompat.view.menu.b bVar = (androidx.appcompat.view.menu.b) this.target;
                if (bVar.a()) {
                    ArrayList arrayList = bVar.k;
                    // Nothing is done when there are no entries or the first entry's popup has its
                    // A flag set. Otherwise a missing or hidden anchor view r dismisses the whole
                    // menu, and a visible one re-shows every entry's popup.
                    if (arrayList.size() <= 0 || ((PopupEntry) arrayList.get(0)).popup.A) {
                        return;
                    }
                    View view = bVar.r;
                    if (view == null || !view.isShown()) {
                        bVar.dismiss();
                        return;
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((PopupEntry) it.next()).popup.show();
                    }
                    return;
                }
                return;
            case 1:
                androidx.appcompat.view.menu.e eVar = (androidx.appcompat.view.menu.e) this.target;
                if (eVar.a()) {
                    ListPopupWindow listPopupWindow = eVar.k;
                    // The same rule applies here to a single ListPopupWindow: a set A flag skips
                    // the pass, a missing or hidden anchor p dismisses, and otherwise the window
                    // is shown again.
                    if (listPopupWindow.A) {
                        return;
                    }
                    View view2 = eVar.p;
                    if (view2 == null || !view2.isShown()) {
                        eVar.dismiss();
                        return;
                    } else {
                        listPopupWindow.show();
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                ActivityChooserView activityChooserView = (ActivityChooserView) this.target;
                if (activityChooserView.b()) {
                    // Here the chooser view itself is the anchor. After re-showing, the action
                    // provider's sub-UI visibility listener is told true, but only when both the
                    // provider and the listener exist.
                    if (!activityChooserView.isShown()) {
                        activityChooserView.getListPopupWindow().dismiss();
                        return;
                    }
                    activityChooserView.getListPopupWindow().show();
                    ActionProvider actionProvider = activityChooserView.b;
                    if (actionProvider != null) {
                        ActionProvider.SubUiVisibilityListener visibilityListener = actionProvider.b;
                        if (visibilityListener != null) {
                            visibilityListener.a(true);
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) this.target;
                if (!appCompatSpinner.getInternalPopup().a()) {
                    appCompatSpinner.h.j(appCompatSpinner.getTextDirection(), appCompatSpinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = appCompatSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Removing itself makes this variant act on the first layout pass only.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            default:
                PopupController popupController = (PopupController) this.target;
                View view3 = popupController.I;
                if (!view3.isAttachedToWindow() || !view3.getGlobalVisibleRect(popupController.G)) {
                    popupController.dismiss();
                    return;
                }
                popupController.updatePosition();
                popupController.show();
                return;
        }
    }

    /**
     * Selects the branch in onGlobalLayout: 0 to 3 as cast there, and any other value takes the
     * PopupController branch.
     */
    public final int variant;
}
