package orbitGallery

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.fragment.VideoClubFragment
import com.brilevia.gallery.root.app_media.recents

/** Videos: edit the shown video in an editor app (0); the sort button turns the order round, newest or oldest first (1). */
class FragmentEditListener(private val fragment: VideoClubFragment, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) {
            val uri = recents[fragment.requireView().findViewById<ViewPager>(R.id.vpPhotoView).currentItem].uri ?: return
            fragment.startActivity(Intent.createChooser(Intent(Intent.ACTION_EDIT).setDataAndType(uri, "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION), null))
        } else {
            fragment.sortOrder = if (fragment.sortOrder == " DESC") " ASC" else " DESC"
            fragment.setupRecyclerView(fragment.portrait)
        }
    }
}
