package orbitGallery

import android.content.Intent
import android.net.Uri
import android.widget.PopupMenu
import android.view.View
import androidx.fragment.app.Fragment
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.database.db_api.getFavorite
import com.brilevia.gallery.root.database.db_api.removeFavorite
import com.brilevia.gallery.root.task.PhotoVideoFavouriteClubTask

/** The media actions that the second home's listeners share: share, favourite, and the copy/move menu. */
internal fun shareMedia(fragment: Fragment, items: List<ClubPhotosVideosData>) {
    val uris = ArrayList<Uri>(items.mapNotNull { it.uri })
    if (uris.isEmpty()) return
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    fragment.startActivity(Intent.createChooser(intent, null))
}

/** Keeps the items as favourites in Realm; a single item already kept is taken out again (isSelected = false). */
internal fun toggleFavourites(fragment: Fragment, items: List<ClubPhotosVideosData>): Boolean {
    val realm = (fragment.activity as ClubHomeActivity).getRealm()
    val single = items.size == 1 && getFavorite(realm, items[0].uri.toString()) == items[0].uri.toString()
    if (single) {
        removeFavorite(realm, items[0].uri.toString())
    } else {
        ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(PhotoVideoFavouriteClubTask(ArrayList(items)))
    }
    return !single
}

/** A menu of copy (0), move (1) and, for one shown item, set as wallpaper (2) under the anchor. */
internal fun showCopyMoveMenu(anchor: View, wallpaper: Boolean, onPick: (Int) -> Unit) {
    val menu = PopupMenu(anchor.context, anchor)
    menu.menu.add(0, 0, 0, R.string.copy_items)
    menu.menu.add(0, 1, 1, R.string.move_items)
    if (wallpaper) menu.menu.add(0, 2, 2, "Wallpaper")
    menu.setOnMenuItemClickListener { onPick(it.itemId); true }
    menu.show()
}
