package Gallery;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.brilevia.gallery.ads.adsDao.RoomDatabaseDemo_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Room delegate for the two ad tables at schema version 1, passed to super; table creation,
 * validation and the stored identity hash must change together.
 */
public final class AdsDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final RoomDatabaseDemo_Impl database;

    public AdsDatabaseOpenHelperDelegate(RoomDatabaseDemo_Impl roomDatabaseDemo_Impl) {
        super(1);
        this.database = roomDatabaseDemo_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void a(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        // IF NOT EXISTS lets this run on a file that already has the tables without failing.
        frameworkSQLiteDatabase.B("CREATE TABLE IF NOT EXISTS `AdsFormatTable` (`adFormat` TEXT NOT NULL, `adCount` INTEGER NOT NULL, `adEnable` INTEGER NOT NULL, `adUnitIdCount` INTEGER NOT NULL, PRIMARY KEY(`adFormat`))");
        frameworkSQLiteDatabase.B("CREATE TABLE IF NOT EXISTS `AdsUnitIdNetworksTable` (`adFormatId` TEXT NOT NULL, `adFormat` TEXT, `adUnitId` TEXT, `adUnitIdNetwork` TEXT, `adUnitIdEnable` INTEGER NOT NULL, `adUnitIdLoaded` INTEGER NOT NULL, `adUnitIdFail` INTEGER NOT NULL, PRIMARY KEY(`adFormatId`))");
        frameworkSQLiteDatabase.B("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash; Room compares it on open, so editing either table
        // needs a new hash here.
        frameworkSQLiteDatabase.B("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3bcfa75098caa65c56e21dffaf67a270')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void b(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        // Drops both ad tables with all their rows; nothing is carried over.
        frameworkSQLiteDatabase.B("DROP TABLE IF EXISTS `AdsFormatTable`");
        frameworkSQLiteDatabase.B("DROP TABLE IF EXISTS `AdsUnitIdNetworksTable`");
        int i = RoomDatabaseDemo_Impl.version;
        List list = this.database.f;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).getClass();
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void c(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        int i = RoomDatabaseDemo_Impl.version;
        List list = this.database.f;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).getClass();
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void d(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        RoomDatabase roomDatabase = this.database;
        int i = RoomDatabaseDemo_Impl.version;
        roomDatabase.a = frameworkSQLiteDatabase;
        this.database.l(frameworkSQLiteDatabase);
        // Each callback's a() runs in list order on the same database; a null list skips them.
        List list = this.database.f;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).a(frameworkSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void e(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void f(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        DBUtil.a(frameworkSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult g(FrameworkSQLiteDatabase frameworkSQLiteDatabase) {
        // Expected columns mirror the CREATE TABLE in a(): adFormat alone has 1 as first argument,
        // as the only PRIMARY KEY column, and every column here is NOT NULL.
        HashMap map = new HashMap(4);
        map.put("adFormat", new TableInfo.Column(1, "adFormat", "TEXT", null, true, 1));
        map.put("adCount", new TableInfo.Column(0, "adCount", "INTEGER", null, true, 1));
        map.put("adEnable", new TableInfo.Column(0, "adEnable", "INTEGER", null, true, 1));
        map.put("adUnitIdCount", new TableInfo.Column(0, "adUnitIdCount", "INTEGER", null, true, 1));
        TableInfo tableInfo = new TableInfo("AdsFormatTable", map, new HashSet(0), new HashSet(0));
        TableInfo tableInfoA = TableInfo.a(frameworkSQLiteDatabase, "AdsFormatTable");
        // A mismatch returns at once, so the second table goes unchecked; the message lists
        // expected and found layouts.
        if (!tableInfo.equals(tableInfoA)) {
            return new RoomOpenHelper.ValidationResult(false, "AdsFormatTable(com.brilevia.gallery.ads.adsModel.AdsFormatTable).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoA);
        }
        HashMap map2 = new HashMap(7);
        map2.put("adFormatId", new TableInfo.Column(1, "adFormatId", "TEXT", null, true, 1));
        // adFormat, adUnitId and adUnitIdNetwork are nullable TEXT in a(), hence false here;
        // changing one side alone fails validation.
        map2.put("adFormat", new TableInfo.Column(0, "adFormat", "TEXT", null, false, 1));
        map2.put("adUnitId", new TableInfo.Column(0, "adUnitId", "TEXT", null, false, 1));
        map2.put("adUnitIdNetwork", new TableInfo.Column(0, "adUnitIdNetwork", "TEXT", null, false, 1));
        map2.put("adUnitIdEnable", new TableInfo.Column(0, "adUnitIdEnable", "INTEGER", null, true, 1));
        map2.put("adUnitIdLoaded", new TableInfo.Column(0, "adUnitIdLoaded", "INTEGER", null, true, 1));
        map2.put("adUnitIdFail", new TableInfo.Column(0, "adUnitIdFail", "INTEGER", null, true, 1));
        TableInfo tableInfo2 = new TableInfo("AdsUnitIdNetworksTable", map2, new HashSet(0), new HashSet(0));
        TableInfo tableInfoA2 = TableInfo.a(frameworkSQLiteDatabase, "AdsUnitIdNetworksTable");
        // Validation succeeds only when both tables match exactly.
        if (tableInfo2.equals(tableInfoA2)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "AdsUnitIdNetworksTable(com.brilevia.gallery.ads.adsModel.AdsUnitIdNetworksTable).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoA2);
    }
}
