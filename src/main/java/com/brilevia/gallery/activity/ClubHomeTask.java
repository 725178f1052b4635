package com.brilevia.gallery.activity;

import Gallery.ActionCallback;
import Gallery.HomeDelayedRunnable;

import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;

import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.async.ClubLoadingData;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One Runnable type for several home-screen actions, selected by the action code. Codes not listed
 * here, including 13, show the banner ad.
 */
public final class ClubHomeTask implements Runnable {
    public final int action;
    public final ClubHomeGallery home;

    public ClubHomeTask(ClubHomeGallery clubHomeGallery, int action) {
        this.action = action;
        this.home = clubHomeGallery;
    }

    @Override
    public final void run() {
        int action = this.action;
        ClubHomeGallery home = this.home;
        switch (action) {
            // Codes 1, 2, 3, 7, 8, 9 and 11 only hide the permission prompt.
            case 1:
                ClubHomeGallery clubHomeGallery = home;
                LinearLayout layout = ClubHomeGallery.permissionLayout;
                clubHomeGallery.getClass();
                clubHomeGallery.hidePermissionPrompt();
                return;
            case 2:
                ClubHomeGallery clubHomeGallery2 = home;
                LinearLayout layout2 = ClubHomeGallery.permissionLayout;
                clubHomeGallery2.getClass();
                clubHomeGallery2.hidePermissionPrompt();
                return;
            case 3:
                ClubHomeGallery clubHomeGallery3 = home;
                LinearLayout layout3 = ClubHomeGallery.permissionLayout;
                clubHomeGallery3.getClass();
                clubHomeGallery3.hidePermissionPrompt();
                return;
            case 4:
                ClubHomeGallery clubHomeGallery4 = home;
                LinearLayout layout4 = ClubHomeGallery.permissionLayout;
                clubHomeGallery4.getClass();
                // A Handler built without arguments binds to the calling thread's Looper, so code
                // 4 must run on a thread that has one. The runnable fires after 500 ms.
                Handler handler = new Handler();
                handler.postDelayed(new HomeDelayedRunnable(clubHomeGallery4, handler), 500L);
                return;
            case 5:
                ClubHomeGallery clubHomeGallery5 = home;
                LinearLayout layout5 = ClubHomeGallery.permissionLayout;
                clubHomeGallery5.getClass();
                // Code 12 reads the ad settings on a new thread, then posts code 13 to the UI
                // thread to show the banner.
                new Thread(new ClubHomeTask(clubHomeGallery5, 12)).start();
                return;
            case 6:
                ClubHomeGallery.resumeWithDatabase(home);
                return;
            case 7:
                ClubHomeGallery clubHomeGallery6 = home;
                LinearLayout layout6 = ClubHomeGallery.permissionLayout;
                clubHomeGallery6.getClass();
                clubHomeGallery6.hidePermissionPrompt();
                return;
            case 8:
                ClubHomeGallery clubHomeGallery7 = home;
                LinearLayout layout7 = ClubHomeGallery.permissionLayout;
                clubHomeGallery7.getClass();
                clubHomeGallery7.hidePermissionPrompt();
                return;
            case 9:
                ClubHomeGallery clubHomeGallery8 = home;
                LinearLayout layout8 = ClubHomeGallery.permissionLayout;
                clubHomeGallery8.getClass();
                clubHomeGallery8.hidePermissionPrompt();
                return;
            case 10:
                ClubHomeGallery clubHomeGallery9 = home;
                LinearLayout layout9 = ClubHomeGallery.permissionLayout;
                clubHomeGallery9.getClass();
                // Three fixed threads and room for 15 queued tasks. shutdown right after
                // submitting lets the loading task finish but refuses new work, so the threads end
                // once it completes.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(15));
                new ClubLoadingData(new ActionCallback(clubHomeGallery9, 9)).executeOnExecutor(threadPoolExecutor, new String[0]);
                threadPoolExecutor.shutdown();
                return;
            case 11:
                ClubHomeGallery clubHomeGallery10 = home;
                LinearLayout layout10 = ClubHomeGallery.permissionLayout;
                clubHomeGallery10.getClass();
                clubHomeGallery10.hidePermissionPrompt();
                return;
            case 12:
                ClubHomeGallery clubHomeGallery11 = home;
                LinearLayout layout11 = ClubHomeGallery.permissionLayout;
                clubHomeGallery11.getClass();
                clubHomeGallery11.ads = AdsConstant.getAdForName("Banner_Home");
                Log.e("getadsvaluee", "onCreate: " + clubHomeGallery11.ads.adUnitIdNetwork + "         " + clubHomeGallery11.ads.adUnitId);
                clubHomeGallery11.runOnUiThread(new ClubHomeTask(clubHomeGallery11, 13));
                return;
            default:
                AdsConstant.showBannerAd(home, home.ads, home.adView);
                return;
        }
    }
}
