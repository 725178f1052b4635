// Stand-in for the Mintegral (MBridge) SDK: no network here, no ads are served; the consent is kept.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

public class MBridgeSDKFactory {
    private static MBridgeSDK sdk;

    public static synchronized MBridgeSDK getMBridgeSDK() {
        if (sdk == null) {
            sdk = new MBridgeSDK() {
                private int consentStatus;

                @Override
                public void setConsentStatus(Context context, int status) {
                    consentStatus = status;
                }
            };
        }
        return sdk;
    }
}
