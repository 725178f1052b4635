package orbitGallery

import android.app.Dialog
import android.view.View

/** A dialog's "no" button closes it. */
class CancelDialogClickListener(private val dialog: Dialog, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
