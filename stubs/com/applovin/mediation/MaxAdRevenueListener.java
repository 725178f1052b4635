// Stand-in for the AppLovin MAX SDK: no network here, every load fails with no fill.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
