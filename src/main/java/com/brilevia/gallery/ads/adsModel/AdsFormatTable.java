/*
 * Room entity keyed by the format name, so each format has one row. Counts, the enable flag and
 * the unit count are plain ints that callers fill in.
 */
package com.brilevia.gallery.ads.adsModel;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One ad format of the server's ad config (adm_name, count, enable). */
@Entity(tableName = "AdsFormatTable")
public class AdsFormatTable {
    @PrimaryKey
    @NonNull
    public String adFormat;
    public int adCount;
    public int adEnable;
    public int adUnitIdCount;

    public AdsFormatTable(@NonNull String adFormat, int adCount, int adEnable, int adUnitIdCount) {
        this.adFormat = adFormat;
        this.adCount = adCount;
        this.adEnable = adEnable;
        this.adUnitIdCount = adUnitIdCount;
    }
}
