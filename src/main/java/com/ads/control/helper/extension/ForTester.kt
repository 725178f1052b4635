package com.ads.control.helper.extension

import android.util.Log

/**
 * Log lines that testers read to follow the ads' states.
 */
object ForTester {
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
