/*
 * FileFilter that accepts a file only when its lowercased name ends with jpg, png, gif or jpeg, so
 * "Photo.JPG" passes and video files do not.
 */
package com.brilevia.gallery.root.app_media

import java.io.File
import java.io.FileFilter
import java.util.Locale

class IsVideos : FileFilter {
    val imageExtensions = arrayOf<String>("jpg", "png", "gif", "jpeg")
    override fun accept(file: File): Boolean {
        for (extension in imageExtensions) {
            if (file.getName().lowercase(Locale.getDefault()).endsWith(extension)) {
                return true
            }
        }
        return false
    }
}
