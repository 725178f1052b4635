/*
 * Context-available callback that forwards to one of two activity hooks, chosen by the type fixed
 * at construction. Type 0 passes the activity and the new context to ComponentActivity.h. Any
 * other type passes only the activity, cast to FragmentActivity, to FragmentActivity.k, and the
 * context is not used.
 */
package Gallery;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final int type;
    public final ComponentActivity activity;

    public ActivityContextListener(ComponentActivity componentActivity, int type) {
        this.type = type;
        this.activity = componentActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        int type = this.type;
        ComponentActivity componentActivity = this.activity;
        switch (type) {
            case 0:
                ComponentActivity.h(componentActivity, context);
                return;
            default:
                // The cast throws ClassCastException when a non-zero type is paired with an
                // activity that isn't a FragmentActivity.
                FragmentActivity.k((FragmentActivity) componentActivity);
                return;
        }
    }
}
