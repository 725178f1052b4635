/*
 * Media helpers. refreshMedia queues a scan task and then a finish task on the main looper, and
 * these run in that order. pdfFiles is cleared directly on the calling thread rather than inside a
 * posted task. The other helpers read a Uri's modified date, extension or bytes through the
 * ContentResolver.
 */
package com.brilevia.gallery.root.app_media

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import orbitGallery.MediaScanTask
import orbitGallery.ScanFinishTask

@SuppressLint("Recycle", "InlinedApi")
fun refreshMedia(context: Context, isPhotosOrVideos: Boolean, isPhotosAndVideos: Boolean) {
    Handler(Looper.getMainLooper()).post(MediaScanTask(isPhotosAndVideos, isPhotosOrVideos, context))
    if (pdfFiles.isNotEmpty()) pdfFiles.clear()
    Handler(Looper.getMainLooper()).post(ScanFinishTask(context))
}

fun formatDateModified(context: Context, uri: Uri): String {
    val cursor = context.contentResolver.query(
        uri,
        null,
        null,
        null,
        null
    )

    // A null cursor, or any exception such as getLong failing on an empty result, gives an empty
    // string; use closes the cursor.
    return cursor?.use {
        try {
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
            it.moveToFirst()
            val lastModifiedTimestamp = it.getLong(columnIndex)

            val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            // DATE_MODIFIED holds seconds, so it is scaled by 1000 to the milliseconds Date
            // expects.
            dateFormat.format(Date(lastModifiedTimestamp * 1000))
        } catch (e: Exception) {
            ""
        }
    }?:""
}

fun getFileExtension(context: Context, uri: Uri?): String {
    val contentResolver: ContentResolver = context.contentResolver
    // An unmapped MIME type yields null, which toString turns into the text "null"; a null uri
    // throws at uri!!.
    return MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri!!))
        .toString()
}
/**
 * Returns null when the resolver opens no stream; the buffered stream is closed after reading.
 */
fun Context.readBytes(uri: Uri): ByteArray? = contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }
