// Stand-in for the Google Mobile Ads SDK: no network here, every load fails with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    /** A test device is one whose id, the MD5 of its Android id, the app listed in its request configuration. */
    public boolean isTestDevice(Context context) {
        RequestConfiguration configuration = MobileAds.requestConfiguration;
        if (configuration == null) {
            return false;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes());
            String deviceId = String.format(Locale.US, "%032X", new BigInteger(1, digest));
            return configuration.getTestDeviceIds().contains(deviceId);
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }

    /** The failure that every load meets here, as the SDK reports it when no ad is served. */
    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null, null);
    }

    public static class Builder {
        /** The extras go to the ad server with the request; with no server here they are dropped. */
        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
