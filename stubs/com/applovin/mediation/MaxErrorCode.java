// Stand-in for the AppLovin MAX SDK: no network here, every load fails with no fill.
package com.applovin.mediation;

public class MaxErrorCode {
    public static final int NO_FILL = 204;
}
