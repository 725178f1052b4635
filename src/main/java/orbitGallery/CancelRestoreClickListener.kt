/*
 * A click only dismisses the dialog it was given, leaving the bin's items and selection as they
 * were.
 */
package orbitGallery

import android.app.Dialog
import android.view.View
import com.brilevia.gallery.activity.fragment.TrashRecycleBinClubClub

/** The bin's restore dialog: "no" closes it. */
class CancelRestoreClickListener(private val fragment: TrashRecycleBinClubClub, private val dialog: Dialog, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
