// Stand-in for the AppLovin MAX SDK: no network here, every load fails with no fill.
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";
}
