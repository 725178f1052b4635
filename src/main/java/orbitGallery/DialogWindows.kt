package orbitGallery

import android.app.Dialog
import android.view.Window

/** Gives a dialog its window feature and layout, and hands back its window. */
object DialogWindows {
    @JvmStatic
    fun create(dialog: Dialog, feature: Int, layout: Int): Window? {
        dialog.requestWindowFeature(feature)
        dialog.setContentView(layout)
        return dialog.window
    }

    @JvmStatic
    fun createWindow(dialog: Dialog, feature: Int, layout: Int): Window? = create(dialog, feature, layout)

    @JvmStatic
    fun setup(dialog: Dialog, feature: Int, layout: Int): Window? = create(dialog, feature, layout)
}
