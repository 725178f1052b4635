package orbitGallery

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import com.brilevia.gallery.root.database.schema.SchemaGames

/** The game tile (0) and the toolbar's game icon (1) open the game's page. */
class GameClickListener(private val fragment: Fragment, private val game: SchemaGames, private val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(game.url)))
}
