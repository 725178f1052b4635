/*
 * Serializable status entry: path, duration and date text, video flag.
 */
package com.brilevia.gallery.root.app_media

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class StatusModel : Serializable {
    var path = ""
    var duration = ""
    var date = ""
    var isVideo = false
}
