/*
 * Google Mobile Ads full-screen callback tied to an AppOpenManager; the priority given at
 * construction picks which branch each callback runs. Branches 1, 2 and the default each pair with
 * one of the manager's fields d, c and b. Each of these branches hands its field on when the ad
 * shows and clears it on show, dismissal or failure. Branch 0 works on all the fields at dismissal
 * and on none of them otherwise. The static v is set true on every show and false on every
 * dismissal and on every failure except in branch 0.
 */
package Gallery;

import android.app.Activity;
import android.util.Log;

import com.ads.control.admob.AppOpenManager;
import com.ads.control.event.AperoLogEventManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final int priority;
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager, int priority) {
        this.priority = priority;
        this.appOpenManager = appOpenManager;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        int i = this.priority;
        AppOpenManager appOpenManager = this.appOpenManager;
        switch (i) {
            // All four branches do the same thing: call the superclass, then pass i to the
            // imported log-event manager's b, but only when i is non-null.
            case 0:
                super.onAdClicked();
                Activity activity = appOpenManager.i;
                if (activity != null) {
                    AperoLogEventManager.b(activity, null);
                    return;
                }
                return;
            case 1:
                super.onAdClicked();
                Activity activity2 = appOpenManager.i;
                if (activity2 != null) {
                    AperoLogEventManager.b(activity2, null);
                    return;
                }
                return;
            case 2:
                super.onAdClicked();
                Activity activity3 = appOpenManager.i;
                if (activity3 != null) {
                    AperoLogEventManager.b(activity3, null);
                    return;
                }
                return;
            default:
                super.onAdClicked();
                Activity activity4 = appOpenManager.i;
                if (activity4 != null) {
                    AperoLogEventManager.b(activity4, null);
                    return;
                }
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        int i = this.priority;
        AppOpenManager appOpenManager = this.appOpenManager;
        switch (i) {
            case 0:
                // Branch 0 clears all four fields and calls d(true); the other branches clear only
                // their own field and call c().
                appOpenManager.b = null;
                appOpenManager.c = null;
                appOpenManager.d = null;
                appOpenManager.f = null;
                AppOpenManager.v = false;
                appOpenManager.d(true);
                return;
            case 1:
                appOpenManager.d = null;
                AppOpenManager.v = false;
                // c() runs after v has been reset, so it sees v as false.
                appOpenManager.c();
                return;
            case 2:
                appOpenManager.c = null;
                AppOpenManager.v = false;
                appOpenManager.c();
                return;
            default:
                appOpenManager.b = null;
                AppOpenManager.v = false;
                appOpenManager.c();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        int i = this.priority;
        AppOpenManager appOpenManager = this.appOpenManager;
        switch (i) {
            case 0:
                // In branch 0 a failed show changes nothing.
                appOpenManager.getClass();
                return;
            case 1:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                appOpenManager.getClass();
                Activity activity = appOpenManager.i;
                // The activity is checked for null and for being destroyed before t is touched.
                // Any throw from t.dismiss is printed and swallowed, so the field clear, the v
                // reset and d(false) below still run.
                if (activity != null && !activity.isDestroyed() && appOpenManager.t != null && appOpenManager.t.isShowing()) {
                    Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                    try {
                        appOpenManager.t.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                appOpenManager.d = null;
                AppOpenManager.v = false;
                appOpenManager.d(false);
                return;
            case 2:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                appOpenManager.getClass();
                Activity activity2 = appOpenManager.i;
                if (activity2 != null && !activity2.isDestroyed() && appOpenManager.t != null && appOpenManager.t.isShowing()) {
                    Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                    try {
                        appOpenManager.t.dismiss();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                appOpenManager.c = null;
                AppOpenManager.v = false;
                appOpenManager.d(false);
                return;
            default:
                Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                appOpenManager.getClass();
                Activity activity3 = appOpenManager.i;
                if (activity3 != null && !activity3.isDestroyed() && appOpenManager.t != null && appOpenManager.t.isShowing()) {
                    Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                    try {
                        appOpenManager.t.dismiss();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                appOpenManager.b = null;
                AppOpenManager.v = false;
                appOpenManager.d(false);
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        int i = this.priority;
        AppOpenManager appOpenManager = this.appOpenManager;
        switch (i) {
            // Here the labels are 1, 2, 3 and default, so priority 0 takes the default branch;
            // every branch just calls the superclass.
            case 1:
                super.onAdImpression();
                Activity activity = appOpenManager.i;
                return;
            case 2:
                super.onAdImpression();
                Activity activity2 = appOpenManager.i;
                return;
            case 3:
                super.onAdImpression();
                Activity activity3 = appOpenManager.i;
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        int i = this.priority;
        AppOpenManager appOpenManager = this.appOpenManager;
        switch (i) {
            case 0:
                appOpenManager.getClass();
                AppOpenManager.v = true;
                return;
            case 1:
                // The field is passed to b before it is nulled, so b gets its value rather than
                // null. The logs tag branch 1 "High Floor", branch 2 "Medium" and the default
                // "Normal".
                AppOpenManager.b(appOpenManager, appOpenManager.i, appOpenManager.d);
                AppOpenManager.v = true;
                appOpenManager.d = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: High Floor");
                return;
            case 2:
                AppOpenManager.b(appOpenManager, appOpenManager.i, appOpenManager.c);
                AppOpenManager.v = true;
                appOpenManager.c = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: Medium");
                return;
            default:
                AppOpenManager.b(appOpenManager, appOpenManager.i, appOpenManager.b);
                AppOpenManager.v = true;
                appOpenManager.b = null;
                Log.d("AppOpenManager", "onAdShowedFullScreenContent: Normal");
                return;
        }
    }
}
