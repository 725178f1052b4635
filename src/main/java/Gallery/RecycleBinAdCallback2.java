/*
 * Interstitial ad callback for ClubRecycleBinFragment. Whether the ad is dismissed or fails to
 * show, it logs the outcome and calls navigateToMore on the fragment, so the screen moves on
 * either way.
 */
package Gallery;

import android.util.Log;

import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.fragment.ClubRecycleBinFragment;
import com.google.android.gms.ads.AdError;

public final class RecycleBinAdCallback2 implements AdsConstant.InterstitialAdCallback {
    public final ClubRecycleBinFragment fragment;

    public RecycleBinAdCallback2(ClubRecycleBinFragment clubRecycleBinFragment) {
        this.fragment = clubRecycleBinFragment;
    }

    @Override // com.brilevia.gallery.ads.AdsConstant.InterstitialAdCallback
    public final void onAdDismissed() {
        Log.e("TAG@@@", "ClubRecycleBinFragment Ad dismissed, navigating back.11111111");
        ClubRecycleBinFragment.navigateToMore(this.fragment);
    }

    @Override // com.brilevia.gallery.ads.AdsConstant.InterstitialAdCallback
    public final void onAdFailed(AdError adError) {
        // The failure log appends the AdError message, so the reason is kept.
        Log.e("TAG@@@", "ClubRecycleBinFragment Ad failed to display: 111111111" + adError.getMessage());
        ClubRecycleBinFragment.navigateToMore(this.fragment);
    }
}
