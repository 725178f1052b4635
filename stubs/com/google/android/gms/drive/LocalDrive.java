// Stand-in for the Drive API: keeps the Drive files of the app in the folder "drive" of its files, and trashed ones in "drive/.trash".
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves each Drive call from the app's local files, doing all the work on the calling thread
 * before the call returns, so await hands back the finished Outcome at once, unlike the Drive API,
 * which works in the background. A DriveId here is a file path, so after a rename or a trash the
 * old Resource no longer finds its file, where a Drive ID stays the same.
 */
final class LocalDrive implements DriveApi {
    private static final String TRASH = ".trash";
    private static final int RESOURCE_NOT_AVAILABLE = 1502;
    private static final int INTERNAL_ERROR = 8;

    @Override
    public DriveFolder getRootFolder(GoogleApiClient apiClient) {
        return new Resource(new DriveId(root(apiClient)));
    }

    @Override
    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient apiClient) {
        root(apiClient);
        try {
            return done(Status.RESULT_SUCCESS, new Contents(apiClient, null, DriveFile.MODE_WRITE_ONLY));
        } catch (IOException e) {
            return done(new Status(INTERNAL_ERROR, e.toString()), null);
        }
    }

    @Override
    public PendingResult<MetadataBufferResult> query(GoogleApiClient apiClient, Query query) {
        File root = root(apiClient);
        List<Metadata> found = new ArrayList<>();
        collect(root, root, query, found);
        return done(Status.RESULT_SUCCESS, new MetadataBuffer(found));
    }

    private static void collect(File root, File dir, Query query, List<Metadata> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            boolean trashDir = dir.equals(root) && child.getName().equals(TRASH);
            if (!trashDir) {
                Metadata metadata = metadataOf(root, child);
                if (query.getFilter().test(metadata)) {
                    found.add(metadata);
                }
            }
            if (child.isDirectory()) {
                collect(root, child, query, found);
            }
        }
    }

    static File root(GoogleApiClient apiClient) {
        if (!apiClient.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        File root = new File(apiClient.getContext().getFilesDir(), "drive").getAbsoluteFile();
        root.mkdirs();
        return root;
    }

    static Metadata metadataOf(File root, File file) {
        File trash = new File(root, TRASH);
        boolean trashed = file.getPath().startsWith(trash.getPath() + File.separator);
        File parent = file.getParentFile();
        if (trashed) {
            parent = root.toPath().resolve(trash.toPath().relativize(parent.toPath())).toFile();
        }
        String mimeType = file.isDirectory() ? DriveFolder.MIME_TYPE : URLConnection.guessContentTypeFromName(file.getName());
        return new Metadata(new DriveId(file), new DriveId(parent), mimeType == null ? "application/octet-stream" : mimeType, trashed);
    }

    @SuppressWarnings("unchecked")
    static <R extends Result> PendingResult<R> done(Status status, Object payload) {
        return ready((R) new Outcome(status, payload));
    }

    static <R extends Result> PendingResult<R> ready(R result) {
        return new PendingResult<R>() {
            @Override
            public R await() {
                return result;
            }
        };
    }

    /** A file or folder of the local Drive. */
    static final class Resource implements DriveFile, DriveFolder {
        private final DriveId driveId;

        Resource(DriveId driveId) {
            this.driveId = driveId;
        }

        @Override
        public DriveId getDriveId() {
            return driveId;
        }

        @Override
        public PendingResult<MetadataResult> getMetadata(GoogleApiClient apiClient) {
            File root = root(apiClient);
            if (!driveId.file.exists()) {
                return done(new Status(RESOURCE_NOT_AVAILABLE, "No such Drive resource"), null);
            }
            return done(Status.RESULT_SUCCESS, metadataOf(root, driveId.file));
        }

        @Override
        public PendingResult<MetadataResult> updateMetadata(GoogleApiClient apiClient, MetadataChangeSet changeSet) {
            File root = root(apiClient);
            File file = driveId.file;
            if (!file.exists()) {
                return done(new Status(RESOURCE_NOT_AVAILABLE, "No such Drive resource"), null);
            }
            // Only the title of the change set is applied here, where the Drive API also applies
            // its other fields.
            if (changeSet.getTitle() != null && !changeSet.getTitle().equals(file.getName())) {
                File renamed = new File(file.getParentFile(), changeSet.getTitle());
                if (!file.renameTo(renamed)) {
                    return done(new Status(INTERNAL_ERROR, "Cannot rename " + file), null);
                }
                file = renamed;
            }
            return done(Status.RESULT_SUCCESS, metadataOf(root, file));
        }

        @Override
        public PendingResult<Status> trash(GoogleApiClient apiClient) {
            File root = root(apiClient);
            String path = driveId.file.getPath();
            File trashed = new File(new File(root, TRASH), path.substring(root.getPath().length()));
            trashed.getParentFile().mkdirs();
            return ready(driveId.file.renameTo(trashed) ? Status.RESULT_SUCCESS : new Status(RESOURCE_NOT_AVAILABLE, "Cannot trash " + path));
        }

        /**
         * The download progress listener is ignored here, where the Drive API reports progress to
         * it.
         */
        @Override
        public PendingResult<DriveApi.DriveContentsResult> open(GoogleApiClient apiClient, int mode, DownloadProgressListener listener) {
            root(apiClient);
            if (!driveId.file.isFile()) {
                return done(new Status(RESOURCE_NOT_AVAILABLE, "No such Drive file"), null);
            }
            try {
                return done(Status.RESULT_SUCCESS, new Contents(apiClient, driveId.file, mode));
            } catch (IOException e) {
                return done(new Status(INTERNAL_ERROR, e.toString()), null);
            }
        }

        @Override
        public PendingResult<DriveFileResult> createFile(GoogleApiClient apiClient, MetadataChangeSet changeSet, DriveContents contents) {
            root(apiClient);
            // Unlike Drive, which keeps several files with one title in a folder, an existing file
            // of that title is overwritten here. The change set's MIME type is ignored, and the
            // type is guessed from the name instead.
            File file = new File(driveId.file, changeSet.getTitle());
            try {
                if (contents == null) {
                    new FileOutputStream(file).close();
                } else {
                    ((Contents) contents).writeTo(file);
                }
            } catch (IOException e) {
                return done(new Status(INTERNAL_ERROR, e.toString()), null);
            }
            return done(Status.RESULT_SUCCESS, new Resource(new DriveId(file)));
        }

        @Override
        public PendingResult<DriveFolderResult> createFolder(GoogleApiClient apiClient, MetadataChangeSet changeSet) {
            root(apiClient);
            File folder = new File(driveId.file, changeSet.getTitle());
            // An existing folder of that title is returned here, where Drive would create a second
            // one.
            if (!folder.isDirectory() && !folder.mkdirs()) {
                return done(new Status(INTERNAL_ERROR, "Cannot create " + folder), null);
            }
            return done(Status.RESULT_SUCCESS, new Resource(new DriveId(folder)));
        }
    }

    /** Bytes kept in a temporary file until they are committed to their Drive file. */
    static final class Contents implements DriveContents {
        private final File target;
        private final File temp;
        private final int mode;

        Contents(GoogleApiClient apiClient, File target, int mode) throws IOException {
            this.target = target;
            this.mode = mode;
            File dir = new File(apiClient.getContext().getFilesDir(), "drive-contents");
            dir.mkdirs();
            temp = File.createTempFile("contents", ".tmp", dir);
            if (target != null && mode != DriveFile.MODE_WRITE_ONLY) {
                Files.copy(target.toPath(), temp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }

        @Override
        public DriveId getDriveId() {
            return target == null ? null : new DriveId(target);
        }

        @Override
        public InputStream getInputStream() {
            try {
                return new FileInputStream(temp);
            } catch (FileNotFoundException e) {
                return null;
            }
        }

        @Override
        public OutputStream getOutputStream() {
            if (mode == DriveFile.MODE_READ_ONLY) {
                return null;
            }
            try {
                return new FileOutputStream(temp);
            } catch (FileNotFoundException e) {
                return null;
            }
        }

        @Override
        public PendingResult<Status> commit(GoogleApiClient apiClient, MetadataChangeSet changeSet) {
            root(apiClient);
            if (target == null) {
                return ready(new Status(INTERNAL_ERROR, "New contents are committed by DriveFolder.createFile"));
            }
            File file = target;
            if (changeSet != null && changeSet.getTitle() != null) {
                file = new File(target.getParentFile(), changeSet.getTitle());
            }
            try {
                writeTo(file);
                if (!file.equals(target)) {
                    target.delete();
                }
            } catch (IOException e) {
                return ready(new Status(INTERNAL_ERROR, e.toString()));
            }
            return ready(Status.RESULT_SUCCESS);
        }

        @Override
        public void discard(GoogleApiClient apiClient) {
            temp.delete();
        }

        void writeTo(File file) throws IOException {
            Files.copy(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            temp.delete();
        }
    }

    /** Every kind of Drive result: a status and what the call gave. */
    static final class Outcome implements DriveApi.DriveContentsResult, DriveApi.MetadataBufferResult,
            DriveResource.MetadataResult, DriveFolder.DriveFileResult, DriveFolder.DriveFolderResult {
        private final Status status;
        private final Object payload;

        Outcome(Status status, Object payload) {
            this.status = status;
            this.payload = payload;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public DriveContents getDriveContents() {
            return (DriveContents) payload;
        }

        @Override
        public MetadataBuffer getMetadataBuffer() {
            return (MetadataBuffer) payload;
        }

        @Override
        public Metadata getMetadata() {
            return (Metadata) payload;
        }

        @Override
        public DriveFile getDriveFile() {
            return (DriveFile) payload;
        }

        @Override
        public DriveFolder getDriveFolder() {
            return (DriveFolder) payload;
        }
    }
}
