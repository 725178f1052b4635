package com.brilevia.gallery.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager

/** Whether the device draws a navigation bar on screen. */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun hasNavigationBar(context: Context): Boolean {
    val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
    return id > 0 && context.resources.getBoolean(id)
}

@SuppressLint("DiscouragedApi", "InternalInsetResource")
private fun systemDimen(activity: Activity, name: String): Int {
    val id = activity.resources.getIdentifier(name, "dimen", "android")
    return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
}

fun getNavigationBarHeight(activity: Activity): Int = systemDimen(activity, "navigation_bar_height")

/** The height of the status bar, which a preview's own bar sits below in the full layout. */
fun getToolbarHeight(activity: Activity): Int = systemDimen(activity, "status_bar_height")

/** Lets the content run under the status and navigation bars (ClubHomeActivity.clearLayoutNoLimitsFlag undoes it). */
fun Activity.enableFullLayout() = window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

@Suppress("DEPRECATION")
fun Activity.hideSystemUi() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

@Suppress("DEPRECATION")
fun Activity.showSystemUi() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}
