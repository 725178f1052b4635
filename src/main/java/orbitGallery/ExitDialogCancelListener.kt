package orbitGallery

import android.content.DialogInterface
import com.brilevia.gallery.activity.ClubHomeActivity

/** Back on the exit dialog keeps the app open: the dialog just closes. */
class ExitDialogCancelListener(private val activity: ClubHomeActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.exitDialog?.dismiss()
    }
}
