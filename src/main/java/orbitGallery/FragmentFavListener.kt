package orbitGallery

import android.view.View
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.RefreshAlbumFullScreenCallback
import com.brilevia.gallery.activity.fragment.VideoClubFragment
import com.brilevia.gallery.root.app_media.savedPhotos

/** Videos: back from the preview to the list (0); the toolbar's heart keeps the checked videos as favourites (1). */
class FragmentFavListener(private val fragment: VideoClubFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) (fragment.activity as ClubHomeActivity).showFullScreenAd(RefreshAlbumFullScreenCallback(fragment))
        else { toggleFavourites(fragment, savedPhotos.filter { fragment.selectedUris[it.uri] == true }); fragment.clearSelection() }
    }
}
