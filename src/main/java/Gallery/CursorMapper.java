/*
 * Contract for binding a database Cursor and extracting a text value from one.
 */
package Gallery;

import android.database.Cursor;

public interface CursorMapper {
    void bindCursor(Cursor cursor);

    String extractText(Cursor cursor);
}
