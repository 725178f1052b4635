/*
 * Declares the reads and writes on AdsFormatTable rows; AdsFormatDao_Impl supplies the SQL and
 * transaction handling for each.
 */
package com.brilevia.gallery.ads.adsDao;

import androidx.room.Dao;

import com.brilevia.gallery.ads.adsModel.AdsFormatTable;

@Dao
public interface AdsFormatDao {


    void insertFormat(AdsFormatTable formats);

    void deleteByFormat(String format);

    AdsFormatTable getSplashFormat();


    void updateEnable(String adFormat);

    Integer getAdEnable(String adFormat);

}
