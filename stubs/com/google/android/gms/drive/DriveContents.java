// Stand-in for the Drive API: the bytes of a file of the local Drive folder, read or written before a commit.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import java.io.InputStream;
import java.io.OutputStream;

public interface DriveContents {
    DriveId getDriveId();

    InputStream getInputStream();

    OutputStream getOutputStream();

    PendingResult<Status> commit(GoogleApiClient apiClient, MetadataChangeSet changeSet);

    void discard(GoogleApiClient apiClient);
}
