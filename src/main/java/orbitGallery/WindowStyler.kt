package orbitGallery

import android.graphics.drawable.ColorDrawable
import android.view.Window

/** Paints a dialog window's background in the given colour (0: transparent), so the layout's own shape shows. */
object WindowStyler {
    @JvmStatic
    fun style(color: Int, window: Window) = window.setBackgroundDrawable(ColorDrawable(color))

    @JvmStatic
    fun applyFlags(color: Int, window: Window) = style(color, window)

    @JvmStatic
    fun applyAppearance(color: Int, window: Window) = style(color, window)

    @JvmStatic
    fun applyBackground(color: Int, window: Window) = style(color, window)
}
