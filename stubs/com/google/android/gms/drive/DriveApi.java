// Stand-in for the Drive API: the calls on the local Drive folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.drive.query.Query;

/**
 * Declares three of the SDK's calls; it lacks getAppFolder, requestSync and others.
 */
public interface DriveApi {
    DriveFolder getRootFolder(GoogleApiClient apiClient);

    PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient apiClient);

    PendingResult<MetadataBufferResult> query(GoogleApiClient apiClient, Query query);

    interface DriveContentsResult extends Result {
        DriveContents getDriveContents();
    }

    interface MetadataBufferResult extends Result {
        MetadataBuffer getMetadataBuffer();
    }
}
