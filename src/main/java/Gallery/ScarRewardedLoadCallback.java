/*
 * RewardedAdLoadCallback shared by three SCAR adapter generations: mode 0 casts listenerObject to
 * the v2000 ScarRewardedAdListener, mode 1 to v2100, and any other mode to v2300. Each branch runs
 * the same steps on its listener type, so the mode must match the listener's real class or the
 * cast throws ClassCastException.
 */
package Gallery;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.v2000.scarads.ScarRewardedAdListener;

final public class ScarRewardedLoadCallback extends RewardedAdLoadCallback {
    public final Object listenerObject;
    public final int mode;

    public ScarRewardedLoadCallback(Object listenerObject, int mode) {
        this.mode = mode;
        this.listenerObject = listenerObject;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int mode = this.mode;
        Object listenerObject = this.listenerObject;
        switch (mode) {
            case 0:
                // On failure, after the superclass call, the listener's c receives the error code
                // and the full toString text of the LoadAdError.
                super.onAdFailedToLoad(loadAdError);
                ((ScarRewardedAdListener) listenerObject).c.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                ((com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener) listenerObject).c.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            default:
                super.onAdFailedToLoad(loadAdError);
                ((com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener) listenerObject).c.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;

        }
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        int mode = this.mode;
        Object listenerObject = this.listenerObject;
        switch (mode) {
            case 0:
                // The steps run in a fixed order: the superclass call, then c.onAdLoaded(), then
                // attaching the listener's f as the ad's full-screen callback, then storing the ad
                // in b.a, then notifying a only if it is non-null.
                super.onAdLoaded(ad);
                ScarRewardedAdListener listener = (ScarRewardedAdListener) listenerObject;
                listener.c.onAdLoaded();
                ad.setFullScreenContentCallback(listener.f);
                listener.b.a = ad;
                IScarLoadListener adLoadListener = listener.a;
                // a may be null, in which case the extra IScarLoadListener notice is skipped.
                if (adLoadListener != null) {
                    adLoadListener.onAdLoaded();
                }
                break;
            case 1:
                super.onAdLoaded(ad);
                com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener listener2 = (com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener) listenerObject;
                listener2.c.onAdLoaded();
                ad.setFullScreenContentCallback(listener2.f);
                listener2.b.a = ad;
                // This reuses the IScarLoadListener local declared in the first case; a switch
                // shares one scope, and this assignment gives it its value for this branch.
                adLoadListener = listener2.a;
                if (adLoadListener != null) {
                    adLoadListener.onAdLoaded();
                }
                break;
            default:
                super.onAdLoaded(ad);
                com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener listener3 = (com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAdListener) listenerObject;
                listener3.c.onAdLoaded();
                ad.setFullScreenContentCallback(listener3.f);
                listener3.b.a = ad;
                adLoadListener = listener3.a;
                if (adLoadListener != null) {
                    adLoadListener.onAdLoaded();
                }
                break;
        }
    }
}
