/*
 * Restores backed-up media into the public Pictures folder: for each listed path it takes the
 * same-named file from the directory passed as the first execute argument and copies it into
 * Pictures/<name of the listed path's parent folder>. It then sets the copy's modified time to a
 * date from getOriginalDate or from a file's lastModified. Images and videos, judged by extension,
 * also get a MediaStore row carrying that date. doInBackground handles each path in its own try
 * block, so a failing item is logged and the loop moves on. onPostExecute, on the main thread,
 * requests media scans of the listed paths and then calls the listener.
 */
package com.brilevia.gallery.async;

import Gallery.ScanCompletedListener;
import Gallery.TextHelper;

import android.app.Activity;
import android.content.ContentValues;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.brilevia.gallery.callback.ClubOnUpdateImages;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ClubRestoreSync extends AsyncTask<String, Integer, String> {
    public static final int NONE = 0;
    public final Activity activity;
    public final ArrayList<String> files;
    public final ClubOnUpdateImages listener;

    public ClubRestoreSync(Activity activity, ClubOnUpdateImages listener, ArrayList<String> files) {
        this.activity = activity;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * strings[0] must be the backup directory; called with no argument, the array access throws
     * ArrayIndexOutOfBoundsException, which the generic catch logs for each item, so nothing is
     * restored.
     */
    @Override
    public final String doInBackground(String... strings) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);

        for (String allImagePath : files) {
            try {
                // Get parent folder name
                String parentName = new File(allImagePath).getParentFile().getName();
                // Example: the listed path /x/Camera/a.jpg gives the target folder Pictures/Camera
                // and the source strings[0]/a.jpg. A path with no parent makes getParentFile()
                // return null, and the NullPointerException is caught below.
                File backupDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), parentName);
                // If mkdirs fails, createNewFile below throws IOException and the item is logged
                // and skipped.
                if (!backupDir.exists()) {
                    backupDir.mkdirs();
                }

                // Extract only the file name from the input path
                String fileName = new File(allImagePath).getName();

                // Source file
                File backup = new File(strings[0] + File.separator + fileName);

                // Target file in the restored folder
                File newFile = new File(backupDir, fileName);
                // An existing target is not skipped: the FileOutputStream below truncates and
                // overwrites it.
                if (!newFile.exists()) newFile.createNewFile();

                // Get the original date
                File sourceFile = new File(allImagePath);
                if (!sourceFile.exists()) sourceFile = backup;
                // The date comes from the listed path, or from the backup copy when the listed
                // file no longer exists.
                // File.lastModified() returns 0 for a missing file, so only a missing backup too
                // can yield the epoch.
                Long originalTime = getOriginalDate(sourceFile);
                Log.e("TAG", "doInBackground: originalTime before: " + originalTime);

                // Fallback to file's lastModified if no metadata date is found
                if (originalTime == null) {
                    // Null also covers every extension getOriginalDate does not inspect, so such
                    // files always take their date from here.
                    originalTime = sourceFile.lastModified();
                }

                Log.e("TAG", "doInBackground: originalTime after: " + originalTime + " strings: " + allImagePath + " Paths: " + fileName);

                // Copy the file
                OutputStream out = new FileOutputStream(newFile);
                try {
                    // If the backup copy is missing, this throws FileNotFoundException before any
                    // byte is copied.
                    BufferedInputStream in = new BufferedInputStream(new FileInputStream(backup));
                    try {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    newFile.delete();
                    throw e;
                } finally {
                    out.close();
                }

                // Set the date to the new file
                newFile.setLastModified(originalTime);

                // Add it to the MediaStore database so it shows in the gallery
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, newFile.getAbsolutePath());
                // DATE_ADDED and DATE_MODIFIED take seconds while DATE_TAKEN takes milliseconds,
                // so 1,234,567 ms is stored as 1234 in the first two and as 1,234,567 in
                // DATE_TAKEN.
                values.put(MediaStore.MediaColumns.DATE_ADDED, originalTime / 1000);
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, originalTime / 1000);

                // Files matching neither extension list are still copied and dated but get no
                // MediaStore row; the match is on the lower-cased path, so A.JPG counts as an
                // image.
                if (newFile.getAbsolutePath().toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$")) {
                    values.put(MediaStore.Images.Media.DATE_TAKEN, originalTime);
                    activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else if (newFile.getAbsolutePath().toLowerCase().matches(".*\\.(mp4|3gp|mkv|avi|mov|webm)$")) {
                    values.put(MediaStore.Video.Media.DATE_TAKEN, originalTime);
                    activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                }

            } catch (FileNotFoundException e) {
                Log.e("TAG@@@", "FileNotFoundException : " + e.getMessage());
            } catch (IOException | NullPointerException e) {
                TextHelper.logError(e, new StringBuilder("IOException/NullPointerException : "), "TAG@@@");
            } catch (Exception e) {
                TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(String integers) {
        super.onPostExecute(integers);
        // Scans are requested for the listed paths, not for the copies under Pictures, and for
        // every listed path whether or not its restore succeeded.
        for (String allImagePath : files) {
            String[] paths = {allImagePath};
            ScanCompletedListener completedListener = new ScanCompletedListener(2);
            MediaScannerConnection.scanFile(activity, paths, null, completedListener);
        }
        // scanFile returns before scanning finishes, so the listener runs while scans may still be
        // in progress.
        listener.onImagesUpdated();
    }

    // Helper to extract original date from metadata
    public static Long getOriginalDate(File file) {
        try {
            String path = file.getAbsolutePath();
            Log.d("RestoreDebug", "Checking original date for: " + path);

            if (path.toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$")) {
                ExifInterface exif = new ExifInterface(path);
                String[] tagsToCheck = {
                        ExifInterface.TAG_DATETIME_ORIGINAL,
                        ExifInterface.TAG_DATETIME,
                        ExifInterface.TAG_DATETIME_DIGITIZED
                };
                // Tags are tried in this order and the first non-null one that parses wins. A
                // non-null tag that fails to parse throws ParseException to the outer catch, so
                // later tags are not tried and null is returned.
                for (String tag : tagsToCheck) {
                    String tagValue = exif.getAttribute(tag);
                    Log.d("RestoreDebug", "Image EXIF datetime: " + tagValue);
                    if (tagValue != null) {
                        // No time zone is set, so the EXIF text is read as device-local time.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault());
                        Date date = sdf.parse(tagValue);
                        if (date != null) return date.getTime();
                    }
                }
            } else if (path.toLowerCase().matches(".*\\.(mp4|3gp|mkv|avi|mov|webm)$")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                String date;
                try {
                    retriever.setDataSource(path);
                    date = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE);
                } finally {
                    // release runs even when setDataSource throws; that exception then reaches the
                    // outer catch and the method returns null.
                    retriever.release();
                }
                Log.d("RestoreDebug", "Video metadata date: " + date);
                if (date != null) {
                    try {
                        // The quoted Z is matched as text and not as a zone, so the parser is set
                        // to UTC explicitly.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss.SSS'Z'", Locale.getDefault());
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        return sdf.parse(date).getTime();
                    } catch (ParseException e) {
                        try {
                            // Fallback for values without the T and milliseconds; unlike the
                            // parser above it keeps the default time zone. If this also fails,
                            // null is returned at once.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                            return sdf.parse(date).getTime();
                        } catch (ParseException ex) {
                            return null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Failed to get original date: "), "RestoreDebug");
        }
        return null;
    }
}
