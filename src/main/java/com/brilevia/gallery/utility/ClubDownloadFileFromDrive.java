/*
 * Downloads every non-trashed file in one Google Drive folder into the app's Download directory,
 * re-encoding each one as PNG or JPEG. doInBackground queries the folder, opens each file
 * read-only and passes its stream and Drive title to saveFile. saveFile keeps the target inside
 * Download, decodes the stream as a bitmap, and writes it only if no file with that name exists
 * yet. The callback's onStart and onSuccess run on the UI thread before and after the run, and
 * onSuccess runs however the run ended. Failures inside saveFile are logged and the loop moves on
 * to the next file.
 */
package com.brilevia.gallery.utility;

import Gallery.DownloadCallback;
import Gallery.TextHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ClubDownloadFileFromDrive extends AsyncTask<Void, Void, Boolean> {
    public static final int DEFAULT_FLAGS;
    public final GoogleApiClient client;
    public final DriveId driveId;
    public final Callback callback;
    public final Context context;

    public interface Callback {
        void onStart();
        void onSuccess();

    }

    /**
     * The DownloadCallback is stored in the Callback field, so it must implement this Callback
     * interface.
     */
    public ClubDownloadFileFromDrive(Context context, GoogleApiClient client, DriveId driveID, DownloadCallback downloadFile) {
        this.client = client;
        this.context = context;
        this.driveId = driveID;
        this.callback = downloadFile;
    }


    static {
        DEFAULT_FLAGS = 0;
    }


    /**
     * Returns the target path even when nothing was written: an existing file, an undecodable
     * stream, or an exception after the path is set. It returns null only when the title would
     * leave Download or an exception happens before the path is set.
     */
    public String saveFile(InputStream inputStream, String title) {
        String path = null;
        try {

            File externalFilesDir = context.getExternalFilesDir(null);
            // Uses internal app storage when external storage gives no files directory.
            if (externalFilesDir == null) {
                externalFilesDir = context.getFilesDir();
            }
            File downloadDir = new File(externalFilesDir, "Download");
            // Compares canonical paths so that titles cannot leave Download. "../x.jpg" resolves
            // to the parent folder and is rejected with null, while "sub/x.jpg" stays inside and
            // passes.
            if (!new File(downloadDir, title).getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
                return null;
            }
            path = externalFilesDir.getAbsolutePath() + "/Download/" + title;
            // mkdirs also creates any subfolder named in the title, such as "sub" for "sub/x.jpg".
            new File(path).getParentFile().mkdirs();

            // An existing file is kept as it is, so downloading the same title again skips both
            // decoding and writing.
            if (!new File(path).exists()) {
                // decodeStream consumes the stream and returns null when the data is not an image
                // format Android can decode.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                new File(path).getParentFile().mkdirs();
                // The extension is read and the bitmap checked before the file is opened. A title
                // without "." (substring(-1) throws) or an undecodable stream (null bitmap) leaves
                // no file behind.
                String exten = title.substring(title.lastIndexOf("."));
                if (bitmap == null) {
                    return path;
                }
                FileOutputStream fileOutputStream = new FileOutputStream(path);
                try {
                    // Only ".png" in any letter case is written as PNG. Every other extension,
                    // such as ".webp" or ".gif", is written as JPEG at quality 100 under its
                    // original name.
                    if (exten.toLowerCase().equals(".png")) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } else {

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    }
                    fileOutputStream.flush();
                } finally {
                    // Closing in finally releases the file even if compress or flush throws. The
                    // exception then reaches the outer catch.
                    fileOutputStream.close();
                }
            }
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
        return path;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        GoogleApiClient client = this.client;
        MetadataBuffer metadataBuffers = null;
        try {
            // There is no title filter, so every non-trashed file whose parent is driveId is
            // downloaded.
            Query query = new Query.Builder().addFilter(Filters.and(Filters.in(SearchableField.PARENTS, driveId), Filters.eq(SearchableField.TRASHED, false))).build();
            metadataBuffers = Drive.DriveApi.query(client, query).await().getMetadataBuffer();
            for (Metadata metadataBuffer : metadataBuffers) {
                DriveFile driveFile = metadataBuffer.getDriveId().asDriveFile();
                com.google.android.gms.common.api.Status status1 = driveFile.getMetadata(client).await().getStatus();
                if (status1.isSuccess()) {
                    // Opening read-only and awaiting gives the file's contents, whose stream
                    // saveFile reads.
                    DriveContents driveContents = driveFile.open(client, DriveFile.MODE_READ_ONLY, null).await().getDriveContents();
                    try {
                        // The Drive title becomes the local file name, so when two files share a
                        // title the first is saved and the second is skipped by the exists check.
                        String imagePath = saveFile(driveContents.getInputStream(), metadataBuffer.getTitle());
                        Log.e("---------", "*************8****> " + imagePath);
                    } finally {
                        // discard releases the opened contents without committing changes, and
                        // runs even if saveFile throws.
                        driveContents.discard(client);
                    }
                }

            }

        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception"), "error");
            return false;
        } finally {
            // The null check covers a failure before or during the query, which leaves
            // metadataBuffers unassigned.
            if (metadataBuffers != null) {
                metadataBuffers.release();
            }
        }
        // Both the success path and the exception path return false.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // onSuccess runs after every completed run, whatever the Boolean result was.
        callback.onSuccess();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callback.onStart();
    }
}
