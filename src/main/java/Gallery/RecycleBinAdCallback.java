/*
 * Interstitial-ad callback for the recycle bin fragment. Whether the ad fails to show or is
 * dismissed, it makes the host ClubHomeGallery's navigation view visible, checks its
 * navigation_more item and shows the VIEW_ALBUMS fragment.
 */
package Gallery;

import android.util.Log;
import android.view.View;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.fragment.ClubRecycleBinFragment;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.google.android.gms.ads.AdError;

public final class RecycleBinAdCallback implements AdsConstant.InterstitialAdCallback {
   public final ClubRecycleBinFragment fragment;

   public RecycleBinAdCallback(ClubRecycleBinFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAdFailed(AdError error) {
      // requireActivity throws IllegalStateException if the fragment is no longer attached, and
      // the cast requires the host to be a ClubHomeGallery. Both apply to each of the three calls
      // below.
      Log.e("TAG@@@", "ClubFavouriteFragment Ad failed to display: " + error.getMessage());
      ((ClubHomeGallery)fragment.requireActivity()).navView.setVisibility(View.VISIBLE);
      ((ClubHomeGallery)fragment.requireActivity()).navView.getMenu().findItem(R.id.navigation_more).setChecked(true);
      ((ClubHomeGallery)fragment.requireActivity()).showFragment(ClubFragmentPosition.VIEW_ALBUMS, null);
   }

   @Override
   public final void onAdDismissed() {
      // These are the same steps as the failure path, so the user reaches the albums view
      // whichever callback runs.
      Log.e("TAG@@@", "ClubFavouriteFragment Ad dismissed, navigating back.");
      ((ClubHomeGallery)fragment.requireActivity()).navView.setVisibility(View.VISIBLE);
      ((ClubHomeGallery)fragment.requireActivity()).navView.getMenu().findItem(R.id.navigation_more).setChecked(true);
      ((ClubHomeGallery)fragment.requireActivity()).showFragment(ClubFragmentPosition.VIEW_ALBUMS, null);
   }
}
