package orbitGallery

import android.app.Dialog
import android.view.View
import com.brilevia.gallery.activity.fragment.TrashRecycleBinClubClub
import com.brilevia.gallery.root.database.schema.SchemaRecycleBin

/** The "empty the bin" dialog, "yes": deletes the items for good, as the delete dialog does. */
class ConfirmRestoreClickListener(
    private val items: ArrayList<SchemaRecycleBin>,
    private val fromCount: Boolean,
    private val fragment: TrashRecycleBinClubClub,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) = ConfirmClickListener(items, fragment, dialog, 2).onClick(v)
}
