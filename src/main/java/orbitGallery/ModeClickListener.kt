/*
 * Handles two option rows. Which 0 toggles the dark-mode switch and applies the matching app-wide
 * night mode. Any other value opens a chooser to compose a feedback email.
 */
package orbitGallery

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.fragment.ClubOptionClub

/** Options page: the dark mode row (0) flips the switch and the night mode; the feedback row (1) writes an email. */
class ModeClickListener(private val club: ClubOptionClub, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (which == 0) {
            val switch = club.requireView().findViewById<SwitchCompat>(R.id.viewSwitchDarkMode)
            // The switch is flipped first, so the next line reads its new state: unchecked becomes
            // checked and MODE_NIGHT_YES is applied.
            switch.isChecked = !switch.isChecked
            AppCompatDelegate.setDefaultNightMode(if (switch.isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            val mail = Uri.parse("mailto:" + Uri.encode("feedback@mail.example"))
            club.startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, mail), "Send Email..."))
        }
    }
}
