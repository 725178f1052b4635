package Gallery;

import android.os.Handler;

import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.methods.ClubFragmentPosition;

/**
 * The home's default route: once the activity is up, the Photos tab is shown.
 */
public final class HomeDelayedRunnable implements Runnable {
    public final ClubHomeGallery home;
    public final Handler handler;

    public HomeDelayedRunnable(ClubHomeGallery home, Handler handler) {
        this.home = home;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!home.isFinishing()) {
            home.showFragment(ClubFragmentPosition.VIEW_ALL, null);
        }
    }
}
