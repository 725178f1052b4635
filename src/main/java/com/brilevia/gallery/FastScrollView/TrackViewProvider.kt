/*
 * Each invocation looks up the track ImageView inside the FastScroller by view ID.
 */
package com.brilevia.gallery.FastScrollView

import android.widget.ImageView
import com.brilevia.gallery.R

internal class TrackViewProvider(val scroller: FastScroller) : () -> ImageView {
    override fun invoke(): ImageView {
        return scroller.findViewById(R.id.fastscroll_track)
    }
}
