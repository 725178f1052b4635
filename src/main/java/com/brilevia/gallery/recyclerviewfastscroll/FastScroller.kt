/*
 * Lays a bubble and a handle side by side. While the handle is not held, the list's scroll
 * listener moves it to the list's scroll fraction. Pressing or dragging the handle marks it
 * selected, turns the finger position into a fraction, places the handle and scrolls the list to
 * the matching item. Nothing moves until setRecyclerView has attached the listener.
 */
package com.brilevia.gallery.recyclerviewfastscroll

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R

/**
 * A vertical fast scroller for the RecyclerView given to setRecyclerView: the handle follows the
 * list, and dragging it scrolls the list, showing the adapter's section title (a
 * [SectionTitleProvider]) in a bubble beside it.
 */
class FastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Public so that the companion's handleTouch can move them and change their state.
     */
    val bubble = TextView(context)
    val handle = View(context)
    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // isSelected doubles as the drag flag, so the scroll events caused by scrollTo do not
            // pull the handle away from the finger.
            if (!handle.isSelected) {
                placeHandle(scrollProportion(recyclerView))
            }
        }
    }

    init {
        orientation = HORIZONTAL
        clipChildren = false
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.fastscroll__fastScroller)
        val bubbleColor = a.getColor(R.styleable.fastscroll__fastScroller_fastscroll__bubbleColor, 0xFF607D8B.toInt())
        val handleColor = a.getColor(R.styleable.fastscroll__fastScroller_fastscroll__handleColor, 0xFF607D8B.toInt())
        val textAppearance = a.getResourceId(R.styleable.fastscroll__fastScroller_fastscroll__bubbleTextAppearance, 0)
        a.recycle()
        bubble.background = GradientDrawable().apply {
            setColor(bubbleColor)
            cornerRadius = 8 * density
        }
        // 0 means no text appearance was given in the attributes.
        if (textAppearance != 0) bubble.setTextAppearance(textAppearance)
        bubble.setTextColor(0xFFFFFFFF.toInt())
        bubble.gravity = Gravity.CENTER
        bubble.setPadding((8 * density).toInt(), (4 * density).toInt(), (8 * density).toInt(), (4 * density).toInt())
        // INVISIBLE rather than GONE keeps the bubble's measured height, which placeHandle uses to
        // centre it.
        bubble.visibility = INVISIBLE
        handle.setBackgroundColor(handleColor)
        addView(bubble, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(handle, LayoutParams((8 * density).toInt(), (48 * density).toInt()))
        handle.setOnTouchListener { _, event -> handleTouch(this, event) }
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        // Detaches from any earlier list so that its scrolling no longer moves this handle.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
    }

    /** Puts the handle, and the bubble beside it, at the given fraction (0 top, 1 bottom) of the track. */
    fun placeHandle(proportion: Float) {
        // For example, with a height of 1000 and a handle of 100, a fraction of 0.5 puts the
        // handle at 450.
        val handleY = proportion * (height - handle.height)
        handle.y = handleY
        // The bubble is centred on the handle and clamped inside the view. coerceAtLeast(0) keeps
        // the upper bound from falling below 0 when the bubble is taller than the view, because
        // coerceIn throws when max is less than min.
        bubble.y = (handleY + handle.height / 2f - bubble.height / 2f).coerceIn(0f, (height - bubble.height).toFloat().coerceAtLeast(0f))
    }

    /** Scrolls the list to the item at the given fraction of it and shows that item's section title. */
    fun scrollTo(proportion: Float) {
        val list = recyclerView ?: return
        val adapter = list.adapter ?: return
        if (adapter.itemCount == 0) return
        // For example, with 50 items a fraction of 0.5 gives position 25, and 1.0 gives 50, which
        // is clamped to 49.
        val position = (proportion * adapter.itemCount).toInt().coerceIn(0, adapter.itemCount - 1)
        val manager = list.layoutManager
        // With a LinearLayoutManager the item is put at the top; other managers only scroll until
        // it is visible.
        if (manager is LinearLayoutManager) manager.scrollToPositionWithOffset(position, 0) else list.scrollToPosition(position)
        // Other adapters still scroll, but the bubble stays hidden.
        if (adapter is SectionTitleProvider) {
            bubble.text = adapter.getSectionTitle(position)
            bubble.visibility = VISIBLE
        }
    }

    companion object {
        private fun scrollProportion(list: RecyclerView): Float {
            // The range is the total content height minus the visible height; 0 or less means the
            // list fits, so the handle stays at the top.
            val range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent()
            return if (range <= 0) 0f else (list.computeVerticalScrollOffset().toFloat() / range).coerceIn(0f, 1f)
        }

        /** The handle's touch: pressing or dragging it scrolls the list to the finger; lifting hides the bubble. */
        @JvmStatic
        fun handleTouch(scroller: FastScroller, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    scroller.handle.isSelected = true
                    val location = IntArray(2)
                    scroller.getLocationOnScreen(location)
                    // coerceAtLeast(1) avoids dividing by zero when the handle fills the view or
                    // before layout, when both heights are 0.
                    val track = (scroller.height - scroller.handle.height).coerceAtLeast(1)
                    // rawY is in screen coordinates, so the view's top on screen is subtracted,
                    // along with half the handle so the finger sits at its centre. For example,
                    // with the top at 200, a handle of 100 and a track of 900, rawY 700 gives (700
                    // - 200 - 50) / 900 = 0.5.
                    val proportion = ((event.rawY - location[1] - scroller.handle.height / 2f) / track).coerceIn(0f, 1f)
                    scroller.placeHandle(proportion)
                    scroller.scrollTo(proportion)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    scroller.handle.isSelected = false
                    scroller.bubble.visibility = INVISIBLE
                }
            }
            // Every event is consumed, so the handle keeps receiving MOVE and UP after the DOWN.
            return true
        }
    }
}
