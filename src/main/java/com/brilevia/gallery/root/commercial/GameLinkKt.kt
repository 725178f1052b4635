/*
 * Helpers for opening a web link in a Chrome custom tab. openLinkInCustomTab sets the shared
 * customTabLaunching flag, which AppOpenManager.onStart reads to skip one app-open ad when the
 * user returns from the tab. It builds the tab's close icon with drawableToBitmap.
 */
package com.brilevia.gallery.root.commercial

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.util.Log

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.brilevia.gallery.R

/**
 * Vector drawables are drawn onto a new ARGB_8888 bitmap at their intrinsic size. Any other
 * drawable is cast to BitmapDrawable, so another type or a missing resource makes the cast throw.
 */
fun drawableToBitmap(context: Context, drawableId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(context, drawableId)
    val bitmap = if (drawable is VectorDrawable) {
        val vectorDrawable = drawable as VectorDrawable
        Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
        }
    } else {
        (drawable as BitmapDrawable).bitmap
    }
    return bitmap
}

/**
 * Process-wide flag that stays true from opening a tab until AppOpenManager handles the next
 * foreground event.
 */
var customTabLaunching: Boolean = false

fun openLinkInCustomTab(context: Context, link: String) {
    customTabLaunching = true
    try {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
        builder.setCloseButtonIcon(drawableToBitmap(context, R.drawable.ic_back))
        val customTabsIntent = builder.build()
        // Pinned to the Chrome package; if Chrome is not installed, the launch throws
        // ActivityNotFoundException, which is caught and only logged.
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(context, Uri.parse(link))
    } catch (e: ActivityNotFoundException) {
        Log.e("error", "ActivityNotFoundException", e)
    }
}
