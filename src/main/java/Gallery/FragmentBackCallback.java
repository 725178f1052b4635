/*
 * Back-press callback for a FragmentManager. On a back press it calls x(true) on the manager, then
 * calls either M() or c() on the manager's g field, chosen by h.a.
 */
package Gallery;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

public final class FragmentBackCallback extends OnBackPressedCallback {
    public final FragmentManager fragmentManager;

    public FragmentBackCallback(FragmentManager fragmentManager) {
        // super(false) starts the callback disabled, so it takes no back presses until something
        // enables it.
        super(false);
        this.fragmentManager = fragmentManager;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void a() {
        FragmentManager fragmentManager = this.fragmentManager;
        fragmentManager.x(true);
        if (fragmentManager.h.a) {
            fragmentManager.M();
        } else {
            fragmentManager.g.c();
        }
    }
}
