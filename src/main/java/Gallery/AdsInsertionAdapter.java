/*
 * Supplies Room with the insert statement and the field bindings for one of two ad config tables.
 * createQuery and bind branch on the same test, so the placeholder positions always match the
 * column list of the query in use.
 */
package Gallery;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilevia.gallery.ads.adsModel.AdsFormatTable;
import com.brilevia.gallery.ads.adsModel.AdsUnitIdNetworksTable;

/**
 * Room insert of an ad config row; kind 6 writes AdsFormatTable, kind 7 AdsUnitIdNetworksTable.
 * The config is stored again on every start, so a row with the same key is replaced.
 */
public final class AdsInsertionAdapter extends EntityInsertionAdapter {
    public final Object dao;
    public final int kind;

    public AdsInsertionAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Only kind 6 picks the format table; any other kind writes a unit row.
        if (kind == 6) {
            return "INSERT OR REPLACE INTO `AdsFormatTable` (`adFormat`,`adCount`,`adEnable`,`adUnitIdCount`) VALUES (?,?,?,?)";
        }
        return "INSERT OR REPLACE INTO `AdsUnitIdNetworksTable` (`adFormatId`,`adFormat`,`adUnitId`,`adUnitIdNetwork`,`adUnitIdEnable`,`adUnitIdLoaded`,`adUnitIdFail`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // Indexes are 1-based and follow the column order of the query, so adUnitIdCount, the
        // fourth column, is bound at index 4.
        if (kind == 6) {
            AdsFormatTable format = (AdsFormatTable) entity;
            bindString(statement, 1, format.adFormat);
            statement.bindLong(2, format.adCount);
            statement.bindLong(3, format.adEnable);
            statement.bindLong(4, format.adUnitIdCount);
            return;
        }
        AdsUnitIdNetworksTable unit = (AdsUnitIdNetworksTable) entity;
        bindString(statement, 1, unit.adFormatId);
        bindString(statement, 2, unit.adFormat);
        bindString(statement, 3, unit.adUnitId);
        bindString(statement, 4, unit.adUnitIdNetwork);
        statement.bindLong(5, unit.adUnitIdEnable);
        statement.bindLong(6, unit.adUnitIdLoaded);
        statement.bindLong(7, unit.adUnitIdFail);
    }

    /**
     * Also used by AdsDeletionAdapter. A null string goes through bindNull because the platform's
     * bindString rejects null, so a missing field is stored as NULL.
     */
    public static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
