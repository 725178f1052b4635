/*
 * Implements the ads Room database. It builds its SQLite open helper around an
 * AdsDatabaseOpenHelperDelegate and two schema hash strings, and it registers both tables with the
 * invalidation tracker. Each DAO implementation is created lazily with double-checked locking. The
 * delegate reaches back into this object through callbacks() and opened(). clearAllTables empties
 * both tables in one transaction and then compacts the file.
 */
package com.brilevia.gallery.ads.adsDao;

import Gallery.AdsDatabaseOpenHelperDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomDatabaseDemo_Impl extends RoomDatabaseDemo {
    public static final int version = 0;
    public volatile AdsFormatDao_Impl adsFormatDao;
    public volatile AdsUnitIdNetworksDao_Impl adsUnitIdNetworksDao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view-table maps, so the tracker watches only the two named
        // tables.
        HashMap map = new HashMap(0);
        HashMap map2 = new HashMap(0);
        return new InvalidationTracker(this, map, map2, "AdsFormatTable", "AdsUnitIdNetworksTable");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares these two hash strings with the ones stored in the database when
        // it opens, and it hands create, open and migrate events to the delegate.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new AdsDatabaseOpenHelperDelegate(this), "3bcfa75098caa65c56e21dffaf67a270", "ca787db4e6deb493fa41a4079033fa55");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openHelper).build();
        // The factory taken from the builder configuration creates the real helper; this class
        // only supplies its name and callback.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        // Each DAO is mapped to an empty list, meaning neither one needs a type converter.
        HashMap m = new HashMap();
        m.put(AdsFormatDao.class, Collections.emptyList());
        m.put(AdsUnitIdNetworksDao.class, Collections.emptyList());
        return m;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction, so either both tables are emptied or neither
            // is.
            super.beginTransaction();
            db.execSQL("DELETE FROM `AdsFormatTable`");
            db.execSQL("DELETE FROM `AdsUnitIdNetworksTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint moves pending pages into the main file so VACUUM can reclaim
            // them; VACUUM cannot run inside a transaction, hence the inTransaction check.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** The callbacks given to the builder, for the open helper's delegate. */
    public final List callbacks() {
        return mCallbacks;
    }

    /** Keeps the opened database and starts tracking its tables, as the delegate's onOpen needs. */
    public final void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final AdsFormatDao getAdsFormatDao() {
        // Fast path without a lock; the volatile field means a non-null read sees a fully built
        // DAO.
        if (adsFormatDao != null) {
            return adsFormatDao;
        }
        // The second null check under the lock stops two threads from each creating a DAO.
        synchronized (this) {
            if (adsFormatDao == null) {
                adsFormatDao = new AdsFormatDao_Impl(this);
            }
            return adsFormatDao;
        }
    }

    @Override
    public final AdsUnitIdNetworksDao getAdsUnitIdNetworksDao() {
        if (adsUnitIdNetworksDao != null) {
            return adsUnitIdNetworksDao;
        }
        // Same double-checked locking as getAdsFormatDao, on the same monitor.
        synchronized (this) {
            if (adsUnitIdNetworksDao == null) {
                adsUnitIdNetworksDao = new AdsUnitIdNetworksDao_Impl(this);
            }
            return adsUnitIdNetworksDao;
        }
    }
}
