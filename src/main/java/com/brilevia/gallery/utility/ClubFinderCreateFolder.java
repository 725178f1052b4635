/*
 * Finds or creates a folder titled "PiksStudioGallery" in the Drive root through the Google Play
 * services Drive API on a background thread, then passes its DriveId to the Callback on the main
 * thread. doInBackground blocks on each await. It queries the root for an untrashed folder with
 * that title. If the query fails or matches nothing, it creates the folder and reads back its
 * metadata for the id. The client must already be connected; otherwise, or on any failure, the
 * callback gets null.
 */
package com.brilevia.gallery.utility;

import Gallery.TextHelper;

import android.os.AsyncTask;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;

public class ClubFinderCreateFolder extends AsyncTask<Void, Void, DriveId> {
	public interface Callback {
		void onDriveIdResolved(DriveId driveId);
	}

	public final GoogleApiClient apiClient;
	public final Callback callback;

	public ClubFinderCreateFolder(GoogleApiClient apiClient, Callback callback) {
		this.apiClient = apiClient;
		this.callback = callback;
	}

	@Override public final void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * Every await blocks, which is why this work runs in the background step.
	 */
	@Override public final DriveId doInBackground(Void... params) {

		DriveId root;
		DriveId folder = null;

		try {
			if (apiClient.isConnected()) {
				root = Drive.DriveApi.getRootFolder(apiClient).getDriveId();
				Query query = new Query.Builder()
						.addFilter(Filters.and(Filters.in(SearchableField.PARENTS, root), Filters.eq(SearchableField.TITLE, "PiksStudioGallery"), Filters.eq(SearchableField.TRASHED, Boolean.FALSE), Filters.eq(SearchableField.MIME_TYPE, DriveFolder.MIME_TYPE))).build();
				DriveApi.MetadataBufferResult result = Drive.DriveApi.
						query(apiClient, query).await();

				boolean folderExists = false;
				if (result.getStatus().isSuccess()) {

					MetadataBuffer buffer = result.getMetadataBuffer();

					for (Metadata metadata : buffer) {
						// The first result whose title matches is used.
						if (metadata.getTitle().equals("PiksStudioGallery")) {
							folderExists = true;
							folder = metadata.getDriveId();
							break;
						}
					}
					buffer.release();
				}

				// Create the folder when the query failed or found nothing
				if (!folderExists) {
					MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setTitle("PiksStudioGallery").setMimeType(DriveFolder.MIME_TYPE).build();
					DriveFolder.DriveFolderResult res = Drive.DriveApi.getRootFolder(apiClient).createFolder(apiClient, changeSet).await();
					DriveFolder df = null;
					if (res.getStatus().isSuccess()) {
						df = res.getDriveFolder();
					}
					if (df != null) {
						DriveResource.MetadataResult mr = df.getMetadata(apiClient).await();
						if (mr.getStatus().isSuccess()) {
							Metadata metadata = mr.getMetadata();
							folder = metadata.getDriveId();
						}
					}

				}

			}

		} catch (Exception e) {
			// Any exception is logged, and the method returns whatever id was found before it,
			// usually null.
			TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
		}

		return folder;
	}

	@Override public final void onPostExecute(DriveId integer) {
		super.onPostExecute(integer);
		// Callers must handle a null id.
		callback.onDriveIdResolved(integer);
	}
}
