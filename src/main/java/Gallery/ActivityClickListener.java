/*
 * Routes a debounced click on a viewer screen to one of two actions on the held activity, chosen
 * by an int fixed at construction.
 */
package Gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevia.gallery.activity.ClubImageDefaultViewerActivity;

public final class ActivityClickListener extends DebouncingOnClickListener {
    public final int which;
    public final ClubImageDefaultViewerActivity activity;

    public ActivityClickListener(ClubImageDefaultViewerActivity videoViewerActivity, int i) {
        this.which = i;
        this.activity = videoViewerActivity;
    }

    @Override
    public final void doClick(View view) {
        // Any nonzero which triggers sharing; only 0 goes back.
        if (this.which != 0) {
            this.activity.onShare();
        } else {
            this.activity.onBack();
        }
    }
}
