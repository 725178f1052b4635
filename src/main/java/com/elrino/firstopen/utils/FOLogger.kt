/*
 * Thin debug-logging wrapper that puts a shared prefix on every tag.
 */
package com.elrino.firstopen.utils

import android.util.Log

object FOLogger {
    fun debug(tag: String, message: String) {
        // For example, the tag "Ads" is logged as "FO_Ads".
        Log.d("FO_$tag", message)
    }
}
