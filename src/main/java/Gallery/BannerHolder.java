/*
 * Holds a single Unity BannerView in a final field, set once at construction.
 */
package Gallery;

import com.unity3d.services.banners.BannerView;

public final class BannerHolder {

    public final BannerView bannerView;

    public BannerHolder(BannerView bannerView) {
        this.bannerView = bannerView;
    }
}
