/*
 * Runs the app's first screen in immersive fullscreen mode. It starts a version-check POST whose
 * reply goes to SplashApiCallback, then gates startup on runtime permissions. On Android 13 and
 * later, once the media, contacts and notification permissions are held, it goes straight to
 * initAdsAndStart. Below that, if WRITE_EXTERNAL_STORAGE is already granted, it runs
 * preloadDataAndStart, which opens ClubLoadingData or the language picker. Any permission request
 * made here comes back through onRequestPermissionsResult, and that path always leads to
 * initAdsAndStart, whatever the OS version.
 */
package com.brilevia.gallery.activity;

import Gallery.ActivityCallback;
import Gallery.DelayedStartTask;
import Gallery.ExceptionLogger;
import Gallery.SplashApiCallback;
import Gallery.TextHelper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.ads.SplashAdLoadTask;
import com.brilevia.gallery.async.ClubLoadingData;
import com.brilevia.gallery.utility.ApiService;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.JsonObject;

public class ClubSplashScreenActivity extends AppCompatActivity {

    public String[] permissions ;
    public InterstitialAd interstitialAd;
    public int retryCount = 0;
    /**
     * Bound to the main looper, so delayedStartTask runs on the UI thread after the delay set in
     * initAdsAndStart.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DelayedStartTask delayedStartTask = new DelayedStartTask(this, 1);

    public static final int INITIAL_STATE = 0;

    @Override
    public final OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        return super.getOnBackInvokedDispatcher();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars and lays the content out behind them; with
        // IMMERSIVE_STICKY, a swipe shows the bars only briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_club_splash);

        // On API 33 and later the list uses the granular media permissions plus contacts and
        // notifications; below 33 it holds only READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.ACCESS_MEDIA_LOCATION,
                    Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS, Manifest.permission.POST_NOTIFICATIONS};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        ClubGalleryApplication galleryApplication = (ClubGalleryApplication) getApplication();
        JsonObject jsonObject = new JsonObject();
        // The request body is the JSON object {"code":37}.
        jsonObject.addProperty("code", 37);
        ApiService.Service apiService = ApiService.createService("https://api.example/fullvideoplayer/api/video_player/club/version/");
        // createService can return null; in that case no request is sent and startup continues
        // with the permission checks.
        if (apiService != null) {
            apiService.postData(jsonObject).enqueue(new SplashApiCallback(this));

        }

        // Only the API 33 branch checks the whole permissions array; older versions decide on
        // WRITE_EXTERNAL_STORAGE alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasAllPermissions(this, permissions)) {
                // Request code 100 is the value onRequestPermissionsResult checks for.
                requestPermissions(permissions, 100);
            } else {
                initAdsAndStart();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                }, 100);
            } else {
                preloadDataAndStart();
                Log.e("TAG@@@", "onCreate: preloadDataAndStart ");
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==100){
            try {
                // Rechecks the activity's own permissions array rather than the array passed in.
                // If only some are granted, the loop starts the app at the first granted entry and
                // shows a toast for each denial before it. For example, [denied, granted, denied]
                // shows one toast and then calls initAdsAndStart once. If every entry is denied,
                // the splash stays open with no further action, and an empty result does nothing.
                if (hasAllPermissions(this, this.permissions)){
                    initAdsAndStart();
                } else {
                    for (int i : grantResults) {
                        if (i == PackageManager.PERMISSION_GRANTED){
                            initAdsAndStart();
                            break;
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.the_app_allow_permission), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }catch (ArrayIndexOutOfBoundsException exception) {
                Log.e("TAG@@@", "ArrayIndexOutOfBoundsException : " + exception.getMessage());
            }
        }
    }

    /**
     * Stops at the first permission that is not granted (0 is PERMISSION_GRANTED). An empty array
     * returns true, and a null array raises an NPE that is caught and returns false.
     */
    public final boolean hasAllPermissions(Context context, String[] permissions) {
        try {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                    return false;
                }
            }
        } catch (NullPointerException nullPointerException) {
            TextHelper.logError(nullPointerException, new StringBuilder("NullPointerException : "), "TAG@@@");
            return false;
        }
        return true;

    }

    public final void initAdsAndStart() {
        MobileAds.initialize(this);

        // delayedStartTask fires 1000 ms later on the main handler, independently of the ad load
        // started just below.
        handler.postDelayed(delayedStartTask, 1000);

       ActivityCallback callback = new ActivityCallback(this);
       new SplashAdLoadTask(callback).execute();
    }


    public final void preloadDataAndStart() {
        SharedPreferences prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        boolean isLanguageSelected = prefs.getBoolean("isLanguageSelected", false);
        // The permission_denied flag is written as true on every call, before the branch.
        prefs.edit().putBoolean("permission_denied", true).apply();
        if (isLanguageSelected) {
                new ClubLoadingData(new ActivityCallback(this)).execute();
        } else {
            Log.e("preloadDataAndStart", "else");
            // With no language chosen yet, the language screen opens with isFromSplash set, and
            // the splash finishes so Back does not return to it.
            Intent intent = new Intent(ClubSplashScreenActivity.this, ClubLanguageActivity.class);
            intent.putExtra("isFromSplash", true);
            startActivity(intent);
            finish();
        }
    }
}
