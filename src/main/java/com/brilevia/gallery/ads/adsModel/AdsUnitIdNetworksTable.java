/*
 * Room entity for one ad unit, keyed by adFormatId. The adFormat field holds the name of the
 * format the unit belongs to, and the three trailing ints hold its enabled, loaded and failed
 * state as callers set them.
 */
package com.brilevia.gallery.ads.adsModel;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One ad unit of a format: its id, network and load state. */
@Entity(tableName = "AdsUnitIdNetworksTable")
public class AdsUnitIdNetworksTable {
    @PrimaryKey
    @NonNull
    public String adFormatId;
    public String adFormat;
    public String adUnitId;
    public String adUnitIdNetwork;
    /**
     * These ints are stored as given; nothing in this class limits them to 0 or 1.
     */
    public int adUnitIdEnable;
    public int adUnitIdLoaded;
    public int adUnitIdFail;

    public AdsUnitIdNetworksTable(@NonNull String adFormatId, String adFormat, String adUnitId, String adUnitIdNetwork,
                                  int adUnitIdEnable, int adUnitIdLoaded, int adUnitIdFail) {
        this.adFormatId = adFormatId;
        this.adFormat = adFormat;
        this.adUnitId = adUnitId;
        this.adUnitIdNetwork = adUnitIdNetwork;
        this.adUnitIdEnable = adUnitIdEnable;
        this.adUnitIdLoaded = adUnitIdLoaded;
        this.adUnitIdFail = adUnitIdFail;
    }
}
