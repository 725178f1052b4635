package com.brilevia.gallery.FastScrollView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that, while attached, puts its [FastScroller] over its end edge in its parent
 * (a FrameLayout), and hands the scroller an adapter that is a [FastScroller.SectionIndexer].
 */
class FastScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    @JvmField val fastScroller = FastScroller(context, null, attrs)

    init {
        fastScroller.attachRecyclerView(this)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        fastScroller.sectionIndexer = adapter as? FastScroller.SectionIndexer
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent as? ViewGroup ?: return
        if (fastScroller.parent == null) {
            parent.addView(fastScroller, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        }
    }

    /** Shows or hides the section bubble while the scrollbar is dragged. */
    fun setBubbleVisible(visible: Boolean) {
        fastScroller.popupEnabled = visible
    }
}
