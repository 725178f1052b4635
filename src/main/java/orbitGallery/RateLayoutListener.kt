package orbitGallery

import android.app.Dialog
import android.view.View

/** A tap on the rate dialog's background closes it. */
class RateLayoutListener(private val dialog: Dialog, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
