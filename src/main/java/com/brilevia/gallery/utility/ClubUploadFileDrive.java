package com.brilevia.gallery.utility;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An AsyncTask that uploads a file into a Drive folder, overwriting a file of the same name.
 */
public class ClubUploadFileDrive extends AsyncTask<Void, Void, Boolean> {

    public interface Callback {
        void onUploadComplete(boolean success);
    }

    public final GoogleApiClient apiClient;
    public final DriveId folderId;
    public final File file;
    public final Callback callback;

    public ClubUploadFileDrive(@NonNull GoogleApiClient apiClient,
                               @NonNull DriveId folderId,
                               @NonNull File file,
                               @NonNull Callback callback) {
        this.apiClient = apiClient;
        this.folderId = folderId;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Calling a method on a null callback throws here on the main thread, before any Drive
        // work starts.
        callback.getClass();
    }

    /**
     * Streams the file into contents, first obtaining new contents from the API when none are
     * passed. Returns null for a null file, when new contents can't be obtained, or when copying
     * throws. Otherwise it returns the contents, which the caller still has to commit or hand to
     * createFile.
     */
    @Nullable
    public final DriveContents writeContents(@Nullable DriveContents contents,
                                        @Nullable File file) {
        if (file == null) {
            return null;
        }
        if (contents == null) {
            DriveApi.DriveContentsResult driveContentLoadResult = Drive.DriveApi.newDriveContents(apiClient).await();
            contents = null;
            if (driveContentLoadResult.getStatus().isSuccess()) {
                contents = driveContentLoadResult.getDriveContents();
            }
        }
        try {
            if (contents != null) {
                OutputStream os = contents.getOutputStream();
                if (os != null) {
                    try (InputStream is = new FileInputStream(file)) {
                        byte[] buf = new byte[4096];
                        int len;
                        // read returns -1 at end of file, which ends the loop.
                        while ((len = is.read(buf, 0, buf.length)) > 0) {
                            os.write(buf, 0, len);
                            os.flush();
                        }
                    } finally {
                        // The output stream closes even if reading fails; the input stream closes
                        // through try-with-resources.
                        os.close();
                    }
                }
                // Also returned when no output stream was available, in which case nothing was
                // written.
                return contents;
            }
            return null;
        } catch (Exception e) {
            // Writing failed; no contents are returned
        }
        return null;
    }

    @NonNull
    @Override
    public final Boolean doInBackground(Void... inputs) {
        DriveId folderId = this.folderId;
        File file = this.file;
        boolean result = false;

        GoogleApiClient apiClient = this.apiClient;

        // A disconnected client gets false with no Drive calls.
        if (apiClient.isConnected()) {
            try {

                boolean fileExists = false;

                Query query = new Query.Builder().addFilter(Filters.and(Filters.in(SearchableField.PARENTS, folderId),
                        Filters.eq(SearchableField.TITLE, file.getName()), Filters.eq(SearchableField.TRASHED, false))).build();
                DriveApi.MetadataBufferResult metadataBufferResult = Drive.DriveApi.query(apiClient, query).await();
                MetadataBuffer metadataBuffer = metadataBufferResult.getMetadataBuffer();
                // Every match is overwritten, and result reflects the last one: with two matches
                // where the first commit succeeds and the second fails, the task reports false.
                for (Metadata metadata : metadataBuffer) {

                    if (metadata.getTitle().equals(file.getName())) {
                        // result becomes false on a title match and is replaced by the commit
                        // status only when the metadata update, the open and the write succeed.
                        result = false;
                        MetadataChangeSet metadataChangeSet = new MetadataChangeSet.Builder()
                                .setTitle(file.getName())
                                .setMimeType("image/*").build();
                        // The same change set is applied now and again at commit.
                        DriveFile df = metadata.getDriveId().asDriveFile();
                        DriveResource.MetadataResult mr = df.updateMetadata(apiClient, metadataChangeSet).await();
                        if (mr.getStatus().isSuccess()) {
                            DriveApi.DriveContentsResult res = df.open(apiClient, DriveFile.MODE_WRITE_ONLY, null).await();
                            if (res.getStatus().isSuccess()) {
                                DriveContents c = res.getDriveContents();
                                c = writeContents(c, file);
                                if (c != null) {
                                    com.google.android.gms.common.api.Status status = c.commit(apiClient, metadataChangeSet).await();
                                    result = status.isSuccess();
                                }
                            }

                        }
                        // Set even when the overwrite failed, so no second file with this name is
                        // created in that case.
                        fileExists = true;
                    }
                }
                // Released after the loop; no metadata from it is used afterwards.
                metadataBuffer.release();


                DriveFolder folder = folderId.asDriveFolder();
                if (!fileExists) {

                    // Contents are written before createFile, because the file is created with
                    // them.
                    DriveContents contents = writeContents(null, file);
                    if (contents == null) {
                        return false;
                    }
                    MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                            .setTitle(file.getName())
                            .setMimeType("image/*")
                            .build();

                    DriveFolder.DriveFileResult res = folder.createFile(apiClient, changeSet, contents).await();
                    DriveFile df = null;
                    if (res.getStatus().isSuccess()) {
                        df = res.getDriveFile();
                    }
                    if (df != null) {
                        DriveResource.MetadataResult mr = df.getMetadata(apiClient).await();
                        if (mr.getStatus().isSuccess()) {
                            Metadata metadata = mr.getMetadata();
                            // Success here only needs the created file's metadata to carry a
                            // DriveId.
                            result = (metadata.getDriveId() != null);

                        }
                    }
                }


            } catch (Exception e) {
                // The stack trace is printed, and result keeps its last value.
                e.printStackTrace();
            }
        }


        return result;
    }

    @Override
    public final void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // success is never null, because doInBackground returns a boxed boolean.
        callback.onUploadComplete(success);
    }

}
