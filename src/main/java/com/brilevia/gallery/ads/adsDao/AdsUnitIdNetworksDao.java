/*
 * Declares the queries and writes on AdsUnitIdNetworksTable used to pick, consume and mark ad unit
 * rows. Several reads return the three-column Ads view, and AdsUnitIdNetworksDao_Impl supplies the
 * SQL for each.
 */
package com.brilevia.gallery.ads.adsDao;

import androidx.room.Dao;

import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.ads.adsModel.AdsUnitIdNetworksTable;

@Dao
public interface AdsUnitIdNetworksDao {

    void insertUnit(AdsUnitIdNetworksTable units);

    void deleteByUnitId(String adUnitId);

    Ads getAvailableAd(final String format);

    Ads getUnloadedAd(final String format);

    int countUnloaded(final String format);

    void deleteUnitsByFormat(String adFormat);

    void deleteByFormat(String adFormat);

    Ads getData(String format);

    void deleteFailedUnit(final String adUnitId);

    void markLoaded(String adUnitId);

    AdsUnitIdNetworksTable getSplashUnit();

}
