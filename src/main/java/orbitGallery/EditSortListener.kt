/*
 * which 0 opens an editor chooser for the pager's current item; any other which shows a popup that
 * picks one of three grids and rebuilds it.
 */
package orbitGallery

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import com.brilevia.gallery.activity.fragment.AllPhotoVideoClubClub
import com.brilevia.gallery.root.app_media.favorites

/** All photos: edit the shown item in an editor app (0); the sort button picks days, months or years (1). */
class EditSortListener(private val fragment: AllPhotoVideoClubClub, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) {
            // The shown item is found by the pager position in favorites; a null uri ends the
            // click.
            val uri = favorites[fragment.vpPhotoView.currentItem].uri ?: return
            // The type comes from the content resolver, and the flags grant the chosen app read
            // and write access to the uri.
            val edit = Intent(Intent.ACTION_EDIT).setDataAndType(uri, fragment.requireContext().contentResolver.getType(uri))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            fragment.startActivity(Intent.createChooser(edit, null))
            return
        }
        val menu = PopupMenu(fragment.requireContext(), v ?: return)
        // Each menu item's id equals its position (0 days, 1 months, 2 years), which the listener
        // uses to index the grids.
        listOf("Days", "Months", "Years").forEachIndexed { i, title -> menu.menu.add(0, i, i, title) }
        menu.setOnMenuItemClickListener { item ->
            val grids = listOf(fragment.rcvPhotosResult, fragment.rcvPhotosResultMonths, fragment.rcvPhotosResultYear)
            // Picking Months (id 1) shows rcvPhotosResultMonths and hides the other two grids.
            grids.forEachIndexed { i, grid -> grid.visibility = if (i == item.itemId) View.VISIBLE else View.GONE }
            when (item.itemId) {
                0 -> fragment.setRecycleView(fragment.isPortrait)
                1 -> fragment.setRecycleViewMonth(fragment.isPortrait)
                else -> fragment.setRecycleViewYear(fragment.isPortrait)
            }
            true
        }
        menu.show()
    }
}
