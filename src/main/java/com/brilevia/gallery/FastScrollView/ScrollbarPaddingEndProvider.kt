/*
 * Each invocation reads the scrollbar end padding from the FastScroller's resources as whole
 * pixels, returned as Float.
 */
package com.brilevia.gallery.FastScrollView

import com.brilevia.gallery.R

internal class ScrollbarPaddingEndProvider(val scroller: FastScroller) : () -> Float {
    override fun invoke(): Float {
        return scroller.resources.getDimensionPixelSize(R.dimen.fastscroll_scrollbar_padding_end).toFloat()
    }
}
