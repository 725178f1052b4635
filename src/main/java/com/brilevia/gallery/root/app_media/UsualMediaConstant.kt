/*
 * Converts between file paths and content Uris through ContentResolver queries. getPathFromUri
 * picks a route from the Uri's scheme and authority, and for most content Uris it reads the
 * MediaStore _data column through getDataColumn. getUriForFile goes the other way: it chooses a
 * MediaStore collection from the path's type, asks getMediaUriByPath for a row whose _data equals
 * the path, and falls back to a FileProvider Uri. Each branch closes its own cursor because no
 * finally block does it.
 */
package com.brilevia.gallery.root.app_media

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.content.ContentUris

import androidx.core.content.FileProvider

import com.brilevia.gallery.root.supplement.isImage
import com.brilevia.gallery.root.supplement.isVideo

import java.io.File

    /**
     * Returns the _data value of the first row. It returns null when the cursor is null or empty,
     * or when IllegalArgumentException is raised. Any other throwable, including the
     * NullPointerException from a null uri, is rethrown after the cursor is closed.
     */
    fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>
    ): String? {
        val projection: Array<String>? = arrayOf<String>(MediaStore.MediaColumns.DATA)
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null as String?)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val data =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    cursor.close()
                    return data
                }
            }
            if (cursor != null) {
                cursor.close()
            }
        } catch (e: IllegalArgumentException) {
            if (cursor != null) {
                cursor.close()
            }
        } catch (th: Throwable) {
            if (cursor != null) {
                cursor.close()
            }
            throw th
        }
    return null
    }

 fun getUriForFile(context: Context, file: File, authorityPrefix: String): Uri {
        val collectionUri: Uri
        val absolutePath: String
        val mediaUri: Uri?
        val absolutePath2 = file.absolutePath
        // An image match takes the images collection even if isVideo also matches. Anything else,
        // including a .gif that isImage rejects, is looked up in the generic external Files
        // collection.
        if (absolutePath2.isImage() || absolutePath2.isVideo() || absolutePath2.endsWith(".gif", true)) {
            absolutePath = file.absolutePath
            if (absolutePath.isImage()) {
                collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if (absolutePath.isVideo()) {
                collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else {
                collectionUri = MediaStore.Files.getContentUri("external")
            }
        } else {
            absolutePath = file.absolutePath
            collectionUri = MediaStore.Files.getContentUri("external")
        }
        // Null here means no MediaStore row stores this exact path, or the lookup failed.
        mediaUri = getMediaUriByPath(context, absolutePath, collectionUri)
    return if (mediaUri == null) {
        // The authority must match the provider declared in the manifest, e.g. authorityPrefix
        // "a.b" needs "a.b.provider".
        FileProvider.getUriForFile(context, "${authorityPrefix}.provider", file)
    } else {
        mediaUri
    }
    }

    fun getMediaUriByPath(context: Context, path: String, externalContentUri: Uri): Uri? {
        val projection: Array<String>? = arrayOf<String>("_id")
        val selectionArgs: Array<String>? = arrayOf<String>(path)
        var cursor: Cursor? = null
        try {
            // Exact match on the stored _data path, so a differently written path to the same file
            // finds nothing.
            cursor = context.contentResolver.query(externalContentUri, projection, "_data= ?", selectionArgs, null as String?)
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close()
                }
            } else {
                val mediaUri =
                    Uri.withAppendedPath(externalContentUri, cursor.getInt(cursor.getColumnIndex("_id"))
                        .toString())
                cursor.close()
                return mediaUri
            }
        } catch (e: Exception) {
            if (cursor != null) {
                cursor.close()
            }
        } catch (th: Throwable) {
            if (cursor != null) {
                cursor.close()
            }
            throw th
        }
    return null
    }

@SuppressLint("NewApi")
fun getPathFromUri(context: Context, context2: Context?, uri: Uri): String? {
    if (!DocumentsContract.isDocumentUri(
            context2,
            uri
        )
    ) {
        // For a plain Uri, the file scheme returns its path, the content scheme goes through the
        // _data lookup, and any other scheme gives null.
        return if (!"content".equals(uri.scheme, true)) {
            if ("file".equals(uri.scheme, true)) {
                uri.path
            } else null
        } else {
            // For this authority the last path segment is returned as the path, with no query.
            if ("com.google.android.apps.photos.content" == uri.authority) {
                return uri.lastPathSegment
            }
            getDataColumn(
                context,
                uri,
                null as String?,
                arrayOf<String>()
            )
        }
    } else if ("com.android.externalstorage.documents" == uri.authority) {
        // A document id such as primary:DCIM/a.jpg splits into primary and DCIM/a.jpg, giving the
        // external storage directory plus /DCIM/a.jpg. Other volumes fall through to null.
        val split: List<String> =
            Regex(pattern = ":").split(DocumentsContract.getDocumentId(uri), 0)
        if ("primary".equals(split.get(0), true)) {
            return Environment.getExternalStorageDirectory()
                .toString() + "/" + split.get(1)
        }
    } else {
        if ("com.android.providers.downloads.documents" == uri.authority) {
            // A numeric id such as 123 is appended to the public downloads Uri and queried. An
            // empty id, or one that is not a Long, ends in null.
            val id = DocumentsContract.getDocumentId(uri)
            if (!TextUtils.isEmpty(id)) {
                try {
                    return getDataColumn(
                        context,
                        ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            id.toLong()
                        ),
                        null as String?,
                        arrayOf<String>()
                    )
                } catch (e: NumberFormatException) {
                }
            }
        } else if ("com.android.providers.media.documents" == uri.authority) {
            // An id such as image:57 selects the images collection and queries _id=57. Video and
            // audio map the same way, and other types leave contentUri null.
            val split2: List<String> = Regex(
                pattern = ":"
            ).split(DocumentsContract.getDocumentId(uri), 0)
            val type = split2.get(0)
            var contentUri: Uri? = null
            if ("image" == type) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if ("video" == type) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else if ("audio" == type) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }
            return getDataColumn(
                context,
                contentUri,
                "_id=?",
                arrayOf<String>(split2.get(1))
            )
        }
    }
    return null
}
