/*
 * Chooses, shows and loads ads from a local Room database of ad formats and ad unit rows.
 * getAdForName reads whether a format is enabled, picks a unit row and deletes the rows it
 * consumes. When nothing fits it returns a placeholder Ads whose fields all read "no ads found".
 * showBannerAd renders a chosen unit only when its network is Google. Every lookup goes through
 * the static adsDatabase, which must be assigned before the first call, and the static
 * interstitial and timing fields are shared with InterstitialFullScreenCallback and
 * SplashAdLoadTask.
 */
package com.brilevia.gallery.ads;

import Gallery.BannerAdListener2;
import Gallery.DispatchTask;
import Gallery.InterstitialAdRunnable;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.ads.adsDao.RoomDatabaseDemo;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.facebook.ads.BuildConfig;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdsConstant {
    /**
     * Shared database handle read by the lookups here and in SplashAdLoadTask; no method in this
     * class assigns it.
     */
    public static RoomDatabaseDemo adsDatabase;
    /**
     * InterstitialFullScreenCallback sets this back to null once an ad is shown or dismissed.
     */
    public static InterstitialAd interstitialAd;
    public static com.facebook.ads.InterstitialAd facebookInterstitialAd;
    /**
     * Epoch milliseconds of the last splash interstitial chosen by SplashAdLoadTask. The start
     * value 5 is read as a time, and now minus 5 ms is far larger than a cooldown of adCount
     * minutes, so the first splash check passes.
     */
    public static long lastInterstitialTime = 5;

    /**
     * Only the Google case builds a view; Facebook, Custom and the "no ads found" placeholder from
     * getAdForName leave the container untouched. A null network throws NullPointerException from
     * the string switch.
     */
    public static void showBannerAd(AppCompatActivity activity, Ads ad, FrameLayout adContainerView) {
        switch (ad.adUnitIdNetwork) {
            case "Google":
                AdView googleAdView = new AdView(activity);
                // DEBUG comes from the imported com.facebook.ads.BuildConfig; when it is true, a
                // fixed unit ID replaces ad.adUnitId.
                String adUnitId = BuildConfig.DEBUG ? "ca-app-pub-3940256099942544/6300978111" : ad.adUnitId;

                googleAdView.setAdUnitId(adUnitId);
                adContainerView.addView(googleAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adRequest.isTestDevice(activity);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Converts the screen width from pixels to dp for the adaptive banner, e.g. 1080
                // px at density 2.75 gives 392.7, truncated to 392.
                float adWidthPixels = displayMetrics.widthPixels;
                float density = displayMetrics.density;
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
                googleAdView.setAdSize(adSize);
                googleAdView.loadAd(adRequest);
                googleAdView.setAdListener(new BannerAdListener2(adContainerView));
                break;
            case "Facebook":
                break;
            case "no ads found":
                break;
            case "Custom":
                break;
        }

    }

    /**
     * getAdEnable yields 1 only when the format is enabled and has enough unit IDs; otherwise the
     * format row is deleted. When it yields 1, getData supplies the format's enabled unit, which
     * is returned after updateEnable and both delete calls on its adFormatId. If that unit's
     * network is ALTERNATIVE, the first unloaded non-CUSTOM unit is returned instead, and
     * deleteUnitsByFormat runs once no unloaded units remain. Every miss ends in the placeholder.
     */
    public static Ads getAdForName(String adsEnable) {
        Integer adsEnabled = adsDatabase.getAdsFormatDao().getAdEnable(adsEnable);

        Log.e("adsEnable", adsEnabled != null ? adsEnabled.toString() : "null for name: " + adsEnable);

        if (adsEnabled != null && adsEnabled != 0) {

            Ads ad = adsDatabase.getAdsUnitIdNetworksDao().getData(adsEnable);

            if (ad != null) {
                adsDatabase.getAdsFormatDao().updateEnable(adsEnable);
                if (!ad.adUnitIdNetwork.equals("ALTERNATIVE")) {
                    adsDatabase.getAdsUnitIdNetworksDao().deleteByUnitId(ad.adFormatId);
                    adsDatabase.getAdsUnitIdNetworksDao().deleteByFormat(ad.adFormatId);
                    return ad;
                } else {
                    Ads unloadedAd = adsDatabase.getAdsUnitIdNetworksDao().getUnloadedAd(adsEnable);
                    if (unloadedAd != null) {
                        adsDatabase.getAdsUnitIdNetworksDao().deleteByUnitId(unloadedAd.adFormatId);
                        adsDatabase.getAdsUnitIdNetworksDao().deleteByFormat(unloadedAd.adFormatId);
                        if (adsDatabase.getAdsUnitIdNetworksDao().countUnloaded(adsEnable) == 0) {
                            adsDatabase.getAdsUnitIdNetworksDao().deleteUnitsByFormat(adsEnable);
                        }
                        return unloadedAd;
                    }
                }
            }
        } else {
            adsDatabase.getAdsFormatDao().deleteByFormat(adsEnable);
        }
        // The placeholder's network field is "no ads found", which the no-op case in showBannerAd
        // matches.
        return new Ads("no ads found", "no ads found", "no ads found");

    }

    /**
     * Looks up the first non-ALTERNATIVE unit of adFormat that is neither enabled nor failed and
     * passes its adFormatId to deleteByUnitId. The lookup uses RoomDatabaseDemo.instance, but the
     * delete goes through adsDatabase, so that field must be non-null too.
     */
    public static void removeAdUnit(String adFormat) {
        // Create the shared database instance if it hasn't been created yet
        if (RoomDatabaseDemo.instance == null) {
            // The second null test inside the lock stops two threads that both saw null from
            // building two databases.
            synchronized (RoomDatabaseDemo.class) {
                if (RoomDatabaseDemo.instance == null) {
                    RoomDatabase.Builder<RoomDatabaseDemo> builder = Room.databaseBuilder(ClubGalleryApplication.appContext, RoomDatabaseDemo.class, "ads_database.db");
                    // When the schema version has no migration, Room drops and recreates the
                    // tables, and the stored ad rows are lost.
                    builder.fallbackToDestructiveMigration();
                    // Lets these DAO calls run on the main thread, where Room would otherwise
                    // throw.
                    builder.allowMainThreadQueries();
                    RoomDatabaseDemo.instance = builder.build();
                }
            }
        }
        Ads ad = RoomDatabaseDemo.instance.getAdsUnitIdNetworksDao().getAvailableAd(adFormat);

        if (ad != null) {
            adsDatabase.getAdsUnitIdNetworksDao().deleteByUnitId(ad.adFormatId);
        }
    }

    /**
     * shutdown() lets the one queued DispatchTask finish, then the executor's thread ends and it
     * accepts no more work.
     */
    public static void showInterstitialInBackground(Activity activity, Runnable ads) {
        ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

        backgroundExecutor.execute(new DispatchTask(8, "Common_Interstitial", activity, ads));
        backgroundExecutor.shutdown();
    }


    /**
     * Each call starts its own thread for InterstitialAdRunnable, which receives the callback.
     */
    public static void loadInterstitialAd(FragmentActivity activity, Ads interstitialAd, InterstitialAdCallback callback) {
        Thread thread = new Thread(new InterstitialAdRunnable(activity, interstitialAd, callback));
        thread.start();
    }

    /**
     * InterstitialFullScreenCallback calls onAdDismissed when the ad closes and onAdFailed when it
     * cannot be shown.
     */
    public interface InterstitialAdCallback {
        void onAdDismissed();

        void onAdFailed(AdError adError);
    }

    /**
     * SplashAdLoadTask calls this on the main thread with the chosen unit ID, or an empty string
     * when no splash ad applies.
     */
    public interface SplashAdsCallback {
        void onSplashAdReady(String adId);
    }

}
