package orbitGallery

import android.app.Activity
import android.app.Dialog
import android.view.View

/** "No" (0) and "tap to exit" (1) on the rate dialog: close it, and leave the app when it was offered at exit. */
class RateButtonListener(private val dialog: Dialog, private val isExit: Boolean, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (isExit || which == 1) (dialog.context as? Activity)?.finishAffinity()
    }
}
