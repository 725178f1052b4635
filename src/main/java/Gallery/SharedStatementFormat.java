package Gallery;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Reusable AdsFormatTable statements, each taking the format name: 0 deletes the format, 1 keeps it
 * enabled once a unit of it is served, 2 counts one more unit for it, 3 clears its unit count.
 */
public final class SharedStatementFormat extends SharedSQLiteStatement {
    public final int kind;

    public SharedStatementFormat(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM AdsFormatTable WHERE adFormat = ?";
            case 1:
                return "UPDATE AdsFormatTable SET adEnable = 1 WHERE adFormat = ?";
            case 2:
                return "UPDATE AdsFormatTable SET adUnitIdCount = adUnitIdCount + 1 WHERE adFormat = ?";
            default:
                return "UPDATE AdsFormatTable SET adUnitIdCount = 0 WHERE adFormat = ?";
        }
    }
}
