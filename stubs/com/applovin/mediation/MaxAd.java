// Stand-in for the AppLovin MAX SDK: no network here, every load fails with no fill.
package com.applovin.mediation;

/** A served ad; none is served here, so no instance is ever made. */
public interface MaxAd {
    double getRevenue();
}
