// Stand-in for the AppLovin MAX SDK: no network here, every load fails with no fill.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
