/*
 * Runs the favourites screen's background and delayed steps, selected by kind. Kinds 0 and 1 load
 * the common interstitial. Kind 0 registers itself as the ad callback, so both a dismissed ad and
 * a failed one lead to the albums tab; kind 1 hands the ad to FavouriteAdCallback instead. Kind 8
 * closes the upload dialog, shows a toast and leaves selection mode. Any other kind reloads the
 * favourites on the UI thread.
 */
package Gallery;

import android.view.View;
import android.widget.Toast;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.fragment.ClubFavouriteFragment;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.google.android.gms.ads.AdError;

/**
 * Background and delayed steps of the favourites screen, chosen by kind: 0 and 1 leave the screen
 * through the common interstitial (0 back to the albums, 1 to the More tab), 2 and 3 reload the
 * list on the UI thread, 8 ends a Drive upload.
 */
public final class DelayedUploadTask implements Runnable, AdsConstant.InterstitialAdCallback {
    public final ClubFavouriteFragment fragment;
    public final int kind;

    public DelayedUploadTask(ClubFavouriteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdsConstant.loadInterstitialAd(fragment.requireActivity(), AdsConstant.getAdForName("Common_Interstitial"), this);
                return;
            case 1:
                AdsConstant.loadInterstitialAd(fragment.requireActivity(), AdsConstant.getAdForName("Common_Interstitial"), new FavouriteAdCallback(fragment));
                return;
            case 8:
                // The dialog may never have been created or may already be closed, hence both
                // checks before dismiss.
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                Toast.makeText(fragment.getActivity(), "upload complete", Toast.LENGTH_SHORT).show();
                fragment.exitSelectionMode();
                return;
            default:
                // Handles kinds 2 and 3 and any other unlisted kind; the reload goes through
                // runOnUiThread because this task can run off the main thread.
                fragment.requireActivity().runOnUiThread(fragment::loadFavourites);
        }
    }

    @Override
    public final void onAdDismissed() {
        showAlbums();
    }

    @Override
    public final void onAdFailed(AdError error) {
        // A failed load navigates the same way as a dismissed ad, so leaving the screen does not
        // depend on the ad.
        showAlbums();
    }

    /**
     * Shows the bottom navigation again, checks its albums item and shows the albums fragment. The
     * cast requires the fragment's host to be ClubHomeGallery.
     */
    public final void showAlbums() {
        ClubHomeGallery home = (ClubHomeGallery) fragment.requireActivity();
        home.navView.setVisibility(View.VISIBLE);
        home.navView.getMenu().findItem(R.id.navigation_albums).setChecked(true);
        home.showFragment(ClubFragmentPosition.VIEW_ALBUMS, null);
    }
}
