/*
 * Trashes Google Drive files in the background: it searches one Drive folder for non-trashed files
 * with a given title and moves each match to the Drive trash. Each Drive result is awaited in turn
 * inside doInBackground, so the task blocks its worker thread and not the UI. The caller's
 * callback receives onStart before the search and onSuccess after it, on the UI thread, however
 * the search ended.
 */
package com.brilevia.gallery.utility;

import Gallery.DialogHolder;
import Gallery.TextHelper;

import android.os.AsyncTask;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;

public class ClubDeleteFileFromDrive extends AsyncTask<Void, Void, Boolean> {
    public final GoogleApiClient client;
    public final DriveId driveId;
    public final Callback callback;
    public final String title;

    public interface Callback {
        void onStart();

        void onSuccess();

    }

    /**
     * The DialogHolder is stored in the Callback field, so it must implement this Callback
     * interface.
     */
    public ClubDeleteFileFromDrive(GoogleApiClient client, DriveId driveID, String fileName, DialogHolder callback) {
        this.client = client;
        this.driveId = driveID;
        this.title = fileName;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        GoogleApiClient client = this.client;
        try {
            // The query requires three conditions together: the parent is driveId, the title
            // equals title, and the file is not trashed.
            Query query = new Query.Builder().addFilter(Filters.and(Filters.in(SearchableField.PARENTS, driveId), (Filters.eq(SearchableField.TITLE, title)), Filters.eq(SearchableField.TRASHED, false))).build();
            MetadataBuffer metadataBuffers = Drive.DriveApi.query(client, query).await().getMetadataBuffer();
            try {
            for (Metadata metadataBuffer : metadataBuffers) {
                // Keeps only entries whose title contains the requested title, as a local check on
                // top of the query's title filter.
                if (metadataBuffer.getTitle().contains(title)) {
                    DriveResource driveFile = metadataBuffer.getDriveId().asDriveFile();
                    com.google.android.gms.common.api.Status status1 = driveFile.getMetadata(client).await().getStatus();
                    // Trash is requested only after the metadata fetch succeeds. Its result is not
                    // awaited, so the loop continues without learning whether the trash succeeded.
                    if (status1.isSuccess()) {
                        driveFile.trash(client);
                    }
                }
            }
            } finally {
                // Releasing the buffer in finally frees it even if a Drive call throws in the
                // middle of the loop.
                metadataBuffers.release();
            }
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception"), "error");
            return false;
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        // onSuccess runs after every completed run, including one that ended in the logged
        // exception, because the Boolean is not examined.
        callback.onSuccess();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callback.onStart();
    }
}
