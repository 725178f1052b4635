/*
 * Declares a Room database at schema version 1 over two ads tables, with one abstract DAO getter
 * for each table; exportSchema is false, so Room writes no schema file.
 */
package com.brilevia.gallery.ads.adsDao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.brilevia.gallery.ads.adsModel.AdsFormatTable;
import com.brilevia.gallery.ads.adsModel.AdsUnitIdNetworksTable;

@Database(entities = {AdsFormatTable.class, AdsUnitIdNetworksTable.class}, version = 1, exportSchema = false)
public abstract class RoomDatabaseDemo extends RoomDatabase {
    // Volatile static holder for a database instance; nothing in this class assigns it.
    public static volatile RoomDatabaseDemo instance = null;

    public abstract AdsFormatDao getAdsFormatDao();

    public abstract AdsUnitIdNetworksDao getAdsUnitIdNetworksDao();
}
