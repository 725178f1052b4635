/*
 * Cuts the largest centred square out of a bitmap for Picasso and recycles the source once it has
 * been replaced.
 */
package com.brilevia.gallery.root.practicality

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/** Crops a thumbnail to its centred square. */
class CropSquareTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        val square = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // An already square source can come back as the same object, which must not be recycled.
        if (square != source) source.recycle()
        return square
    }

    override fun key(): String = "square()"
}
