package Gallery;

import android.widget.FrameLayout;

import com.brilevia.gallery.ads.AdsConstant;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbgr;

/**
 * One listener with two uses, picked by kind. Kind 0 serves the home banner held in a FrameLayout.
 * Kind 1 forwards events for an adapter to a mediation native listener.
 */
public final class BannerAdListener2 extends AdListener implements zzi, zzg, zzf {
    public final int kind;
    public final Object target;
    public final Object listener;

    public BannerAdListener2(FrameLayout frameLayout) {
        super();
        kind = 0;
        target = "Banner_Home";
        listener = frameLayout;
    }

    public BannerAdListener2(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener mediationNativeListener) {
        super();
        kind = 1;
        target = abstractAdViewAdapter;
        listener = mediationNativeListener;
    }

    /**
     * Kind 1 forwards the click. Every other kind uses the base behaviour.
     */
    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 1:
                ((MediationNativeListener) listener).onAdClicked((AbstractAdViewAdapter) target);
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 1:
                ((MediationNativeListener) listener).onAdClosed((AbstractAdViewAdapter) target);
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int i = kind;
        Object obj = target;
        Object obj2 = listener;
        switch (i) {
            // On failure the banner's ad unit is removed and the frame is set INVISIBLE (4), which
            // keeps its layout space.
            case 0:
                super.onAdFailedToLoad(loadAdError);
                AdsConstant.removeAdUnit((String) obj);
                ((FrameLayout) obj2).setVisibility(4);
                return;
            // Every kind other than 0 forwards the error to the mediation listener.
            default:
                ((MediationNativeListener) obj2).onAdFailedToLoad((AbstractAdViewAdapter) obj, loadAdError);
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 1:
                ((MediationNativeListener) listener).onAdImpression((AbstractAdViewAdapter) target);
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Only kind 0 reacts here. Kind 1 reports its load from zza with a mapped ad.
        switch (kind) {
            case 0:
                super.onAdLoaded();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (kind) {
            case 1:
                ((MediationNativeListener) listener).onAdOpened((AbstractAdViewAdapter) target);
                return;
            default:
                super.onAdOpened();
                return;
        }
    }

    /**
     * Copies the loaded ad's assets into a new mapper and passes it to the mediation listener.
     * This needs the kind 1 constructor, because with kind 0 the listener cast fails.
     */
    @Override
    public final void zza(UnifiedNativeAd unifiedNativeAd) {
        UnifiedNativeAdMapper nativeAdMapperImpl = new NativeAdMapperImpl();
        nativeAdMapperImpl.setHeadline(unifiedNativeAd.zzh());
        nativeAdMapperImpl.setImages(unifiedNativeAd.zzk());
        nativeAdMapperImpl.setBody(unifiedNativeAd.zzf());
        nativeAdMapperImpl.setIcon(unifiedNativeAd.zzb());
        nativeAdMapperImpl.setCallToAction(unifiedNativeAd.zzg());
        nativeAdMapperImpl.setAdvertiser(unifiedNativeAd.zze());
        nativeAdMapperImpl.setStarRating(unifiedNativeAd.zzc());
        nativeAdMapperImpl.setStore(unifiedNativeAd.zzj());
        nativeAdMapperImpl.setPrice(unifiedNativeAd.zzi());
        nativeAdMapperImpl.zzd(unifiedNativeAd.zzd());
        // With both overrides set, impressions and clicks go through the mapper instead of being
        // recorded by the SDK.
        nativeAdMapperImpl.setOverrideImpressionRecording(true);
        nativeAdMapperImpl.setOverrideClickHandling(true);
        nativeAdMapperImpl.zze(unifiedNativeAd.zza());
        ((MediationNativeListener) listener).onAdLoaded((AbstractAdViewAdapter) target, nativeAdMapperImpl);
    }

    /**
     * Like zza, this cast requires the kind 1 constructor.
     */
    @Override
    public final void zzb(zzbgr zzbgr, String str) {
        ((MediationNativeListener) listener).zze((AbstractAdViewAdapter) target, zzbgr, str);
    }

    @Override
    public final void zzc(zzbgr zzbgr) {
        ((MediationNativeListener) listener).zzd((AbstractAdViewAdapter) target, zzbgr);
    }
}
