package com.elrino.firstopen.utils

import android.app.Activity
import android.content.Intent
import androidx.core.view.WindowInsetsControllerCompat

/**
 * A false flag makes no hide call for that bar type.
 */
fun Activity.configureSystemBars(
    hideStatusBars: Boolean,
    hideNavigationBars: Boolean,
    lightStatusBars: Boolean,
) {
    WindowInsetsControllerCompat(window, window.decorView).a.apply {
        e()
        // Inset types: 1 = status bars, 2 = navigation bars
        if (hideStatusBars) a(1)
        if (hideNavigationBars) a(2)
    }
    window.let { windowNotNull ->
        WindowInsetsControllerCompat(windowNotNull, windowNotNull.decorView).a.apply {
            d(lightStatusBars)
        }
    }
}

fun Activity.restartApp() {
    val ctx = this
    val packageManager = ctx.packageManager
    val intent = packageManager.getLaunchIntentForPackage(ctx.packageName)
    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    ctx.startActivity(intent)
    // Ends the process right after queuing the launch, so the app comes back in a fresh process.
    // Nothing after this call runs.
    Runtime.getRuntime().exit(0)
}
