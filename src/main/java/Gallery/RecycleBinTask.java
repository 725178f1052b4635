package Gallery;

import android.util.Log;

import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.fragment.ClubRecycleBinFragment;

/**
 * Background steps of the recycle bin screen. Kinds 2 and 3 leave it through the common
 * interstitial, to the albums (opened from there) or to More; kind 4 looks up the banner when the
 * screen opens.
 */
public final class RecycleBinTask implements Runnable {
    public final ClubRecycleBinFragment fragment;
    public final int kind;

    public RecycleBinTask(ClubRecycleBinFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                Ads ads = AdsConstant.getAdForName("Common_Interstitial");
                Log.e("onOptionsItemSelected ClubRecycleBinFragment", "onOptionsItemSelected : " + ads.adUnitIdNetwork + " " + ads.adUnitId);
                AdsConstant.loadInterstitialAd(fragment.requireActivity(), ads, new RecycleBinAdCallback(fragment));
                return;
            }
            case 3: {
                Ads ads = AdsConstant.getAdForName("Common_Interstitial");
                Log.e("onOptionsItemSelected ClubRecycleBinFragment", "onOptionsItemSelected : " + ads.adUnitIdNetwork + " " + ads.adUnitId);
                AdsConstant.loadInterstitialAd(fragment.requireActivity(), ads, new RecycleBinAdCallback2(fragment));
                return;
            }
            default: {
                Ads ads = AdsConstant.getAdForName("Banner_Home");
                Log.e("getadsvaluee", "onCreate: " + ads.adUnitIdNetwork + "         " + ads.adUnitId);
            }
        }
    }
}
