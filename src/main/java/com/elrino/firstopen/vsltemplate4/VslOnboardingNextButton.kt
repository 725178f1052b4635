/*
 * A text button that switches between two looks, each with its own text, text color, background
 * color, padding and corner radius. The constructor reads these values from XML attributes, and
 * any attribute that is missing gets a resource or dp default. It then applies the first look.
 * setFirstState swaps the text, color and padding and asks for a new layout and a redraw. onDraw
 * paints a rounded background in the current look's color before the text. showAsFAB moves to the
 * second look and makes the button fully opaque and visible.
 */
package com.elrino.firstopen.vsltemplate4

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.elrino.firstopen.R

internal class VslOnboardingNextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs, 0) {

    /**
     * The active look. onDraw reads it, and only setFirstState changes it.
     */
    private var firstState: Boolean = true
    /**
     * One paint object is reused for every draw, and its color is set again on each onDraw.
     */
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.style = Paint.Style.FILL }

    private val firstText: String
    private val secondText: String
    private val firstTextColor: Int
    private val secondTextColor: Int
    private val firstBackgroundColor: Int
    private val secondBackgroundColor: Int
    private val firstVerticalPadding: Int
    private val firstHorizontalPadding: Int
    private val secondVerticalPadding: Int
    private val secondHorizontalPadding: Int
    private val firstCornerRadius: Float
    private val secondCornerRadius: Float

    init {
        val typedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.VslOnboardingNextButton, 0, 0)
        // The try/finally recycles the TypedArray even when a lookup throws. In that case
        // construction fails and no half-built view escapes.
        try {
            // A missing attribute gives null, which falls back to a string resource.
            firstText = typedArray.getString(R.styleable.VslOnboardingNextButton_firstText)
                ?: context.getString(R.string.btnObNext)
            firstTextColor = typedArray.getColor(
                R.styleable.VslOnboardingNextButton_firstTextColor,
                typedArray.resources.getColor(R.color.textColorSecondary, null)
            )
            firstBackgroundColor = typedArray.getColor(
                R.styleable.VslOnboardingNextButton_firstBackgroundColor, Color.TRANSPARENT
            )
            // Padding defaults are given in dp and turned into pixels. For example, 8 dp at
            // density 2.0 gives 16 px.
            firstVerticalPadding =
                typedArray.getDimensionPixelSize(
                    R.styleable.VslOnboardingNextButton_firstVerticalPadding,
                    dpToPx(8)
                )
            firstHorizontalPadding =
                typedArray.getDimensionPixelSize(
                    R.styleable.VslOnboardingNextButton_firstHorizontalPadding,
                    dpToPx(12)
                )
            firstCornerRadius = typedArray.getDimension(
                R.styleable.VslOnboardingNextButton_firstCornerRadius,
                dpToPx(20).toFloat()
            )

            secondText = typedArray.getString(R.styleable.VslOnboardingNextButton_secondText)
                ?: context.getString(R.string.btnObGetStarted)
            secondTextColor = typedArray.getColor(
                R.styleable.VslOnboardingNextButton_secondTextColor,
                typedArray.resources.getColor(R.color.white, null)
            )
            secondBackgroundColor = typedArray.getColor(
                R.styleable.VslOnboardingNextButton_secondBackgroundColor,
                typedArray.resources.getColor(R.color.colorPrimary, null)
            )
            secondVerticalPadding = typedArray.getDimensionPixelSize(
                R.styleable.VslOnboardingNextButton_secondVerticalPadding,
                dpToPx(8)
            )
            secondHorizontalPadding = typedArray.getDimensionPixelSize(
                R.styleable.VslOnboardingNextButton_secondHorizontalPadding,
                dpToPx(12)
            )
            secondCornerRadius = typedArray.getDimension(
                R.styleable.VslOnboardingNextButton_secondCornerRadius,
                dpToPx(20).toFloat()
            )
        } finally {
            typedArray.recycle()
        }
        // This runs last because setFirstState reads every field assigned above.
        setFirstState(true)
    }

    /**
     * The result is truncated toward zero. For example, 12 dp at density 1.5 gives 18 px, and 1 dp
     * at density 0.75 gives 0 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * The rounded rect fills the whole view, padding included. It is drawn before super.onDraw so
     * the text is painted on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        fillPaint.color = if (firstState) firstBackgroundColor else secondBackgroundColor
        val r = if (firstState) firstCornerRadius else secondCornerRadius
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, fillPaint)
        super.onDraw(canvas)
    }

    /**
     * Shows the button in its second, compact look, fully opaque.
     */
    fun showAsFAB() {
        setFirstState(false)
        alpha = 1f
        visibility = VISIBLE
    }

    /**
     * Only visibility changes here; unlike showAsFAB, the current look and alpha stay as they are.
     */
    fun makeVisible() {
        visibility = VISIBLE
    }

    /**
     * true selects the first look and false the second. Left and right padding are always equal,
     * and so are top and bottom.
     */
    fun setFirstState(state: Boolean) {
        firstState = state
        this.text = if (state) firstText else secondText
        this.setTextColor(if (state) firstTextColor else secondTextColor)
        if (state) {
            setPadding(
                    firstHorizontalPadding,
                    firstVerticalPadding,
                    firstHorizontalPadding,
                    firstVerticalPadding
            )
        } else {
            setPadding(
                    secondHorizontalPadding,
                    secondVerticalPadding,
                    secondHorizontalPadding,
                    secondVerticalPadding
            )
        }
        // requestLayout is needed because new text and padding can change the measured size.
        // invalidate makes onDraw repaint the background in the new color.
        requestLayout()
        invalidate()
    }
}
