/*
 * Hides files by copying each into a dot-prefixed folder under Pictures, recording it in the
 * database and deleting the original, behind a progress dialog. doInBackground handles items in
 * order through copyFile and checks each copy by existence and length. It then writes a row to
 * tablevideo or tblhideimg, deletes the source and its media entry, and starts scans.
 * onPostExecute removes every input path from favorites and, two seconds later, closes the dialog
 * and calls the callback. Progress advances once per item, whether it was hidden or skipped.
 */
package com.brilevia.gallery.async;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubMyMediaScannerConnectionClient;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class ClubMultipleSavePrivateImage extends AsyncTask<String, Integer, String> {
    /**
     * Starts at 1 so the first publish matches the "1 of N" text set in onPreExecute.
     */
    public int progressCount = 1;
    public final Activity activity;
    public final ArrayList<ClubPath> imagePaths;
    public Dialog progressDialog;
    public AppCompatTextView progressText;
    public final ClubDatabaseHelper databaseHelper;
    public final ClubOnUpdateImages callback;

    public ClubMultipleSavePrivateImage(Activity activity, ArrayList<ClubPath> imagePaths, ClubDatabaseHelper databaseHelper, ClubOnUpdateImages clubOnUpdateImages) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.databaseHelper = databaseHelper;
        callback = clubOnUpdateImages;
    }

    /**
     * Copies src to dst in 1024-byte chunks and never throws: open and copy errors are only
     * logged, so callers must check the result on disk. If the output cannot be opened, the input
     * is closed before the error reaches the outer catch.
     */
    static public void copyFile(File src, File dst) {
        try {
            InputStream in = new FileInputStream(src);
            OutputStream out;
            try {
                out = new FileOutputStream(dst);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                Log.e("TAG@@@", "IOException : " + e.getMessage());
            } finally {
                out.close();
                in.close();
            }
        } catch (IOException e) {
            Log.e("TAG@@@", "IOException : " + e.getMessage());
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_club_progress);
        Objects.requireNonNull(progressDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        progressText = progressDialog.findViewById(R.id.txt_progress);
        progressText.setText(1 + " of " + imagePaths.size() + activity.getResources().getString(R.string.encrypt_items));

        AppCompatTextView txtTitle = progressDialog.findViewById(R.id.txt_title);
        txtTitle.setText(activity.getResources().getString(R.string.title_private));
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressDialog.show();

    }

    @Override
    public final String doInBackground(String... params) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
        for (int i = 0; i < imagePaths.size(); i++) {

            String oldPath = imagePaths.get(i).path;
            // The selected flag decides the kind: true sends the item to the video folder and
            // table, false to the image ones.
            boolean isVideo = imagePaths.get(i).selected;
            String newPath;
            File exportDir;

            if (isVideo) {
                // The folder name starts with a dot, which hides it by convention. For example,
                // ".../clip.mp4" goes to Pictures/com.brilevia.gallery/.PrivateVideo/clip.mp4.
                exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "com.brilevia.gallery" + File.separator + ".PrivateVideo");
                newPath = exportDir + File.separator + new File(oldPath).getName();
            } else {
                exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + "com.brilevia.gallery" + File.separator + ".PrivateImages");
                newPath = exportDir + File.separator + new File(oldPath).getName();
            }

            File exportFile = new File(newPath);
            if (!isVideo) {
                // Image copies never overwrite: if "a.jpg" is taken the loop tries "1_a.jpg", then
                // "2_a.jpg", until a free name is found, and newPath follows the choice.
                for (int n = 1; exportFile.exists(); n++) {
                    exportFile = new File(exportDir, n + "_" + new File(oldPath).getName());
                }
                newPath = exportFile.getPath();
            }
            // Creates the hidden folder on first use; if that fails, the copy below fails and the
            // item is skipped.
            exportFile.getParentFile().mkdirs();
            File copiedFile = new File(oldPath);
            if (exportFile.exists()) {
                // A hidden video with the same name is kept; this item stays where it is.
                publishProgress(progressCount);
                progressCount++;
                continue;
            }
            copyFile(copiedFile, exportFile);
            // A missing copy, or one whose length differs from the source, is removed and the
            // original is kept.
            if (!exportFile.exists() || exportFile.length() != copiedFile.length()) {
                exportFile.delete();
                publishProgress(progressCount);
                progressCount++;
                continue;
            }

            if (isVideo) {
                // A connection is opened and closed for each item. Video rows hold only the
                // original path, while image rows also hold the new location, which can differ
                // from the original name after renaming.
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                ContentValues values1 = new ContentValues();
                values1.put("imagepath", oldPath);
                db.insert("tablevideo", null, values1);
                db.close();
            } else {
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                ContentValues values2 = new ContentValues();
                values2.put("image", oldPath);
                values2.put("location", newPath);
                db.insert("tblhideimg", null, values2);
                db.close();
            }

            File file = new File(oldPath);
            if (file.exists()) {
                // The media entry is dropped only if the file was deleted; the scanner client is
                // started for the original path either way.
                if (file.delete()) {
                    ClubUtil.deleteMediaEntry(activity.getContentResolver(), file);
                } else {
                    Log.e("-->", "file not Deleted :");
                }
                new ClubMyMediaScannerConnectionClient(activity, file);
            }
            publishProgress(progressCount);
            progressCount++;
        }

        // After the loop, the whole public Pictures folder, which contains both hidden folders, is
        // passed to ScanFilesAll.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
        new ClubUtil.ScanFilesAll(activity, file);

        return null;
    }

    @Override
    public final void onPostExecute(String s) {
        super.onPostExecute(s);
        for (int i = 0; i < imagePaths.size(); i++) {
            String oldPath = imagePaths.get(i).path;
            // Runs for every input path, including items that were skipped or whose copy failed.
            databaseHelper.removeFavorite(oldPath);
        }
        // The dialog stays up for two seconds after the work ends; then it closes and the callback
        // runs on the main thread.
        new Handler().postDelayed(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            callback.onImagesUpdated();
        }, 2000);

    }

    @Override
    public final void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Items skipped for a name clash or a failed copy still advance the count, so the text
        // reaches N of N.
        progressText.setText(progress[0] + " of " + imagePaths.size() + activity.getResources().getString(R.string.encrypt_items));
    }
}
