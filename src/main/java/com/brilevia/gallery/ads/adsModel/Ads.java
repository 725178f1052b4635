package com.brilevia.gallery.ads.adsModel;

/** An ad unit picked for a placement: the unit row's id, its ad unit id and its network. */
public class Ads {
    public String adFormatId;
    public String adUnitId;
    public String adUnitIdNetwork;

    public Ads(String adFormatId, String adUnitId, String adUnitIdNetwork) {
        this.adFormatId = adFormatId;
        this.adUnitId = adUnitId;
        this.adUnitIdNetwork = adUnitIdNetwork;
    }
}
