/*
 * Finishes a fragment operation's animator: when the animation ends it releases the view from the
 * container's transition, optionally applies the operation's final state to it, then calls a() on
 * the stored callback and logs.
 */
package Gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final boolean hideView;
    public final View view;
    public final androidx.fragment.app.c callback;
    public final ViewGroup container;
    public final FragmentOperation operation;

    public FragmentTransitionListener(ViewGroup viewGroup, View view, boolean z, FragmentOperation operation, androidx.fragment.app.c callback) {
        this.container = viewGroup;
        this.view = view;
        this.hideView = z;
        this.operation = operation;
        this.callback = callback;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // endViewTransition lets the container complete any removal of the view that was deferred
        // while it animated.
        this.container.endViewTransition(this.view);
        if (this.hideView) {
            ViewStateApplier.applyState(this.operation.finalState, this.view);
        }
        this.callback.a();
        // Priority 2 is Log.VERBOSE, so the message is built only when verbose logging is enabled
        // for that tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            StringBuilder sb = new StringBuilder("Animator from operation ");
            sb.append(this.operation);
            sb.append(" has ended.");
            Log.v("FragmentManager", sb.toString());
        }
    }
}
