/*
 * Carries out one preview-screen step for ClubPreviewImages, chosen by the action code given at
 * construction, and chains further steps by building new instances with other codes. For the
 * banner, code 1 starts a thread for code 4, which reads the ad setting away from the UI thread
 * and stores it in activity.ads. Code 4 then posts the default code to the UI thread to show it,
 * so within this chain the ad is stored before it is shown. Code 0 wraps code 3 in a TaskRunnable,
 * and code 3 posts code 5, which performs the back navigation. Code 2 builds the recycle-bin
 * delete confirmation for the page the pager is showing.
 */
package com.brilevia.gallery.activity;

import Gallery.DialogActionListener;
import Gallery.DialogDismissListener;
import Gallery.TaskRunnable;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class ClubPreviewImagesAction implements Runnable {
    public final ClubPreviewImages activity;
    /**
     * Codes 0 to 5 have their own branch in run(); any other value, such as the 6 posted by code
     * 4, falls to the default banner branch.
     */
    public final int action;
    public ClubPreviewImagesAction(ClubPreviewImages activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {

                int num = ClubPreviewImages.defaultIndex;
                Ads ads ;
                ads = AdsConstant.getAdForName("Common_Interstitial");
                // The returned Ads is dereferenced at once, so getAdForName must return a non-null
                // value for this branch to reach the post below.
                Log.e("onKeyDown ClubViewAlbumActivity 1111", "onKeyDown : " + ads.adUnitIdNetwork + " " + ads.adUnitId);
                ClubPreviewImagesAction ClubPreviewImagesAction2 = new ClubPreviewImagesAction(activity,3);
                activity.runOnUiThread(new TaskRunnable(22,activity,ClubPreviewImagesAction2));
                break;
            }
            case 1: {
                int num = ClubPreviewImages.defaultIndex;
                new Thread(new ClubPreviewImagesAction(activity,4)).start();
                break;
            }
            case 2: {
                int num = ClubPreviewImages.defaultIndex;
                try {
                    // The folder and its .nomedia marker are created before the dialog, so the Yes
                    // handler gets a folder path that exists, and Android's media scanner skips
                    // the binned images. An IOException while creating the marker skips the dialog
                    // entirely and is only logged.
                    File file = new File(activity.getExternalFilesDir(null), ".recycle_bin");
                    if (!file.exists()) {
                        file.mkdir();
                    }

                    File nomediafile = new File(file, ".nomedia");
                    if (!nomediafile.exists()) {
                        nomediafile.createNewFile();
                    }

                    String recycle_bin_path = file.getAbsolutePath();
                    activity.deletedPaths = new ArrayList<>();
                    // The pager index is looked up in the list that matches the isFrom extra: wp
                    // and Favourite read pathList, home reads homeImages, duplicate reads
                    // ClubUtil.duplicateImages, and anything else, including a missing extra that
                    // Objects.equals tolerates, reads imagePaths.
                    if (Objects.equals(activity.getIntent().getStringExtra("isFrom"), "wp")) {
                        activity.currentPath = ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path;
                    } else if (Objects.equals(activity.getIntent().getStringExtra("isFrom"), "Favourite")) {
                        activity.currentPath = ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path;
                        Log.d("TAG@@@", "Favourite onDelete: " + activity.currentPath);

                    } else if (Objects.equals(activity.getIntent().getStringExtra("isFrom"), "home")) {
                        activity.currentPath = ((ClubAllImage) activity.homeImages.get(activity.viewPager.getCurrentItem())).name;

                    } else if (Objects.equals(activity.getIntent().getStringExtra("isFrom"), "duplicate")) {
                        activity.currentPath = ClubUtil.duplicateImages.get(activity.viewPager.getCurrentItem()).name;

                    } else {
                        activity.currentPath = ((ClubPath) activity.imagePaths.get(activity.viewPager.getCurrentItem())).path;
                        Log.d("TAG@@@", "onDelete: " + activity.currentPath);

                    }

                    // deletedPaths was just replaced, so it holds exactly this one path and the
                    // title below is formatted with a count of 1.
                    activity.deletedPaths.add(activity.currentPath);

                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_club_recylebin_confirm);
                    Objects.requireNonNull(dialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    AppCompatTextView dialog_title_text = dialog.findViewById(R.id.dialog_title);
                    String dialog_title_string = String.format(activity.getResources().getString(R.string.delete_title), activity.deletedPaths.size());
                    dialog_title_text.setText(dialog_title_string);
                    dialog.findViewById(R.id.action_no).setOnClickListener(new DialogDismissListener(dialog,5));
                    // The Yes handler receives the recycle-bin folder path built above together
                    // with this dialog.
                    dialog.findViewById(R.id.action_yes).setOnClickListener(new DialogActionListener(activity,recycle_bin_path,dialog,1));
                    dialog.show();
                } catch (IOException e) {
                    Log.d("TAG@@@", "IOException onDelete: " + e.getMessage());
                }
                break;
            }
            case 3:
                activity.runOnUiThread(new ClubPreviewImagesAction(activity,5));
                break;
            case 4:
                activity.ads = AdsConstant.getAdForName("Banner_Home");
                Log.e("getadsvaluee", "onCreate: " + activity.ads.adUnitIdNetwork + "         " + activity.ads.adUnitId);
                activity.runOnUiThread(new ClubPreviewImagesAction(activity,6));
                break;
            case 5:
                // Runs on the UI thread because code 3 posts it there, and the fade pair replaces
                // the default exit animation.
                activity.getOnBackPressedDispatcher().onBackPressed();
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            default:
                // Reached with code 6 on the UI thread, after code 4 has stored activity.ads.
                AdsConstant.showBannerAd(activity,activity.ads, activity.adView);
                break;
        }
    }
}
