/*
 * Manages the gallery's SQLite database: creates twelve tables on first open and provides reads
 * and writes for passwords, settings, sort preferences, favourites and trash. Each method gets its
 * own handle from the helper, and most close it when done, so callers only need to construct the
 * helper with a Context. Favourite and trash rows come back as ClubPath objects whose fields carry
 * the row: thumbnail holds the id, name the date, selected the video flag and folder the duration.
 * Any schema version increase drops every table and recreates them empty.
 */
package com.brilevia.gallery.utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.brilevia.gallery.model.ClubModelPassword;
import com.brilevia.gallery.model.ClubPath;

import java.io.File;
import java.util.ArrayList;

public class ClubDatabaseHelper extends SQLiteOpenHelper {

    public ClubDatabaseHelper(Context context) {
        // The database file is "AthhGallery" at schema version 10. Raising this number runs
        // onUpgrade, which erases all stored data.
        super(context, "AthhGallery", null, 10);
    }

    public void insertPassword(final ClubModelPassword password) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("pwd", password.pwd);
        values.put("squestion", password.securityQuestion);
        values.put("sanswer", password.securityAnswer);
        values.put("type", password.type);
        // id is left out so that AUTOINCREMENT assigns it. db.insert returns -1 on failure, and
        // that result is ignored here.
        db.insert("tblpassword", null, values);
        db.close();
    }

    /**
     * Positional arguments: values[0] path, [1] date, [2] video flag text, [3] duration. Passing
     * fewer than four throws ArrayIndexOutOfBoundsException before any row is inserted. The video
     * flag is read back with Boolean.parseBoolean, so only "true" in any letter case marks a
     * video.
     */
    public void insertFavorite(String... values) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("fav_path", values[0]);
        contentValues.put("t_date", values[1]);
        contentValues.put("is_video", values[2]);
        contentValues.put("duration", values[3]);
        db.insert("tbl_fav", null, contentValues);
        db.close();
    }

    /**
     * Same argument order as insertFavorite. t_date is later compared as text with SQLite's
     * date('now','-30 days') and passed to JulianDay, so it should be in SQLite's "YYYY-MM-DD"
     * form, optionally followed by a time.
     */
    public void insertTrash(String... values) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("t_path", values[0]);
        contentValues.put("t_date", values[1]);
        contentValues.put("is_video", values[2]);
        contentValues.put("duration", values[3]);
        db.insert("tbltrash", null, contentValues);
        db.close();
    }

    /**
     * values[0] is the row id, [1] the new pwd and [2] the new type. The security question and
     * answer are left unchanged. An id that matches no row changes nothing and raises no error.
     */
    public void updatePassword(String... values) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("pwd", values[1]);
        data.put("type", values[2]);
        db.update("tblpassword", data, "id =? ", new String[]{values[0]});
        db.close();
    }

    public boolean deleteTrash(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns true only if at least one row with this id was removed.
        return db.delete("tbltrash", "id=?", new String[]{id}) > 0;
    }

    /**
     * The caller states whether the id row already exists, for example from getSetting returning
     * non-null. id has no unique constraint, so passing false for an existing id adds a second
     * row. Passing true for a missing id updates nothing.
     */
    public void saveSetting(boolean isExist, String... values) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("value", values[1]);
        if (isExist) {
            database.update("tbl_setting", data, "id =? ", new String[]{values[0]});
        } else {
            data.put("id", values[0]);
            database.insert("tbl_setting", null, data);
        }
        database.close();
    }

    /**
     * values[0] is the id, [1] sort_by and [2] sort_type. The isExist rule is the same as in
     * saveSetting.
     */
    public void saveSortData(boolean isExist, String... values) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put("sort_by", values[1]);
        data.put("sort_type", values[2]);
        if (isExist) {
            database.update("tbl_sort_data", data, "id =? ", new String[]{values[0]});
        } else {
            data.put("id", values[0]);
            database.insert("tbl_sort_data", null, data);
        }
        database.close();
    }

    public String getSetting(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT value FROM tbl_setting WHERE id=?", new String[]{
                id
        });
        String value = null;
        if (cursor.getCount() > 0) {
            // The loop keeps overwriting value, so with duplicate ids the last row the cursor
            // returns wins. With no matching row the method returns null.
            while (cursor.moveToNext()) {
                value = cursor.getString(cursor.getColumnIndex("value"));
            }
        }
        cursor.close();
        return value;
    }

    public String[] getSortData(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM tbl_sort_data WHERE id=?", new String[]{
                id
        });
        String[] sortData = null;
        // Returns null, not an empty array, when the id has no row, so callers must check for null
        // before indexing.
        if (cursor.getCount() > 0) {
            sortData = new String[2];
            while (cursor.moveToNext()) {
                sortData[0] = cursor.getString(cursor.getColumnIndex("sort_by"));
                sortData[1] = cursor.getString(cursor.getColumnIndex("sort_type"));
            }
        }
        cursor.close();
        return sortData;
    }

    public ArrayList getFavorites() {
        ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null || !db.isOpen()) {
                return list; // Return an empty list if the database is closed
            }
            cursor = db.rawQuery("SELECT * FROM tbl_fav ORDER BY id DESC", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ClubPath modelPicture = new ClubPath();
                    // thumbnail receives the row id as text and name receives the stored date.
                    // selected is true only when is_video parses as "true".
                    modelPicture.thumbnail = cursor.getString(cursor.getColumnIndex("id"));
                    modelPicture.path = cursor.getString(cursor.getColumnIndex("fav_path"));
                    modelPicture.name = cursor.getString(cursor.getColumnIndex("t_date"));
                    modelPicture.selected = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_video")));
                    modelPicture.folder = cursor.getString(cursor.getColumnIndex("duration"));
                    list.add(modelPicture);
                } while (cursor.moveToNext());
            }
        } catch (IllegalStateException e) {
            Log.e("DB_ERROR", "Database is closed or invalid access attempted", e);
        } catch (Exception e) {
            Log.e("DB_ERROR", "Unexpected error fetching favorite items", e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    public ArrayList getTrash() {
        SQLiteDatabase writableDb = this.getWritableDatabase();
        // The purge runs first, so rows dated 30 or more days back never reach the list. The
        // comparison is between strings: with D as today's date minus 30 days, a t_date of "D" is
        // deleted, but "D 10:00:00" sorts after "D" and survives until the next day.
        writableDb.delete("tbltrash", "t_date <= date('now','-30 days')", null);
        // The next getReadableDatabase call opens the database again for the query below.
        writableDb.close();

        ArrayList trashItems = new ArrayList();
        SQLiteDatabase db = getReadableDatabase();
        // days is the number of whole days since t_date; the cast truncates, so 29.7 becomes 29.
        // Rows come back newest id first.
        Cursor cursor = db.rawQuery("SELECT Cast ((JulianDay('now') - JulianDay(t_date)) As Integer) as days,* FROM tbltrash ORDER BY id DESC",
                null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                ClubPath trashPath = new ClubPath();

                trashPath.thumbnail = cursor.getString(cursor.getColumnIndex("id"));
                trashPath.path = cursor.getString(cursor.getColumnIndex("t_path"));
                trashPath.name = cursor.getString(cursor.getColumnIndex("t_date"));
                // size holds the day count, not a byte size.
                trashPath.size = cursor.getInt(cursor.getColumnIndex("days"));
                trashPath.selected = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("is_video")));
                trashPath.folder = cursor.getString(cursor.getColumnIndex("duration"));

                trashItems.add(trashPath);
            }
        }
        cursor.close();
        db.close();
        return trashItems;
    }

    /**
     * Matches on fav_path, so the argument must be a path.
     */
    public boolean isFavorite(String path) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM tbl_fav WHERE fav_path =? ", new String[]{path});
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The handle is also closed on the early true return, because finally runs before the
            // method exits.
            db.close();
        }
        return false;
    }

    public void removeFavorite(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("tbl_fav", "fav_path =? ", new String[]{path});
        db.close();
    }

    /**
     * Points the favourite of a file that was moved into Pictures at its new path there.
     */
    public void updateFavourite(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The new path is the public Pictures directory plus the old file name, so "/a/b/x.jpg"
        // becomes "<Pictures>/x.jpg". Only rows whose fav_path equals the old path exactly are
        // changed.
        values.put("fav_path", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + new File(path).getName());
        db.update("tbl_fav", values, "fav_path =? ", new String[]{path});
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // tbl_setting and tbl_sort_data declare id without a key constraint, so keeping one row
        // per id depends on the isExist flag passed to the save methods.
        db.execSQL("CREATE TABLE tbl_setting(id TEXT ,value TEXT )");
        db.execSQL("CREATE TABLE tbl_sort_data(id TEXT ,sort_by TEXT ,sort_type TEXT )");
        db.execSQL("CREATE TABLE tbl_fire_store(id TEXT ,response NONE )");
        db.execSQL("CREATE TABLE tbl_token(id TEXT ,token NONE )");
        db.execSQL("CREATE TABLE tbl_img_data(id TEXT ,list_items NONE )");
        db.execSQL("CREATE TABLE tblpassword(id INTEGER PRIMARY KEY AUTOINCREMENT ,pwd TEXT, squestion TEXT, type TEXT, sanswer TEXT )");
        db.execSQL("CREATE TABLE tblhideimg(idimg INTEGER PRIMARY KEY AUTOINCREMENT ,image TEXT, location TEXT )");
        db.execSQL("CREATE TABLE tablekey(id INTEGER UNIQUE PRIMARY KEY , aes_key TEXT )");
        db.execSQL("CREATE TABLE tablevideo(idvideo INTEGER UNIQUE PRIMARY KEY , imagepath TEXT )");
        db.execSQL("CREATE TABLE tblmemoriesimg(mid INTEGER PRIMARY KEY AUTOINCREMENT ,mname TEXT, mpath TEXT )");
        db.execSQL("CREATE TABLE tbltrash(id INTEGER PRIMARY KEY AUTOINCREMENT ,t_path TEXT, duration TEXT, is_video TEXT, t_date TEXT )");
        db.execSQL("CREATE TABLE tbl_fav(id INTEGER PRIMARY KEY AUTOINCREMENT ,fav_path TEXT, duration TEXT, is_video TEXT, t_date TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every table that onCreate makes, whatever oldVersion is, so all passwords,
        // favourites and trash are lost on any upgrade.
        db.execSQL("DROP TABLE IF EXISTS tblpassword");
        db.execSQL("DROP TABLE IF EXISTS tblhideimg");
        db.execSQL("DROP TABLE IF EXISTS tablekey");
        db.execSQL("DROP TABLE IF EXISTS tablevideo");
        db.execSQL("DROP TABLE IF EXISTS tblmemoriesimg");
        db.execSQL("DROP TABLE IF EXISTS tbltrash");
        db.execSQL("DROP TABLE IF EXISTS tbl_fav");
        db.execSQL("DROP TABLE IF EXISTS tbl_img_data");
        db.execSQL("DROP TABLE IF EXISTS tbl_token");
        db.execSQL("DROP TABLE IF EXISTS tbl_fire_store");
        db.execSQL("DROP TABLE IF EXISTS tbl_sort_data");
        db.execSQL("DROP TABLE IF EXISTS tbl_setting");
        onCreate(db);
    }
}
