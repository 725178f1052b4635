package com.brilevia.gallery.root.adaptor

import android.annotation.SuppressLint

@SuppressLint("DefaultLocale")
@Throws(NumberFormatException::class)
fun formatDuration(durationMs: Long): String? {
    // Hours wrap at 24, so 90,061,000 ms (25 h 1 min 1 s) shows as 01:01:01.
    val totalSeconds = durationMs / 1000
    val seconds = totalSeconds % 60
    val minutes = (totalSeconds / 60) % 60
    val hours = (totalSeconds / 3600) % 24

    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}

var enabled: Boolean = false

/** Set false when the home handles a key, which stops the buttons of a playing preview. */
var clubStopButtons: Boolean = false
