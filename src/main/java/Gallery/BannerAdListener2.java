package Gallery;

import android.view.View;
import android.widget.FrameLayout;

import com.brilevia.gallery.ads.AdsConstant;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Serves the home banner held in a FrameLayout.
 */
public final class BannerAdListener2 extends AdListener {
    public final int kind;
    public final Object target;
    public final Object listener;

    public BannerAdListener2(FrameLayout frameLayout) {
        super();
        kind = 0;
        target = "Banner_Home";
        listener = frameLayout;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure the banner's ad unit is removed and the frame is set INVISIBLE, which
        // keeps its layout space.
        super.onAdFailedToLoad(loadAdError);
        AdsConstant.removeAdUnit((String) target);
        ((FrameLayout) listener).setVisibility(View.INVISIBLE);
    }
}
