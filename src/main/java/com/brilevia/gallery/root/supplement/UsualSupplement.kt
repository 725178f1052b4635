/*
 * Decides by lower-cased file extension whether a path is an image or a video, and shows short
 * toasts.
 */
package com.brilevia.gallery.root.supplement

import android.content.Context
import android.widget.Toast
import java.util.Locale

/**
 * Extensions are stored without the dot. A path with no dot gives an empty extension, which is in
 * neither set.
 */
private val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "bmp", "heic", "heif")
private val videoExtensions = setOf("mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v", "ts")

/** Whether a file path names an image or a video, by its extension. */
fun String.isImage(): Boolean = substringAfterLast('.', "").lowercase(Locale.ROOT) in imageExtensions
fun String.isVideo(): Boolean = substringAfterLast('.', "").lowercase(Locale.ROOT) in videoExtensions

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastOn")
fun Context.showToast(message: String) = showToast(this, message)
