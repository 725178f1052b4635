/*
 * Loads an interstitial ad for the network named in ads.adUnitIdNetwork. Mode 0, set by the
 * three-argument constructor, only reposts a mode-1 copy of itself to the activity's UI thread.
 * Mode 1 loads a Google or Facebook interstitial unless AdsConstant already holds one. Any other
 * mode loads a Google interstitial whose callback is tagged 0. AdsConstant's static fields are
 * shared state: a non-null interstitialAd blocks a new Google load in mode 1, and
 * facebookInterstitialAd holds the Facebook ad being loaded.
 */
package Gallery;

import android.app.Activity;
import android.util.Log;

import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.facebook.ads.BuildConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdLoaderRunnable implements Runnable {
    public final Ads ads;
    public final Activity activity;
    public final String callbackTag;
    /**
     * 0 reposts to the UI thread, 1 loads with already-loaded checks, and any other value loads a
     * Google ad only.
     */
    public final int mode;

    public AdLoaderRunnable(Activity activity, Ads ads, String callbackTag) {
        this.mode = 0;
        this.activity = activity;
        this.ads = ads;
        this.callbackTag = callbackTag;
    }

    @Override
    public final void run() {

        Activity activity = this.activity;
        String callbackTag = this.callbackTag;
        Ads ads = this.ads;

        int mode = this.mode;
        switch(mode) {
            case 0:
                // A new runnable is posted instead of running mode 1 inline, so the load happens
                // on the UI thread whatever thread ran this one.
                activity.runOnUiThread(new AdLoaderRunnable(ads, activity, callbackTag, 1));
                return;

            case 1:
                String adNetwork = ads.adUnitIdNetwork;
                if (adNetwork == null) {
                    Log.e("TAG@@@", "No valid ad network found to load");
                    return;
                }
                // Each hash comparison is confirmed by equals, so only an exact name match sets
                // it: Facebook gives 0, Custom 1, Google 2, and anything else leaves -1.
                int hash = adNetwork.hashCode();

                int it = -1;
                if(hash != 561774310)
                {
                    if(hash != 2029746065)
                    {
                        if(hash == 2138589785 && adNetwork.equals("Google"))
                        {
                            it = 2;
                        }
                    }

                    else if(adNetwork.equals("Custom"))
                    {
                        it = 1;
                    }
                }

                else if(adNetwork.equals("Facebook"))
                {
                    it = 0;
                }

                String adUnitId = ads.adUnitId;
                // A name other than the three listed returns below without loading anything.
                if (it != 0) {
                    if (it != 1) {
                        if (it != 2) {
                            return;
                        }
                        // A non-null static Google ad counts as already loaded, so no second
                        // request is made.
                        if (AdsConstant.interstitialAd == null) {
                            AdRequest build = new AdRequest.Builder().build();

                            // The callback is tagged 1 here, while the other-mode branch makes the
                            // same call with tag 0.
                            InterstitialAd.load(activity, adUnitId, build, new InterstitialLoadCallback(callbackTag, 1));
                            return;
                        }
                        Log.e("TAG@@@@", "Google interstitial ad already loaded");
                        return;
                    }
                    Log.e("TAG@@@", "Custom ad loading not implemented");
                    return;
                }
                
                com.facebook.ads.InterstitialAd interstitialAd = AdsConstant.facebookInterstitialAd;

                // A Facebook ad object that exists but has not finished loading is replaced, not
                // reused.
                if (interstitialAd != null && interstitialAd.isAdLoaded())
                {
                    Log.e("TAG@@@", "Facebook interstitial ad already loaded");
                    return;
                }
                // Stored in the static field before loadAd, so a later mode-1 run sees this object
                // and skips a new load once it reports loaded.
                interstitialAd = new com.facebook.ads.InterstitialAd(activity, adUnitId);
                AdsConstant.facebookInterstitialAd = interstitialAd;

                com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig build2 = interstitialAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialAdListener()).build();
                interstitialAd.loadAd(build2);
                return;

            default:
                String adNetwork2 = ads.adUnitIdNetwork;
                if (adNetwork2 == null) {
                    return;
                }

                // In this mode only the Google branch acts; the Facebook, Custom and no-ads names
                // match but do nothing.
                switch(adNetwork2.hashCode())
                {
                    case 561774310:
                        if(adNetwork2.equals("Facebook"))
                        {
                        }
                        break;

                    case 678007923:
                        if(adNetwork2.equals("no ads found"))
                        {
                        }
                        break;

                    case 2029746065:
                        if(adNetwork2.equals("Custom"))
                        {
                        }
                        break;

                    case 2138589785:
                        if(adNetwork2.equals("Google"))
                        {
                            AdRequest request = (new AdRequest.Builder()).build();
                            InterstitialLoadCallback callback = new InterstitialLoadCallback(callbackTag, 0);
                            // When the imported BuildConfig.DEBUG flag is true, a fixed unit id is
                            // used instead of ads.adUnitId.
                            String mAdUnitId = (BuildConfig.DEBUG ? "ca-app-pub-3940256099942544/1033173712" : ads.adUnitId);

                            InterstitialAd.load(activity, mAdUnitId, request, callback);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Mode 0 uses this constructor to build its mode-1 copy; callers can pass any mode.
     */
    public AdLoaderRunnable(Ads ads, Activity activity, String callbackTag, int mode)
    {
        this.mode = mode;
        this.ads = ads;
        this.activity = activity;
        this.callbackTag = callbackTag;
    }
}
