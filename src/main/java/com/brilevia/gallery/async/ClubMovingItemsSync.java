/*
 * Moves files into one destination folder and keeps MediaStore in step, behind a progress dialog.
 * doInBackground copies each existing source and gets or creates a media row for the copy through
 * getMediaUri. It then points that row's data path at the copy and deletes the source and its
 * entry. Any IOException or missing media row clears the success flag. onPostExecute then either
 * reapplies the data paths and posts the next step after two seconds, or closes the dialog and
 * shows an error toast.
 */
package com.brilevia.gallery.async;

import Gallery.DispatchRunnable2;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnCopingItems;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class ClubMovingItemsSync extends AsyncTask<String, Integer, Boolean> {

    public final ArrayList<String> sourcePaths;
    /**
     * Absolute destination paths, added whenever a source existed, including items whose media row
     * could not be found or made.
     */
    public final ArrayList<String> movedPaths;
    public final String destinationDir;
    public final Activity activity;
    public final ClubOnCopingItems callback;
    public Dialog progressDialog;
    public AppCompatTextView progressText;

    public ClubMovingItemsSync(ArrayList<String> sourcePaths, String destinationDir, FragmentActivity activity, ClubOnCopingItems callback) {
        this.sourcePaths = sourcePaths;
        this.destinationDir = destinationDir;
        this.activity = activity;
        this.callback = callback;
        this.movedPaths = new ArrayList<>();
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
        progressText.setText(1 + " of " + sourcePaths.size() + activity.getResources().getString(R.string.move_items));

        AppCompatTextView txtTitle = progressDialog.findViewById(R.id.txt_title);
        txtTitle.setText(activity.getResources().getString(R.string.move_dia));
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The dialog is shown only when both the window manager and the dialog window exist;
        // otherwise the task runs without it and progress text is still set on the hidden view.
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();

            display.getMetrics(outMetrics);
            Window window = progressDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                progressDialog.show();
            }
        }
    }


    @Override
    public final Boolean doInBackground(String... params) {
        // Stays true only if every item copied and got a media row; one failure makes
        // onPostExecute skip the media refresh for all items.
        boolean success = true;
        int progressCount = 1;
        for (String filePath : sourcePaths) {
            try {
                File sourceFile = new File(filePath);
                // A source that no longer exists is skipped without clearing success, but it still
                // advances the progress count.
                if (sourceFile.exists()) {
                    File destFile = new File(destinationDir, sourceFile.getName());
                    // Canonical paths catch a source that already sits in the destination, even
                    // through symlinks or relative parts. Copying it onto itself would open the
                    // output first and truncate the only copy to zero bytes.
                    boolean sameFile = destFile.getCanonicalFile().equals(sourceFile.getCanonicalFile());
                    if (!sameFile) {
                        try (InputStream in = new FileInputStream(sourceFile); OutputStream out = new FileOutputStream(destFile)) {
                            byte[] buffer = new byte[1024];
                            int length;
                            // read returns -1 at end of stream, which ends the loop; each chunk of
                            // up to 1024 bytes is written as it is read.
                            while ((length = in.read(buffer)) > 0) {
                                out.write(buffer, 0, length);
                            }
                        }
                    }
                    Uri fileUri = getMediaUri(destFile, getMimeType(destFile));
                    if (fileUri != null) {
                        ContentResolver contentResolver = activity.getContentResolver();
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.MediaColumns.DATA, destFile.getAbsolutePath());
                        contentResolver.update(fileUri, values, null, null);
                        // Delete the source file after updating its media entry, then the source's
                        // own entry
                        if (!sameFile && sourceFile.delete()) {
                            ClubUtil.deleteMediaEntry(contentResolver, sourceFile);
                        }
                    } else {
                        // With no media row the source is not deleted, so both the copy and the
                        // original stay on disk.
                        success = false;
                    }
                    movedPaths.add(destFile.getAbsolutePath());
                }
                // Sends the running count and the total. An IOException skips this call and the
                // increment, so if item 2 fails, item 3 reports 2.
                publishProgress(progressCount, sourcePaths.size());
                progressCount++;
            } catch (IOException error) {
                error.printStackTrace();
                success = false;
            }
        }

        return success;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // On failure neither the refresh loop nor the delayed runnable below runs.
        if (result) {
            ContentResolver contentResolver = activity.getContentResolver();
            for (String filePath : movedPaths) {
                File destFile = new File(filePath);
                Uri fileUri = getMediaUri(destFile, ClubMovingItemsSync.getMimeType(destFile));
                if (fileUri != null) {
                    // Update the media store
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, filePath);
                    // The selection limits the update to the row whose data path already equals
                    // filePath.
                    contentResolver.update(fileUri, values, MediaStore.MediaColumns.DATA + "=?", new String[]{filePath});
                }
            }
            // Media is reloaded first; the dialog then closes and the callback runs (ActionCallback 19).
            new Handler().postDelayed(new DispatchRunnable2(this, 29), 2000);
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                if (activity != null && !activity.isFinishing()) {
                    progressDialog.dismiss();
                }
            }
            Toast.makeText(activity, activity.getResources().getString(R.string.an_error_occured), Toast.LENGTH_SHORT).show();
        }
    }

    public static String getMimeType(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else {
            int dot = name.lastIndexOf('.');
            String type = dot >= 0 ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1)) : null;
            if (type != null && type.startsWith("video/")) {
                return type;
            }
            return "image/*";
        }
    }

    /**
     * Looks up the _ID of the row whose data path equals the file's absolute path, in the Images
     * table for image/ types and in the Video table otherwise, and returns its content URI. With
     * no match it inserts a row with the path and MIME type and returns whatever insert gives,
     * which may be null.
     */
    public final Uri getMediaUri(File file, String mimeType) {
        Uri uri = null;
        try {
            ContentResolver contentResolver = activity.getContentResolver();
            Uri queryUri;
            if (mimeType.startsWith("image/")) {
                queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else {
                queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            }

            String selection = MediaStore.MediaColumns.DATA + "=?";
            String[] selectionArgs = {file.getAbsolutePath()};

            Cursor cursor = contentResolver.query(queryUri, new String[]{MediaStore.MediaColumns._ID}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                long mediaId = cursor.getLong(columnIndex);
                uri = ContentUris.withAppendedId(queryUri, mediaId);
                cursor.close();
                return uri;
            }
            if (cursor != null) {
                cursor.close();
            }

            // Reached only when no row matched, so once the insert succeeds, a later call for the
            // same path finds this row instead of adding another.
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            uri = contentResolver.insert(queryUri, values);
        } catch (Exception e) {
            Log.e("TAG@@@", "getUriForFile : " + e.getMessage());
            // Any failure here yields a null URI, which doInBackground counts as a failure.
            return null;
        }
        return uri;
    }

    @Override
    public final void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        if (progressText != null) {
            // progress[1] is the total sent by doInBackground, so the text does not read
            // sourcePaths here.
            progressText.setText(progress[0] + " of " + progress[1] + activity.getResources().getString(R.string.move_items));
        }
    }

}
