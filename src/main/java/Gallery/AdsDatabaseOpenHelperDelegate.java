/*
 * Supplies Room with the schema and lifecycle hooks for a version-1 database of two tables,
 * AdsFormatTable and AdsUnitIdNetworksTable. createAllTables builds both tables and writes the
 * room_master_table row. dropAllTables removes the two data tables and then tells every registered
 * callback of a destructive migration. onCreate and onOpen pass the matching events to the
 * database's callback list, and onOpen first reports the opened database to the owning
 * RoomDatabaseDemo_Impl. onValidateSchema compares each table, as read from disk, with a
 * hand-built description and returns a failure at the first mismatch.
 */
package Gallery;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brilevia.gallery.ads.adsDao.RoomDatabaseDemo_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AdsDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final RoomDatabaseDemo_Impl database;

    public AdsDatabaseOpenHelperDelegate(RoomDatabaseDemo_Impl roomDatabaseDemo_Impl) {
        // Version 1 is the schema version this delegate reports to Room.
        super(1);
        this.database = roomDatabaseDemo_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        // adFormat is the sole key, so each format has at most one row; IF NOT EXISTS leaves an
        // existing table and its rows untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdsFormatTable` (`adFormat` TEXT NOT NULL, `adCount` INTEGER NOT NULL, `adEnable` INTEGER NOT NULL, `adUnitIdCount` INTEGER NOT NULL, PRIMARY KEY(`adFormat`))");
        // Keyed by adFormatId; adFormat here is a plain nullable column with no foreign-key link
        // to AdsFormatTable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdsUnitIdNetworksTable` (`adFormatId` TEXT NOT NULL, `adFormat` TEXT, `adUnitId` TEXT, `adUnitIdNetwork` TEXT, `adUnitIdEnable` INTEGER NOT NULL, `adUnitIdLoaded` INTEGER NOT NULL, `adUnitIdFail` INTEGER NOT NULL, PRIMARY KEY(`adFormatId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with id 42 rather than adding a second row when
        // this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3bcfa75098caa65c56e21dffaf67a270')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `AdsFormatTable`");
        db.execSQL("DROP TABLE IF EXISTS `AdsUnitIdNetworksTable`");
        int i = RoomDatabaseDemo_Impl.version;
        // Callbacks run after both drops, so onDestructiveMigration sees a database without the
        // data tables; a null list skips notification.
        List list = this.database.callbacks();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase db) {
        int i = RoomDatabaseDemo_Impl.version;
        // Passes the creation event to each registered callback in list order; a null list means
        // nothing is called.
        List list = this.database.callbacks();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase db) {
        int i = RoomDatabaseDemo_Impl.version;
        // The owning database is told of the opened db before any callback's onOpen runs.
        this.database.opened(db);
        // Each callback's onOpen() runs in list order on the same database; a null list skips them.
        List list = this.database.callbacks();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(db);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        // After a migration, removes the FTS synchronization triggers through Room's DBUtil
        // helper.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected columns mirror the CREATE TABLE in createAllTables(): adFormat alone has 1 as
        // primary key position,
        // as the only PRIMARY KEY column, and every column here is NOT NULL.
        HashMap map = new HashMap(4);
        map.put("adFormat", new TableInfo.Column("adFormat", "TEXT", true, 1, null, 1));
        map.put("adCount", new TableInfo.Column("adCount", "INTEGER", true, 0, null, 1));
        map.put("adEnable", new TableInfo.Column("adEnable", "INTEGER", true, 0, null, 1));
        map.put("adUnitIdCount", new TableInfo.Column("adUnitIdCount", "INTEGER", true, 0, null, 1));
        // Expects no foreign keys and no indices, matching the CREATE TABLE statement, which
        // declares neither.
        TableInfo tableInfo = new TableInfo("AdsFormatTable", map, new HashSet(0), new HashSet(0));
        // Reads the table as it exists in db; any difference from the expected description fails,
        // and the message prints both descriptions.
        TableInfo tableInfoA = TableInfo.read(db, "AdsFormatTable");
        if (!tableInfo.equals(tableInfoA)) {
            return new RoomOpenHelper.ValidationResult(false, "AdsFormatTable(com.brilevia.gallery.ads.adsModel.AdsFormatTable).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoA);
        }
        // Capacity 7 matches the seven columns of AdsUnitIdNetworksTable.
        HashMap map2 = new HashMap(7);
        map2.put("adFormatId", new TableInfo.Column("adFormatId", "TEXT", true, 1, null, 1));
        // adFormat, adUnitId and adUnitIdNetwork are nullable TEXT in createAllTables(), hence false here;
        // changing one side alone fails validation.
        map2.put("adFormat", new TableInfo.Column("adFormat", "TEXT", false, 0, null, 1));
        map2.put("adUnitId", new TableInfo.Column("adUnitId", "TEXT", false, 0, null, 1));
        map2.put("adUnitIdNetwork", new TableInfo.Column("adUnitIdNetwork", "TEXT", false, 0, null, 1));
        map2.put("adUnitIdEnable", new TableInfo.Column("adUnitIdEnable", "INTEGER", true, 0, null, 1));
        map2.put("adUnitIdLoaded", new TableInfo.Column("adUnitIdLoaded", "INTEGER", true, 0, null, 1));
        map2.put("adUnitIdFail", new TableInfo.Column("adUnitIdFail", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo2 = new TableInfo("AdsUnitIdNetworksTable", map2, new HashSet(0), new HashSet(0));
        TableInfo tableInfoA2 = TableInfo.read(db, "AdsUnitIdNetworksTable");
        // Reached only after AdsFormatTable matched, so a true result means both tables match.
        if (tableInfo2.equals(tableInfoA2)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "AdsUnitIdNetworksTable(com.brilevia.gallery.ads.adsModel.AdsUnitIdNetworksTable).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoA2);
    }
}
