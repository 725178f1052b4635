/*
 * Produces a blurred, lightly whitened copy of a bitmap at one fifth of its size using
 * RenderScript. The copy is blurred in place over several passes, the RenderScript objects are
 * released, and then a translucent white wash is drawn. A NullPointerException yields null.
 */
@file:JvmName("PromotionBlurRendersKt")

package com.brilevia.gallery.root.commercial.promotion

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import kotlin.math.roundToInt

/**
 * To create a blurred, downscaled copy of a bitmap.
 */
fun blurBitmap(context: Context?, originalBitmap: Bitmap): Bitmap? {
    var bitmap: Bitmap?
    try {
        // Scaling to 20% first, e.g. 1000x500 to 200x100, makes each pass cheaper and widens the
        // blur relative to the image.
        val smallBitmap: Bitmap = Bitmap.createScaledBitmap(originalBitmap, ((originalBitmap.width * 0.2f).roundToInt()), ((originalBitmap.height * 0.2f).roundToInt()), false)
        bitmap = Bitmap.createBitmap(smallBitmap)
        val renderScript = RenderScript.create(context)
        val blurInput = Allocation.createFromBitmap(renderScript, bitmap)
        val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        // Passes run from radius 5 down to 0.1, all inside the 0 to 25 range ScriptIntrinsicBlur
        // accepts, and each pass reads and writes the same allocation.
        val radius = floatArrayOf(5.0f, 3.0f, 2.0f, 1.0f, .8f, .5f, .1f)
        blurScript.setInput(blurInput)
        for (vRadius in radius) {
            blurScript.setRadius(vRadius)
            blurScript.forEach(blurInput)
        }
        blurInput.copyTo(bitmap)
        blurScript.destroy()
        blurInput.destroy()
        renderScript.destroy()
        val canvas = Canvas(bitmap)
        // Draws color over bitmap
        canvas.drawColor(Color.argb(20, 255, 255, 255), PorterDuff.Mode.SRC_OVER)
        val paint = Paint()
        // Draws the bitmap behind the existing content
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        canvas.drawBitmap(bitmap, 0F, 0F, paint)
    } catch (e: NullPointerException) {
        bitmap = null
        e.printStackTrace()
    }
    return bitmap
}
