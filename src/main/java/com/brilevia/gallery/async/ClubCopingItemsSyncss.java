/*
 * Copies a list of files into shared storage as an AsyncTask by writing through MediaStore instead
 * of to file paths. For each file it picks a MIME type and inserts a row under "Pictures/" plus
 * destFolder in the Images, Video or Files collection. It then streams the bytes into that row and
 * deletes the row if writing fails. The progress dialog, its "n of total" updates and the delayed
 * runnable on success work as in the path-based copy task. copiedNames holds display names and is
 * passed to the media scanner.
 */
package com.brilevia.gallery.async;

import Gallery.DispatchRunnable2;
import Gallery.TaggedCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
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
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnCopingItems;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ClubCopingItemsSyncss extends AsyncTask<String, Integer, Boolean> {
    public static final int DEFAULT = 0;
    public final ArrayList<String> sourcePaths;
    public final String destFolder;
    public final Activity activity;
    public final ArrayList<String> copiedNames = new ArrayList<>();
    public final ClubOnCopingItems callback;
    public Dialog progressDialog;
    public AppCompatTextView progressText;

    /**
     * The TaggedCallback is stored in a ClubOnCopingItems field, so it must be assignable to that
     * type.
     */
    public ClubCopingItemsSyncss(ArrayList<String> sourcePaths, String destFolder, Activity activity, TaggedCallback callback) {
        this.sourcePaths = sourcePaths;
        this.destFolder = destFolder;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Boolean doInBackground(String... params) {
        boolean allSuccess = true;
        // Progress starts at 1 and goes up only after a file reaches the stream-copy step.
        int count = 1;

        for (String srcPath : sourcePaths) {
            try {
                File srcFile = new File(srcPath);
                // Missing sources are skipped with no progress published and no change to
                // allSuccess.
                if (!srcFile.exists()) {
                    Log.e("CopyError", "Source file missing: " + srcPath);
                    continue;
                }
                String mimeType;
                String name = srcFile.getName().toLowerCase();
                if (name.endsWith(".mp4")) {
                    mimeType = "video/mp4";
                } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                    mimeType = "image/jpeg";
                } else if (name.endsWith(".png")) {
                    mimeType = "image/png";
                } else {
                    // Other types are looked up by extension; "image/" types go to Images,
                    // "video/" types to Video and the rest to Files.
                    String guessed = MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
                    mimeType = guessed != null ? guessed : "application/octet-stream";
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, srcFile.getName());
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                // Every type, video included, gets a relative path under Pictures, followed by
                // destFolder.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + destFolder);
                ContentResolver resolver = activity.getContentResolver();
                Uri externalUri = mimeType.startsWith("image/")
                        ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : mimeType.startsWith("video/")
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external");

                // A null insert counts as a failure and skips the file without publishing
                // progress.
                Uri insertedUri = resolver.insert(externalUri, values);
                if (insertedUri == null) {
                    Log.e("InsertError", "Failed to insert into MediaStore: " + srcFile.getName());
                    allSuccess = false;
                    continue;
                }
                // try-with-resources closes both streams, even on the continue inside.
                try (InputStream in = new FileInputStream(srcFile);
                     OutputStream out = resolver.openOutputStream(insertedUri)) {

                    // A null output stream deletes the just-inserted row so no empty entry stays
                    // behind; continue also skips the progress update.
                    if (out == null) {
                        Log.e("CopyError", "Null OutputStream for: " + insertedUri);
                        resolver.delete(insertedUri, null, null);
                        allSuccess = false;
                        continue;
                    }

                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }

                    // The display name, not the full path, is recorded.
                    copiedNames.add(srcFile.getName());
                    Log.d("CopySuccess", "Copied: " + srcFile.getName());

                } catch (Exception e) {
                    allSuccess = false;
                    Log.e("StreamError", "Error copying: " + srcFile.getName(), e);
                    resolver.delete(insertedUri, null, null);
                }

                // Reached after a successful copy or a caught stream failure, so those cases
                // advance the counter, while skipped files do not.
                publishProgress(count++, sourcePaths.size());

            } catch (Exception e) {
                allSuccess = false;
                Log.e("CopyException", "Unhandled error: " + srcPath, e);
            }
        }

        // True only if every existing source was inserted and fully streamed.
        return allSuccess;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_club_progress);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        progressText = progressDialog.findViewById(R.id.txt_progress);
        // Same "1 of N" plus copy_items text as the path-based task, read through
        // activity.getString.
        progressText.setText("1 of " + sourcePaths.size() + activity.getString(R.string.copy_items));

        AppCompatTextView title = progressDialog.findViewById(R.id.txt_title);
        title.setText(activity.getString(R.string.copy_dia));

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            Window window = progressDialog.getWindow();
            if (window != null) {
                // Full width and wrapped height; the dialog is shown only when the window manager
                // and window are non-null.
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                progressDialog.show();
            }
        }
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        // Does nothing if the dialog text view was never found.
        if (progressText != null)
            progressText.setText(values[0] + " of " + values[1] + activity.getString(R.string.copy_items));
    }

    @Override
    public final void onPostExecute(Boolean result) {
        if (result) {
            // Scans the recorded display names with no completion listener.
            MediaScannerConnection.scanFile(
                    activity,
                    copiedNames.toArray(new String[0]),
                    null,
                    null
            );
            // Runs DispatchRunnable2(this, 28) on the main thread after 2000 ms.
            new Handler().postDelayed(new DispatchRunnable2(this, 28),
                    2000);
        } else {
            // Dismisses only a dialog that is showing on an activity that is not finishing.
            if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing())
                progressDialog.dismiss();
            // Passes the string resource id straight to the toast.
            Toast.makeText(activity, R.string.an_error_occured_copy, Toast.LENGTH_SHORT).show();
        }
    }
}
