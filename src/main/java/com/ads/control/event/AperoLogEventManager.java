/*
 * Turns each ad event into a Firebase Analytics event whose Bundle carries the ad unit id and,
 * when known, the ad format and the mediation adapter class. The three plain events share the
 * private log helper, and the paid impression builds its own Bundle with value and currency.
 */
package com.ads.control.event;

import android.content.Context;
import android.os.Bundle;

import com.ads.control.funtion.AdType;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the ads' events (request, load, click, paid impression) to analytics.
 */
public class AperoLogEventManager {

    public static void logRequest(Context context, String adUnitId, AdType adType) {
        log(context, "ad_request", adUnitId, adType, null);
    }

    public static void logLoaded(Context context, String adUnitId, AdType adType, ResponseInfo responseInfo) {
        log(context, "ad_loaded", adUnitId, adType, responseInfo);
    }

    public static void logAdClick(Context context, String adUnitId) {
        // A click passes no format or source, so only ad_unit_id is sent.
        log(context, "ad_click", adUnitId, null, null);
    }

    public static void logPaidAdImpression(Context context, AdValue adValue, String adUnitId,
                                           ResponseInfo responseInfo, AdType adType) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_id", adUnitId);
        // Unlike log(), adType must not be null here, since name() is called on it directly.
        bundle.putString("ad_format", adType.name());
        // Revenue is in millionths of the currency unit; for example, 0.0025 units arrives as
        // 2500.
        bundle.putLong("value_micros", adValue.getValueMicros());
        bundle.putString("currency", adValue.getCurrencyCode());
        if (responseInfo != null) {
            bundle.putString("ad_source", responseInfo.getMediationAdapterClassName());
        }
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", bundle);
    }

    private static void log(Context context, String event, String adUnitId, AdType adType,
                            ResponseInfo responseInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_id", adUnitId);
        if (adType != null) {
            bundle.putString("ad_format", adType.name());
        }
        if (responseInfo != null) {
            bundle.putString("ad_source", responseInfo.getMediationAdapterClassName());
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
