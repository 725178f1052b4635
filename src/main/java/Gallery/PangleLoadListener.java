/*
 * Listener for the Pangle initializer. a() builds a PAGRewardedRequest carrying the ad string,
 * lets PangleRequestHelper.a work on it with the ad's b field, then starts a rewarded ad load for
 * the slot id. The load reports to a RewardLoadCallback that wraps this listener. b(adError) logs
 * the error and passes it to the ad's c.onFailure.
 */
package Gallery;

import android.util.Log;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.google.ads.mediation.pangle.PangleInitializer;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.ads.mediation.pangle.PangleRequestHelper;
import com.google.ads.mediation.pangle.renderer.PangleRewardedAd;
import com.google.android.gms.ads.AdError;

public final class PangleLoadListener implements PangleInitializer.Listener {
    public final PangleRewardedAd ad;
    public final String adString;
    public final String slotId;

    public PangleLoadListener(PangleRewardedAd pangleRewardedAd, String adString, String slotId) {
        this.ad = pangleRewardedAd;
        this.adString = adString;
        this.slotId = slotId;
    }

    @Override // com.google.ads.mediation.pangle.PangleInitializer.Listener
    public final void a() {
        this.ad.f.getClass();
        PAGRewardedRequest createRequest = new PAGRewardedRequest();
        String str = this.adString;
        // The same string is set on the request and also passed to PangleRequestHelper.a.
        createRequest.setAdString(str);
        PangleRequestHelper.a(createRequest, str, this.ad.b);
        this.ad.d.getClass();
        // The callback gets this listener, and through it the ad and its fields.
        PAGRewardedAd.loadAd(this.slotId, createRequest, new RewardLoadCallback(this));
    }

    @Override // com.google.ads.mediation.pangle.PangleInitializer.Listener
    public final void b(AdError adError) {
        Log.w(PangleMediationAdapter.TAG, adError.toString());
        this.ad.c.onFailure(adError);
    }
}
