/*
 * Reads the stored IAB TCF purpose string to decide consent, reports the result to a listener,
 * then starts one ad mediation network chosen by the shared ElrinoAd config. Two once-only flags
 * guard the work: the caller's AtomicBoolean stops a repeat of the whole method, and ElrinoAd's
 * own flag stops a second network start. Provider 0 sets up Google Mobile Ads on the calling
 * thread, and provider 1 hands AppLovin startup to a new single-thread executor.
 */
package com.ads.control.admob;

import Gallery.AdsNetworkInitCallback;
import Gallery.InitCompleteListener;
import Gallery.SdkInitRunnable;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ads.control.R;
import com.ads.control.ads.ElrinoAd;
import com.ads.control.applovin.AppLovin;
import com.ads.control.listener.UMPResultListener;
import com.elrino.firstopen.core.splash.FOCoreSplashActivity;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdsConsentManager {

    public final Activity activity;
    public ConsentInformation consentInformation;
    /**
     * Starts false. When passed to initAdsOnConsent, only the first call that uses it gets past
     * the guard.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public AdsConsentManager(@NonNull FOCoreSplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the form error as "code: message" at warning level and does nothing else.
     */
    public static void logConsentError(@NonNull FormError consentError) {
        String logMessage = consentError.getErrorCode() + ": " + consentError.getMessage();
        Log.w("AdsConsentManager", logMessage);
    }

    public static void initAdsOnConsent(AtomicBoolean initialized, Activity context, UMPResultListener umpResultListener) {
        // getAndSet returns the old value, so the first caller sees false and continues. Every
        // later call with the same flag returns at once, without calling the listener.
        if (initialized.getAndSet(true)) {
            return;
        }
        // Check consent from activity
        String preferenceName = context.getPackageName() + "_preferences";
        // Reads the app's default preferences file, whose name is the package name plus
        // "_preferences"; the IAB TCF keys are kept there.
        SharedPreferences prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        String sharedPreferenceIABTCF_PurposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
        Log.d("AdsConsentManager", "consentResult: " + sharedPreferenceIABTCF_PurposeConsents);
        // Only the first character counts. A missing key gives "" and counts as consented, "1..."
        // gives true and "0..." gives false.
        boolean isConsented = sharedPreferenceIABTCF_PurposeConsents.isEmpty() || String.valueOf(sharedPreferenceIABTCF_PurposeConsents.charAt(0)).equals("1");
        umpResultListener.onUMPResult(isConsented);

        // Initialize the configured mediation network only once
        ElrinoAd elrinoAd = ElrinoAd.getInstance();
        // A second once-only flag on the shared ElrinoAd instance. The network starts once even if
        // another flag or manager reaches this point.
        if (elrinoAd.adsNetworkInitialized.getAndSet(true)) {
            return;
        }
        Log.d("ElrinoAd", "initAdsNetwork :" + elrinoAd.adConfig.mediationProvider);
        int mediationProvider = elrinoAd.adConfig.mediationProvider;
        // Values other than 0 and 1 start nothing, yet the network flag above stays set.
        if (mediationProvider == 0) {
            // AdMob
            Admob admob = Admob.getInstance();
            Context appContext = elrinoAd.application;
            List testDeviceIds = elrinoAd.adConfig.testDeviceIds;
            // From Android P, two processes cannot share an app's WebView data directory, so a
            // secondary process gets its own suffix named after the process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = Application.getProcessName();
                if (!appContext.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            // Partner SDK consent settings are set around MobileAds.initialize, and the Vungle and
            // AppLovin calls pass true.
            MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(appContext, 1);
            VunglePrivacySettings.setGDPRStatus(true, "v1.0.0");
            AppLovinPrivacySettings.setHasUserConsent(true, appContext);
            MobileAds.initialize(appContext, new InitCompleteListener(0));
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());
            VunglePrivacySettings.setGDPRStatus(true, "1.0.0");
            MetaData metaData = new MetaData(appContext);
            metaData.set("gdpr.consent", Boolean.TRUE);
            metaData.commit();
            admob.context = appContext;
            Log.d("ElrinoAd", "initAdmobSuccess");
        } else if (mediationProvider == 1) {
            // AppLovin
            String sdkKey = elrinoAd.application.getString(R.string.applovin_sdk_key);
            // A null or empty key throws before any AppLovin call is made.
            if (sdkKey == null || sdkKey.isEmpty()) {
                throw new RuntimeException("not config Applovin SDK Key in string resource");
            }
            AppLovin appLovin = AppLovin.getInstance();
            Application application = elrinoAd.application;
            AdsNetworkInitCallback initCallback = new AdsNetworkInitCallback(elrinoAd);
            Boolean debugMode = elrinoAd.debugMode;
            if (debugMode) {
                AppLovinSdk.getInstance(application).showMediationDebugger();
                AppLovinSdk.getInstance(application).getSettings().setVerboseLogging(true);
            }
            Executor executor = Executors.newSingleThreadExecutor();
            // Initialization runs on the new executor's thread. SdkInitRunnable receives the
            // executor itself and the callback that wraps elrinoAd.
            executor.execute(new SdkInitRunnable(sdkKey, application, initCallback, executor, 1));
            // This assignment runs on the calling thread right away and does not wait for the
            // queued initialization.
            appLovin.application = application;
        }
    }
}
