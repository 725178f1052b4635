package Gallery;

import android.app.Application;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.util.concurrent.Executor;

/**
 * Starts the AppLovin SDK with the app's SDK key off the main thread (AdsConsentManager runs it on
 * the executor it passes in, with kind 1); the callback hears when it is up.
 */
public class SdkInitRunnable implements Runnable {
    private final String sdkKey;
    private final Application application;
    private final AppLovinSdk.SdkInitializationListener callback;

    public SdkInitRunnable(String sdkKey, Application application, AppLovinSdk.SdkInitializationListener callback,
                           Executor executor, int kind) {
        this.sdkKey = sdkKey;
        this.application = application;
        this.callback = callback;
    }

    @Override
    public void run() {
        AppLovinSdkInitializationConfiguration configuration = AppLovinSdkInitializationConfiguration
                .builder(sdkKey, application)
                .setMediationProvider(AppLovinMediationProvider.MAX)
                .build();
        AppLovinSdk.getInstance(application).initialize(configuration, callback);
    }
}
