/*
 * Shows an overflow menu as a popup on behalf of the owner c. The constructor sets the overflow
 * menu style attribute, sets g and copies the owner's z callback into i. It also attaches that
 * callback to the presenter j when one already exists. The c() override closes the owner's menu d
 * and clears owner.v before the superclass runs.
 */
package Gallery;

import android.content.Context;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuPresenter;

public final class OverflowPopup extends MenuPopupHelper {
    public final androidx.appcompat.widget.c presenter;

    public OverflowPopup(androidx.appcompat.widget.c owner, Context context, MenuBuilder menuBuilder, androidx.appcompat.widget.a_2 anchor) {
        super(R.attr.actionOverflowMenuStyle, 0, context, anchor, menuBuilder, true);
        this.presenter = owner;
        this.g = 8388613;
        // owner.z must be an OverflowMenuCallback, or this cast throws while the popup is being
        // built.
        OverflowMenuCallback overflowMenuCallback = (OverflowMenuCallback) (this.i = owner.z);
        MenuPresenter menuPresenter = this.j;
        if (menuPresenter != null) {
            menuPresenter.setCallback(overflowMenuCallback);
        }
    }

    @Override
    public final void c() {
        androidx.appcompat.widget.c owner = this.presenter;
        MenuBuilder menuBuilder = owner.d;
        if (menuBuilder != null) {
            menuBuilder.close();
        }
        owner.v = null;
        super.c();
    }
}
