/*
 * Each invocation looks up the bubble TextView inside the FastScroller by view ID.
 */
package com.brilevia.gallery.FastScrollView

import android.widget.TextView
import com.brilevia.gallery.R

internal class BubbleViewProvider(val scroller: FastScroller) : () -> TextView {
    override fun invoke(): TextView {
        return scroller.findViewById(R.id.fastscroll_bubble)
    }
}
