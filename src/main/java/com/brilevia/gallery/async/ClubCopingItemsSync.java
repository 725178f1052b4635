/*
 * Copies a list of files into a destination folder as an AsyncTask and registers each copy with
 * MediaStore. onPreExecute shows a progress dialog that cannot be dismissed. doInBackground copies
 * each file with streams, looks up or inserts its MediaStore row, and publishes "n of total"
 * progress, which onProgressUpdate writes into the dialog text. copiedPaths is filled on the
 * background thread and read in onPostExecute. On success, onPostExecute media-scans those paths
 * and posts a delayed runnable; on failure, it dismisses the dialog and shows a toast.
 */
package com.brilevia.gallery.async;

import Gallery.DispatchRunnable2;
import Gallery.ScanCompletedListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnCopingItems;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class ClubCopingItemsSync extends AsyncTask<String, Integer, Boolean> {
    public static final int DEFAULT = 0;
    public final ArrayList<String> sourcePaths;
    public final String destFolder;
    public final Activity activity;
    /**
     * Absolute paths of the written copies, filled in doInBackground and handed to the media
     * scanner on success.
     */
    public final ArrayList<String> copiedPaths = new ArrayList<>();
    public final ClubOnCopingItems listener;
    /**
     * Created in onPreExecute; onPostExecute dismisses it here only on failure.
     */
    public Dialog progressDialog;
    public AppCompatTextView progressText;


    public ClubCopingItemsSync(ArrayList<String> sourcePaths,
                               String destFolder,
                               FragmentActivity activity,
                               ClubOnCopingItems callback) {

        this.sourcePaths = sourcePaths;
        this.destFolder = destFolder;
        this.activity = activity;
        this.listener = callback;
    }

    public static String getMimeType(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        int dot = name.lastIndexOf('.');
        String guessed = dot >= 0 ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1)) : null;
        if (guessed != null && guessed.startsWith("video/")) return guessed;
        return "image/*";
    }

    /**
     * Returns the existing MediaStore row for this absolute path, or inserts one. Any exception is
     * logged and null is returned, which doInBackground counts as a failure.
     */
    public final Uri findOrInsertMediaUri(File file, String mimeType) {
        try {
            ContentResolver resolver = activity.getContentResolver();
            // Any type not starting with "image/", including every video type, is looked up in the
            // Video collection.
            Uri collection = mimeType.startsWith("image/")
                    ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

            // --- 1. Try to find existing entry ---
            String[] projection = {MediaStore.MediaColumns._ID};
            // Matches rows whose DATA column equals the absolute path exactly.
            String selection = MediaStore.MediaColumns.DATA + "=?";
            String[] args = {file.getAbsolutePath()};


            // try-with-resources closes the cursor; a null or empty cursor falls through to the
            // insert.
            try (Cursor cursor = resolver.query(collection, projection, selection, args, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                    return ContentUris.withAppendedId(collection, id);
                }
            }

            // --- 2. If not found, insert new ---
            ContentValues values = new ContentValues();
            // The new row carries only the file path and MIME type.
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);

            return resolver.insert(collection, values);

        } catch (Exception e) {
            Log.e("TAG@@@", "getUriForFile : " + e.getMessage());
            return null;
        }
    }

    @Override
    public final Boolean doInBackground(String... params) {
        // count starts at 1 and goes up once for each file that publishes progress. With 3 paths
        // where the second is missing, the dialog shows 1 of 3, 2 of 3, then 3 of 3.
        boolean allSuccess = true;
        int count = 1;

        for (String srcPath : sourcePaths) {
            InputStream in = null;
            OutputStream out = null;
            try {
                File src = new File(srcPath);
                // A missing source is skipped but still counted in the progress; it does not
                // change allSuccess.
                if (!src.exists()) {
                    publishProgress(count++, sourcePaths.size());
                    continue;
                }

                // The copy keeps the source file name, so an existing file with that name in
                // destFolder is overwritten.
                File dest = new File(destFolder, src.getName());
                // Canonical paths catch copying a file onto itself; opening a FileOutputStream on
                // the source would truncate it before it could be read.
                if (dest.getCanonicalPath().equals(src.getCanonicalPath())) {
                    publishProgress(count++, sourcePaths.size());
                    continue;
                }
                in = new FileInputStream(src);
                out = new FileOutputStream(dest);

                // Copies in 1024-byte chunks until read returns -1 at end of file.
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) > 0) out.write(buffer, 0, len);


                ContentResolver resolver = activity.getContentResolver();
                String mimeType = getMimeType(dest);
                // The output stream is still open during this lookup; it is closed only in the
                // finally block.
                Uri fileUri = findOrInsertMediaUri(dest, getMimeType(dest));
                if (fileUri != null) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, dest.getName());

                    Log.e("TAG@@@", "doInBackground: " + dest.getParent());
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, dest.getAbsolutePath());
                } else {
                    // A missing MediaStore row marks the batch as failed, yet the copy is still
                    // recorded and counted below.
                    allSuccess =false;
                }
                copiedPaths.add(dest.getAbsolutePath());
                publishProgress(count++, sourcePaths.size());

            } catch (IOException e) {
                e.printStackTrace();
                allSuccess = false;
            } finally {
                // Both streams are closed whether the copy succeeded, failed or was skipped.
                try {
                    if (in != null) in.close();
                    if (out != null) out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // True only if every existing, distinct source was copied and got a MediaStore Uri.
        return allSuccess;
    }


    @Override
    public final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            // Scans the absolute paths of the copies; ScanCompletedListener(1) receives each scan
            // result.
            MediaScannerConnection.scanFile(activity, copiedPaths.toArray(new String[0]), null,
                    new ScanCompletedListener(1));
            // The Handler is created on the thread running onPostExecute, which is the main
            // thread, so DispatchRunnable2(this, 27) runs there after 2000 ms.
            new Handler().postDelayed(new DispatchRunnable2(this, 27), 2000);
        } else {
            // Dismisses only a dialog that is still showing on an activity that is not finishing.
            if (progressDialog != null && progressDialog.isShowing() && activity != null && !activity.isFinishing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(activity, activity.getResources().getString(R.string.an_error_occured_copy), Toast.LENGTH_SHORT).show();
        }



    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        // Built on the UI thread before doInBackground starts, so onProgressUpdate always finds
        // progressText already set.
        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_club_progress);

        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The dialog cannot be closed by touch or the back key while copying.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        progressText = progressDialog.findViewById(R.id.txt_progress);
        // The localized suffix is appended directly after the total, for example "1 of 5" plus the
        // copy_items string.
        progressText.setText("1 of " + sourcePaths.size() + activity.getResources().getString(R.string.copy_items));

        AppCompatTextView title = progressDialog.findViewById(R.id.txt_title);
        title.setText(activity.getResources().getString(R.string.copy_dia));

        // The dialog is shown only when both the window manager and the dialog window are
        // non-null; it spans the full width and wraps its content in height.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            Window window = progressDialog.getWindow();
            if (window != null) {
                window.setLayout(width, height);
                progressDialog.show();
            }
        }


    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (progressText != null) {
            // values[0] is the running count and values[1] is the total, as passed to
            // publishProgress.
            progressText.setText(values[0] + " of " + values[1] + activity.getResources().getString(R.string.copy_items));
        }
    }
}
