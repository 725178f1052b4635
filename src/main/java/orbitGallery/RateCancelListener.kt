package orbitGallery

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface

/** Back on the rate dialog: offered at exit, it leaves the app. */
class RateCancelListener(private val dialog: Dialog, private val isExit: Boolean) : DialogInterface.OnCancelListener {
    override fun onCancel(d: DialogInterface?) {
        if (isExit) (dialog.context as? Activity)?.finishAffinity()
    }
}
