// Stand-in for the Mintegral (MBridge) SDK: no network here, no ads are served; the consent is kept.
package com.mbridge.msdk;

import android.content.Context;

public interface MBridgeSDK {
    void setConsentStatus(Context context, int status);
}
