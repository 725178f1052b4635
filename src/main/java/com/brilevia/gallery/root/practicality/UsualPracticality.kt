package com.brilevia.gallery.root.practicality

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.brilevia.gallery.ClubGalleryApplication
import com.bumptech.glide.Glide
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Grid columns of the photo and video pages; pinch zoom changes it. */
var spanCount = 3

/** Set once the home has been resumed from an earlier run of the page, so media is not scanned again. */
var isResumed = false

/** Folder name, under the app's external files, of the files the recycle bin keeps. */
val fileConstants = ".recycle_bin"

private const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

/** True when every permission is granted. */
fun hasStoragePermissions(context: Context, vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

fun loadImage(uri: Uri?, imageView: ImageView) {
    Glide.with(imageView.context).load(uri).centerCrop().into(imageView)
}

fun getCurrentDate(): String = SimpleDateFormat(DATE_PATTERN, Locale.US).format(Date())

/** Whole days since a date written by getCurrentDate, as the bin shows it ("0 days"). */
fun getDaysAgo(date: String): String {
    val then = try {
        SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date)?.time ?: return ""
    } catch (e: java.text.ParseException) {
        return ""
    }
    return "${TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - then)} days"
}

/** The MIME type from the path's extension, or "" when it has none known. */
fun getMimeType(path: String): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension.lowercase(Locale.ROOT)) ?: ""

/** Whether a MIME type is an image's or a video's. */
fun String.isImage(): Boolean = startsWith("image/")
fun String.isVideo(): Boolean = startsWith("video/")

/** The name the content provider gives the item (its display name), else the uri's last segment. */
fun Uri?.getFileName(): String = this?.let { uri ->
    ClubGalleryApplication.getInstance().contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { if (it.moveToFirst()) it.getString(0) else null }
} ?: this?.lastPathSegment?.substringAfterLast('/') ?: ""

@JvmName("loadInto")
fun Uri?.loadImage(imageView: ImageView) = loadImage(this, imageView)
