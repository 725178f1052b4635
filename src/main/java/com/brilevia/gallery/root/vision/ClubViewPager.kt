package com.brilevia.gallery.root.vision

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brilevia.gallery.widget.ClubTouchImageView

@Suppress("UNUSED_PARAMETER")
class ClubViewPager : ViewPager {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * For a ClubTouchImageView, the pager yields the drag while that view can still scroll
     * horizontally in the drag direction (a finger moving right, dx > 0, scrolls towards the left).
     */
    override fun canScroll(view: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return if (view is ClubTouchImageView) view.canScrollHorizontally(-dx)
        else super.canScroll(view, checkV, dx, x, y)
    }

}
