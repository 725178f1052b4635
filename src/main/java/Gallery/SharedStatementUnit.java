package Gallery;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Reusable AdsUnitIdNetworksTable statements: 0 and 1 delete every unit of a format, 2 deletes one
 * unit row by its adFormatId, 3 deletes the units of an ad unit id, 4 marks an ad unit id loaded,
 * 5 marks it failed.
 */
public final class SharedStatementUnit extends SharedSQLiteStatement {
    public final int kind;

    public SharedStatementUnit(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
            case 1:
                return "DELETE FROM AdsUnitIdNetworksTable WHERE adFormat = ?";
            case 2:
                return "DELETE FROM AdsUnitIdNetworksTable WHERE adFormatId = ?";
            case 3:
                return "DELETE FROM AdsUnitIdNetworksTable WHERE adUnitId = ?";
            case 4:
                return "UPDATE AdsUnitIdNetworksTable SET adUnitIdLoaded = 1 WHERE adUnitId = ?";
            default:
                return "UPDATE AdsUnitIdNetworksTable SET adUnitIdFail = 1 WHERE adUnitId = ?";
        }
    }
}
