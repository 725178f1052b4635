/*
 * Extension functions that act on a running Activity. One sets up the window's status and
 * navigation bars. The other relaunches the app from its launcher entry and then ends the current
 * process.
 */
package com.elrino.firstopen.utils

import android.app.Activity
import android.content.Intent
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hiding is one-way: passing false leaves a bar as it is rather than showing it. The
 * light-status-bar flag is written on every call, whether true or false.
 */
fun Activity.configureSystemBars(
    hideStatusBars: Boolean,
    hideNavigationBars: Boolean,
    lightStatusBars: Boolean,
) {
    WindowInsetsControllerCompat(window, window.decorView).apply {
        // With this behaviour, hidden bars can be brought back for a moment by a swipe from the
        // screen edge. They then hide again.
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (hideStatusBars) hide(WindowInsetsCompat.Type.statusBars())
        if (hideNavigationBars) hide(WindowInsetsCompat.Type.navigationBars())
    }
    window.let { windowNotNull ->
        WindowInsetsControllerCompat(windowNotNull, windowNotNull.decorView).isAppearanceLightStatusBars =
            lightStatusBars
    }
}

/**
 * The restart takes effect only because the process exits right after the new launch is started.
 */
fun Activity.restartApp() {
    val ctx = this
    val packageManager = ctx.packageManager
    val intent = packageManager.getLaunchIntentForPackage(ctx.packageName)
    // NEW_TASK and CLEAR_TOP make the launcher activity start in a fresh task state, not on top of
    // the current back stack.
    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    ctx.startActivity(intent)
    // Exit status 0 ends the whole process at once, so no code after this call runs.
    Runtime.getRuntime().exit(0)
}
