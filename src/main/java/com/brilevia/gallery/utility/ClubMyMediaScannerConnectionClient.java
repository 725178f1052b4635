/*
 * Asks the media scanner to index one file. The constructor connects, onMediaScannerConnected
 * scans the stored path, and onScanCompleted broadcasts a scan request for the external storage
 * root. It then posts a DeferredActionRunnable built with this client to the main thread and
 * disconnects.
 */
package com.brilevia.gallery.utility;

import Gallery.DeferredActionRunnable;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class ClubMyMediaScannerConnectionClient implements MediaScannerConnection.MediaScannerConnectionClient {
	public final MediaScannerConnection scanner;
	public final String filePath;
	public final Context context;

	public ClubMyMediaScannerConnectionClient(final Context context, final File file) {
		this.context = context;
		filePath = file.getAbsolutePath();
		scanner = new MediaScannerConnection(context, this);
		scanner.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		// A null MIME type lets the scanner infer the type from the file extension.
		scanner.scanFile(filePath, null /* mimeType */);
	}

	@Override
	public void onScanCompleted(final String path, final Uri uri) {
		Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
		context.sendBroadcast(i);
		// Posting through a main-looper Handler runs the action on the main thread.
		new Handler(Looper.getMainLooper()).post(new DeferredActionRunnable(this, 21));

		scanner.disconnect();

	}
}
