/*
 * Each invocation looks up the scrollbar View inside the FastScroller by view ID.
 */
package com.brilevia.gallery.FastScrollView

import android.view.View
import com.brilevia.gallery.R

internal class ScrollbarViewProvider(val scroller: FastScroller) : () -> View {
    override fun invoke(): View {
        return scroller.findViewById(R.id.fastscroll_scrollbar)
    }
}
