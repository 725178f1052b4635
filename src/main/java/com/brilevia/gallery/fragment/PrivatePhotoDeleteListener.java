/*
 * Removes the pager's current private image when the dialog button is clicked. It reads every row
 * of tblhideimg. When a row's location equals the path of the page on screen, it deletes that file
 * and the table rows for that location. It then closes the cursor and database and starts
 * PrivatePhotoDeleteTask in mode 1, which refreshes the pager. The fragment's databaseHelper and
 * database fields are overwritten here, so afterwards they refer to this handler's closed
 * connection.
 */
package com.brilevia.gallery.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Environment;

import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;

public final class PrivatePhotoDeleteListener implements DialogInterface.OnClickListener {

    public final ClubPrivatePhotoPagerFragment fragment;

    public PrivatePhotoDeleteListener(ClubPrivatePhotoPagerFragment imagePagerFragment) {
        fragment = imagePagerFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Counts the rows read while the private folder exists.
        int counter = 0;
        Context context = fragment.getContext();
        ClubDatabaseHelper clubDatabaseHelper = new ClubDatabaseHelper(context);
        // The helper and database are stored on the fragment, replacing any connection it held;
        // both are closed at the end of this method.
        fragment.databaseHelper = clubDatabaseHelper;
        fragment.database = clubDatabaseHelper.getReadableDatabase();
        Cursor rs = fragment.database.rawQuery("SELECT * FROM tblhideimg", null);
        // Path of the page on screen within the album at fragment.position; each row's location is
        // compared with it.
        String folderPath = (String) ClubUtil.pinnedImages.get(fragment.position).pathList.get(fragment.pager.getCurrentItem());
        if (rs.getCount() > 0) {
            if (rs.moveToFirst()) {
                while (!rs.isAfterLast()) {
                    try {
                        String string = rs.getString(rs.getColumnIndex("location"));
                        String string2 = rs.getString(rs.getColumnIndex("image"));
                        String s = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "com.brilevia.gallery" + File.separator + ".PrivateImages" + File.separator;
                        File file = new File(s);
                        // Rows are only checked while the private folder exists as a directory;
                        // otherwise the loop just walks the cursor.
                        if (file.isDirectory()) {
                            File[] listFiles = file.listFiles();
                            if (folderPath.equals(string)) {
                                new File(string).delete();
                                // The where clause removes every row whose location is the current
                                // path.
                                fragment.database.delete("tblhideimg", "location=?", new String[]{folderPath});
                            }
                            counter++;
                        }
                    } catch (Exception e) {
                        // A failure on one row is printed and the loop still advances to the next
                        // row.
                        e.printStackTrace();
                    }
                    rs.moveToNext();
                }
            }
        }
        rs.close();
        fragment.database.close();
        // Mode 1 runs deleteMedia in the background and removes the current page from the album
        // lists one second later.
        PrivatePhotoDeleteTask deleteTask = new PrivatePhotoDeleteTask(fragment, 1);
        deleteTask.execute();
    }
}
