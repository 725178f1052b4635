package orbitGallery

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.ClubPdfFragment

/** PDF list: opens the chosen document; one that needs a password asks for it first. */
class PasswordOpenRunnable(private val fragment: ClubPdfFragment, private val position: Int) : Runnable {
    override fun run() {
        try {
            fragment.openPdf(position, "null")
        } catch (e: SecurityException) {
            (fragment.activity as ClubHomeActivity).dismissProgressDialog()
            ClubPdfFragment.showPasswordDialog(fragment, position)
        }
    }
}
