/*
 * Interstitial-ad callback for ClubFavouriteFragment that logs and then calls
 * ClubFavouriteFragment.showMoreTab with the stored fragment on both outcomes. A failed display
 * and a dismissed ad lead to the same screen.
 */
package Gallery;

import android.util.Log;

import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.fragment.ClubFavouriteFragment;
import com.google.android.gms.ads.AdError;

public final class FavouriteAdCallback implements AdsConstant.InterstitialAdCallback {
    public final ClubFavouriteFragment fragment;

    public FavouriteAdCallback(ClubFavouriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailed(AdError error) {
        // The failure log includes the AdError message; the dismissal log has fixed text.
        Log.e("TAG@@@", "ClubFavouriteFragment Ad failed to display: " + error.getMessage());
        ClubFavouriteFragment.showMoreTab(fragment);
    }

    @Override
    public void onAdDismissed() {
        Log.e("TAG@@@", "ClubFavouriteFragment Ad dismissed, navigating back.");
        ClubFavouriteFragment.showMoreTab(fragment);
    }
}
