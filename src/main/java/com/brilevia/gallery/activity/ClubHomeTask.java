/*
 * Runs one of several actions on a ClubHomeGallery, chosen by an integer code, so a single
 * Runnable type can be posted to threads, handlers or the UI thread. Codes 1, 2, 3, 7, 8, 9 and 11
 * each hide the permission prompt. Code 6 resumes through resumeWithDatabase. Banner setup is a
 * chain: 5 starts a background thread running 12, which loads the ad config and posts 13 to the UI
 * thread, where the default branch shows the banner.
 */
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
            case 1:
                home.hidePermissionPrompt();
                return;
            case 2:
                home.hidePermissionPrompt();
                return;
            case 3:
                home.hidePermissionPrompt();
                return;
            case 4:
                home.getClass();
                // new Handler() binds to the calling thread's Looper, so code 4 must run on a
                // thread that has one; the delayed runnable then runs on that same thread after
                // 500 ms.
                Handler handler = new Handler();
                handler.postDelayed(new HomeDelayedRunnable(home, handler), 500L);
                return;
            case 5:
                home.getClass();
                new Thread(new ClubHomeTask(home, 12)).start();
                return;
            case 6:
                ClubHomeGallery.resumeWithDatabase(home);
                return;
            case 7:
                home.hidePermissionPrompt();
                return;
            case 8:
                home.hidePermissionPrompt();
                return;
            case 9:
                home.hidePermissionPrompt();
                return;
            case 10:
                home.getClass();
                // Fixed pool of three threads with a 15-slot queue; calling shutdown right after
                // submitting lets the ClubLoadingData task finish but refuses any later task.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(15));
                new ClubLoadingData(new ActionCallback(home, 9)).executeOnExecutor(threadPoolExecutor, new String[0]);
                threadPoolExecutor.shutdown();
                return;
            case 11:
                home.hidePermissionPrompt();
                return;
            case 12:
                home.ads = AdsConstant.getAdForName("Banner_Home");
                Log.e("getadsvaluee", "onCreate: " + home.ads.adUnitIdNetwork + "         " + home.ads.adUnitId);
                // Showing the banner touches views, so it is handed to the UI thread as code 13
                // once home.ads is set.
                home.runOnUiThread(new ClubHomeTask(home, 13));
                return;
            default:
                // Handles code 13 and any code not listed above.
                AdsConstant.showBannerAd(home, home.ads, home.adView);
                return;
        }
    }
}
