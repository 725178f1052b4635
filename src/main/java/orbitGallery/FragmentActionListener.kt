/*
 * Actions read the current video from recents at the pager position, or the checked videos from
 * savedPhotos, then share it or route it to copy, move or wallpaper.
 */
package orbitGallery

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.CopyFullScreenCallback
import com.brilevia.gallery.activity.fragment.VideoClubFragment
import com.brilevia.gallery.activity.fragment.WallpaperFullScreenCallback
import com.brilevia.gallery.root.app_media.recents
import com.brilevia.gallery.root.app_media.savedPhotos

/** Videos: share the shown video (0), the preview's menu: copy, move, wallpaper (1), share the checked videos (2). */
class FragmentActionListener(private val fragment: VideoClubFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // shown is a lambda, so the pager position is read at each use, after the menu pick as
        // well as on the click.
        val shown = { recents[fragment.requireView().findViewById<ViewPager>(R.id.vpPhotoView).currentItem] }
        when (which) {
            0 -> shareMedia(fragment, listOf(shown()))
            // Pick 0 copies the shown video behind a full-screen ad, 1 moves it directly, and any
            // other pick goes to the wallpaper flow behind an ad.
            1 -> showCopyMoveMenu(v ?: return, true) { pick ->
                val home = fragment.activity as ClubHomeActivity
                when (pick) {
                    0 -> home.showFullScreenAd(CopyFullScreenCallback(shown().title, arrayListOf(shown()), fragment))
                    1 -> fragment.moveCurrentItem()
                    else -> home.showFullScreenAd(WallpaperFullScreenCallback(fragment))
                }
            }
            else -> shareMedia(fragment, savedPhotos.filter { fragment.selectedUris[it.uri] == true })
        }
    }
}
