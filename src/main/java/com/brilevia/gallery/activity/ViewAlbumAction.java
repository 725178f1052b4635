/*
 * Runs one step of the album screen in ClubViewAlbumActivity, chosen by the action code, and
 * chains steps by posting new instances with other codes. Codes 0 and 1 read the interstitial ad
 * setting and hand AlbumAdsRunnable a follow-up (5 or 6) with mode 0 or 1. Code 5 then posts 9 and
 * code 6 posts 8, and both end in back navigation. Code 2 starts a thread for 3, which stores the
 * banner setting and posts 7 to show it on the UI thread. Code 4 refreshes the adapters, album
 * position and toolbar after images are deleted.
 */
package com.brilevia.gallery.activity;

import Gallery.AlbumAdsRunnable;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brilevia.gallery.R;
import com.brilevia.gallery.adapter.ClubAlbumViewAdapter;
import com.brilevia.gallery.adapter.ClubPhotosAdapter;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.fragment.ClubPhotoFragment;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;
import java.util.Objects;

public final class ViewAlbumAction implements Runnable {

    public final ClubViewAlbumActivity activity;
    /**
     * Codes 0 to 8 have their own branch; 9 and any other value take the default back-navigation
     * branch.
     */
    public final int action;

    public ViewAlbumAction(ClubViewAlbumActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                ClubAlbumViewAdapter adapter = ClubViewAlbumActivity.gridAdapter;
                activity.getClass();
                Ads ads = AdsConstant.getAdForName("Common_Interstitial");
                Log.e("onKeyDown ClubViewAlbumActivity 1111", "onKeyDown : " + ads.adUnitIdNetwork + " " + ads.adUnitId);
                ViewAlbumAction ClubAlbumViewAction2 = new ViewAlbumAction(activity,5);
                // The follow-up action is not run here; AlbumAdsRunnable receives it with mode 0
                // and is itself posted to the UI thread.
                activity.runOnUiThread(new AlbumAdsRunnable(activity, ClubAlbumViewAction2,0));
                break;
            }
            case 1: {
                ClubAlbumViewAdapter adapter = ClubViewAlbumActivity.gridAdapter;
                activity.getClass();
                Ads ads = AdsConstant.getAdForName("Common_Interstitial");
                Log.e("onOptionsItemSelected ClubViewAlbumActivity 1111", "onOptionsItemSelected : " + ads.adUnitIdNetwork + " " + ads.adUnitId);
                ViewAlbumAction ClubAlbumViewAction4 = new ViewAlbumAction(activity,6);
                activity.runOnUiThread(new AlbumAdsRunnable(activity, ClubAlbumViewAction4,1));
                break;
            }
            case 2: {
                ClubAlbumViewAdapter adapter = ClubViewAlbumActivity.gridAdapter;
                activity.getClass();
                // A new thread runs code 3 so the ad setting is read away from the UI thread; code
                // 3 then returns to the UI thread to display it.
                new Thread(new ViewAlbumAction(activity,3)).start();
                break;
            }
            case 3: {
                ClubAlbumViewAdapter adapter = ClubViewAlbumActivity.gridAdapter;
                activity.ads = AdsConstant.getAdForName("Banner_Home");
                Log.e("getadsvaluee", "onCreate: " + activity.ads.adUnitIdNetwork + "         " + activity.ads.adUnitId);
                activity.runOnUiThread(new ViewAlbumAction(activity,7));
                break;
            }
            case 4:{
                // Notify RecyclerView that data has changed
                if (activity.photosAdapter != null) {
                    activity.photosAdapter.notifyDataSetChanged();
                }

                // Notify the grid adapter that data has changed if it's not null
                if (ClubViewAlbumActivity.gridAdapter != null) {
                    ClubViewAlbumActivity.gridAdapter.updateDataList(activity.currentImages);
                }

                if (ClubViewAlbumActivity.listAdapter != null) {
                    ClubViewAlbumActivity.listAdapter.updateDataList(activity.currentImages);
                }

                if (ClubViewAlbumActivity.staggeredAdapter != null) {
                    ClubViewAlbumActivity.staggeredAdapter.updateDataList(activity.currentImages);
                }
                // Check if the current album has no more images
                if (activity.currentImages.isEmpty()) {
                    // Go to the next album if available
                    if (activity.albumPosition < ClubUtil.folders.size() - 1) {
                        activity.albumPosition++;
                        // Update album data
                        activity.loadAlbumList();
                        // Load the images for the new album
                        activity.loadMainData();
                    } else {
                        Toast.makeText(activity, "No more albums.", Toast.LENGTH_SHORT).show();
                    }
                }

                if (activity.albumPosition >= 0 && activity.albumPosition < ClubUtil.folders.size()) {
                    ArrayList paths = ClubUtil.folders.get(activity.albumPosition).getAll_imgpath();
                    paths.size();
                }

                // Only update the adapter if it has already been initialized
                if (activity.photosAdapter != null) {
                    // photosAdapter receives a copy of ClubUtil.folders, so later changes to
                    // folders appear only after another refresh like this one.
                    activity.photosAdapter.albums = new ArrayList<>(ClubUtil.folders);
                    activity.photosAdapter.notifyDataSetChanged();
                }


                // Reset UI elements
                activity.refreshIcon.setVisibility(View.VISIBLE);
                activity.shareIcon.setVisibility(View.GONE);
                activity.deleteIcon.setVisibility(View.GONE);
                activity.optionMenuIcon.setVisibility(View.VISIBLE);

                // Restores the non-selection toolbar; requireNonNull makes a missing action bar
                // fail here, and the title comes from the AlbumName intent extra.
                Objects.requireNonNull(activity.getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_view);
                activity.titleText.setText(activity.getIntent().getStringExtra("AlbumName"));

                // Clear selected positions
                activity.selectedPositions.clear();

                // Log for debugging purposes
                Log.e("TAG@@@", "Album list updated after deletion, size: " + activity.currentImages.size() + " : " + ClubUtil.folders.size());

                break;
            }
            case 5: {
                ClubAlbumViewAdapter adapter = ClubViewAlbumActivity.gridAdapter;
                // Only reposts to the UI thread; the resulting code 9 has no case, so it takes the
                // default back navigation.
                activity.runOnUiThread(new ViewAlbumAction(activity,9));
                break;
            }
            case 6: {
                ClubAlbumViewAdapter adapter = ClubViewAlbumActivity.gridAdapter;
                activity.runOnUiThread(new ViewAlbumAction(activity,8));
                break;
            }
            case 7:
                // Reached on the UI thread after code 3 has stored activity.ads.
                AdsConstant.showBannerAd(activity, activity.ads, activity.adView);
                break;
            case 8: {
                ClubAlbumViewAdapter adapter = ClubViewAlbumActivity.gridAdapter;
                // Code 8 and the default both call the back dispatcher, so the two interstitial
                // paths end the same way.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                ClubAlbumViewAdapter adapter = ClubViewAlbumActivity.gridAdapter;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }

    }


}
