package orbitGallery

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.fragment.ClubPdfFragment
import com.brilevia.gallery.root.app_media.pdfFiles

/**
 * PDF list: opens the chosen document in place of the list, its name in the bar with share shown
 * (returnToPdfList undoes it); one that needs a password asks for it first.
 */
class PasswordOpenRunnable(private val fragment: ClubPdfFragment, private val position: Int,
                           private val password: String = "null") : Runnable {
    override fun run() {
        try {
            fragment.openPdf(position, password)
        } catch (e: SecurityException) {
            (fragment.activity as ClubHomeActivity).dismissProgressDialog()
            ClubPdfFragment.showPasswordDialog(fragment, position)
            return
        }
        fragment.currentPosition = position
        fragment.toolbarView?.findViewById<AppCompatTextView>(R.id.actionbarSelection)?.text = pdfFiles[position].title + ".pdf"
        fragment.toolbarView?.findViewById<AppCompatImageView>(R.id.actionbarShare)?.visibility = View.VISIBLE
        fragment.requireView().findViewById<RelativeLayout>(R.id.layoutPdfList).visibility = View.GONE
        fragment.requireView().findViewById<RelativeLayout>(R.id.layoutPdf).visibility = View.VISIBLE
    }
}
