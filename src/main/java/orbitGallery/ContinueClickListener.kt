package orbitGallery

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.brilevia.gallery.activity.fragment.ClubWhatsAppFragment
import com.brilevia.gallery.root.database.schema.SchemaGames

/**
 * The toolbar's game icon opens the game's page (actionbar view, fragment, game); the WhatsApp
 * guidance dialog's "continue" closes it and opens the folder picker (fragment, picker intent, dialog).
 */
class ContinueClickListener(private val first: Any, private val fragment: Fragment, private val third: Any) : View.OnClickListener {
    constructor(fragment: ClubWhatsAppFragment, intent: Intent, dialog: Dialog) : this(intent, fragment, dialog)

    override fun onClick(v: View?) {
        if (third is SchemaGames) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(third.url)))
        } else {
            (third as Dialog).dismiss()
            (fragment as ClubWhatsAppFragment).folderPickerLauncher.launch(first as Intent)
        }
    }
}
