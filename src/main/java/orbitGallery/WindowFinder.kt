/*
 * Static Java entry; DialogSizer.findSizedDialogWindow does the lookup and may return null.
 */
package orbitGallery

import android.app.Dialog
import android.view.Display
import android.view.Window

object WindowFinder {
    @JvmStatic
    fun findWindow(display: Display, dialog: Dialog): Window? = DialogSizer.findSizedDialogWindow(display, dialog)
}
