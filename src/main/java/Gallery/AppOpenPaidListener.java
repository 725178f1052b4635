/*
 * Receives paid-event callbacks for an app-open ad and routes them to the owning AppOpenAdHolder's
 * callback, with kind choosing the branch.
 */
package Gallery;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenPaidListener implements OnPaidEventListener {
    public final int kind;
    public final AppOpenAdHolder owner;

    public AppOpenPaidListener(AppOpenAdHolder appOpenAdHolder, AppOpenAd appOpenAd, int i) {
        kind = i;
        owner = appOpenAdHolder;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        int i = kind;
        AppOpenAdHolder appOpenAdHolder = owner;
        switch (i) {
            case 0:
                // Calling getClass() checks the callback for null, so a missing callback throws
                // NullPointerException at this point.
                appOpenAdHolder.callback.getClass();
                throw null;
            default:
                appOpenAdHolder.callback.getClass();
                throw null;
        }
    }
}
