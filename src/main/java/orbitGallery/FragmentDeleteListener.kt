package orbitGallery

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.fragment.VideoClubFragment
import com.brilevia.gallery.root.app_media.recents
import com.brilevia.gallery.root.app_media.savedPhotos

/** Videos: the preview's heart keeps or drops the shown video as a favourite (0); the toolbar's delete sends the checked videos to the bin (1). */
class FragmentDeleteListener(private val fragment: VideoClubFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) {
            val shown = recents[fragment.requireView().findViewById<ViewPager>(R.id.vpPhotoView).currentItem]
            val kept = toggleFavourites(fragment, listOf(shown))
            fragment.requireView().findViewById<AppCompatImageView>(R.id.imageFavIcon).setColorFilter(Color.parseColor(if (kept) "#ff0000" else "#FFFFFF"))
        } else fragment.showDeleteConfirm(ArrayList(savedPhotos.filter { fragment.selectedUris[it.uri] == true }), "main")
    }
}
