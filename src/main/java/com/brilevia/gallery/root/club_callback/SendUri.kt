/*
 * Two callbacks that pass along either a Uri or an item position.
 */
package com.brilevia.gallery.root.club_callback

import android.net.Uri

interface SendUri {

    fun sendUri(uri: Uri)

    fun sendAt(position: Int)
}
