package orbitGallery

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.brilevia.gallery.activity.ClubRootActivity

/**
 * Rates the app: four stars or more open its store page. Either way it counts as rated (StoreData
 * isRated), so the dialog is not offered again; offered at exit, the app then closes.
 */
class RateYesListener(private val activity: ClubRootActivity, private val isExit: Boolean, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val stars = activity.rating ?: 0f
        if (stars <= 0f) return
        activity.getSharedPreferences("StoreData", Context.MODE_PRIVATE).edit().putBoolean("isRated", true).apply()
        dialog.dismiss()
        if (stars >= 4f) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
            }
        }
        if (isExit) activity.finishAffinity()
    }
}
