package com.brilevia.gallery;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

/**
 * The device's media store for tests (authority "media"): one table of files, images and videos told
 * apart by media_type; a row inserted with RELATIVE_PATH and DISPLAY_NAME gets its file under external
 * storage, as on a device.
 */
public class MediaStoreProvider extends ContentProvider {
    SQLiteDatabase db;

    public static void install() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // As on a device, the public folders (Pictures, ...) lie in external storage's root; the
        // FileProvider forgets the roots that an earlier test's storage had.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Puts a real file on the device and its row in the store. */
    public static File addImage(String folder, String name, String content) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folder + "/" + name);
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), content.getBytes());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        ClubGalleryApplication.instance.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files(_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_display_name TEXT,"
                + " relative_path TEXT, mime_type TEXT, media_type INTEGER, datetaken INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, duration INTEGER, latitude REAL, longitude REAL, title TEXT)");
        return true;
    }

    static String where(Uri uri, String selection) {
        String type = uri.getPathSegments().contains("video") ? "3" : uri.getPathSegments().contains("images") ? "1" : null;
        String where = type == null ? "1" : "media_type=" + type;
        if (uri.getLastPathSegment().matches("\\d+")) where += " AND _id=" + uri.getLastPathSegment();
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // It keeps no thumbnails: asked for one (as Glide does for a small picture), it has none.
        if (uri.getPathSegments().contains("thumbnails")) return new MatrixCursor(projection);
        return db.query("files", projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values = new ContentValues(values);
        if (!values.containsKey("_data")) {
            values.put("_data", Environment.getExternalStorageDirectory() + "/" + values.getAsString("relative_path")
                    + "/" + values.getAsString("_display_name"));
        }
        File file = new File(values.getAsString("_data"));
        values.put("_display_name", file.getName());
        values.put("bucket_display_name", file.getParentFile().getName());
        values.put("media_type", uri.getPathSegments().contains("video") ? 3 : 1);
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // As on a device, deleting a media row deletes its file.
        try (Cursor cursor = query(uri, new String[]{"_data"}, selection, args, null)) {
            while (cursor.moveToNext()) new File(cursor.getString(0)).delete();
        }
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
