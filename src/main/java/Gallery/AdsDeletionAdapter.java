/*
 * Supplies Room with the delete statement and its single key binding for one of two ad config
 * tables, chosen by kind.
 */
package Gallery;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brilevia.gallery.ads.adsModel.AdsFormatTable;
import com.brilevia.gallery.ads.adsModel.AdsUnitIdNetworksTable;

/** Room delete of an ad config row by its key; kind 0 AdsFormatTable, kind 1 AdsUnitIdNetworksTable. */
public final class AdsDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public final Object dao;
    public final int kind;

    public AdsDeletionAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Only kind 0 targets the format table; every other kind deletes from the unit table.
        if (kind == 0) {
            return "DELETE FROM `AdsFormatTable` WHERE `adFormat` = ?";
        }
        return "DELETE FROM `AdsUnitIdNetworksTable` WHERE `adFormatId` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // A null key is bound as SQL NULL, which matches no row, since "= NULL" is never true.
        String key = kind == 0 ? ((AdsFormatTable) entity).adFormat : ((AdsUnitIdNetworksTable) entity).adFormatId;
        AdsInsertionAdapter.bindString(statement, 1, key);
    }
}
