/*
 * Runs the chosen bin action, then updates the fragment's list in place so the screen matches
 * without reloading from storage.
 */
package orbitGallery

import android.app.Dialog
import android.view.View
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.activity.fragment.TrashRecycleBinClubClub
import com.brilevia.gallery.root.database.schema.SchemaRecycleBin
import com.brilevia.gallery.root.task.ClubRestoreFileTask
import com.brilevia.gallery.root.task.MoveToTrashFileClubTask

/** The bin's dialogs, "yes": restore the items to the gallery (0), or delete them for good (2); the bin then shows what is left. */
class ConfirmClickListener(
    private val items: ArrayList<SchemaRecycleBin>,
    private val fragment: TrashRecycleBinClubClub,
    private val dialog: Dialog,
    private val which: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // which 0 restores through ClubRestoreFileTask; any other value, not only 2, queues
        // MoveToTrashFileClubTask on the application's job manager.
        if (which == 0) ClubRestoreFileTask(items).execute()
        else ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(MoveToTrashFileClubTask(items))
        // Removal uses a set of the acted-on items, and the list is edited here whatever the
        // task's outcome.
        fragment.recycleBinItems.removeAll(items.toSet())
        fragment.selectionMap.clear()
        // An empty bin switches to the empty state; otherwise the adapter redraws the remaining
        // rows.
        if (fragment.recycleBinItems.isEmpty()) fragment.showEmptyState() else fragment.getRecycleBinAdapter().notifyDataSetChanged()
        fragment.showPreviewBar()
        fragment.showListView()
    }
}
