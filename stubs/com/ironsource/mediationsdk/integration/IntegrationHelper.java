// Stand-in for the IronSource SDK: no network here, it initializes and serves no ads.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    /** Checks the mediation adapters that the app bundles: it bundles none. */
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "Verifying Integration: no mediation adapters (stand-in)");
    }
}
