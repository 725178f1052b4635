package orbitGallery

import android.content.Intent
import android.view.View
import com.brilevia.gallery.activity.fragment.ClubOptionClub

/** Options page: the share row shares the app's store link. */
class DeleteClickListener(private val club: ClubOptionClub) : View.OnClickListener {
    override fun onClick(v: View?) {
        val link = "https://play.google.com/store/apps/details?id=" + club.requireContext().packageName
        club.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
    }
}
