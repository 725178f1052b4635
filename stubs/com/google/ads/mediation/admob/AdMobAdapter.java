// Stand-in for the Google Mobile Ads SDK: no network here, every load fails with no fill.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
