package orbitGallery

import android.app.Dialog
import android.view.Display
import android.view.Window

/** Sizes a dialog's window (-1 match parent, -2 wrap content) and shows the dialog. */
object DialogSizer {
    @JvmStatic
    fun setSize(display: Display, dialog: Dialog, width: Int, height: Int) {
        findSizedDialogWindow(display, dialog)?.setLayout(width, height)
        dialog.show()
    }

    @JvmStatic
    fun setup(display: Display, dialog: Dialog, width: Int, height: Int) = setSize(display, dialog, width, height)

    @JvmStatic
    fun sizeDialog(display: Display, dialog: Dialog, width: Int, height: Int) = setSize(display, dialog, width, height)

    /** The dialog's window, to be sized by the caller. */
    @JvmStatic
    fun findSizedDialogWindow(display: Display, dialog: Dialog): Window? = dialog.window
}
