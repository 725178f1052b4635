package orbitGallery

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brilevia.gallery.activity.fragment.ClubWhatsAppFragment

/**
 * The WhatsApp folder picker's result (Android 11+): keeps read and write on the picked folder, so
 * that the next start finds the grant, and lists its statuses. Nothing happens when it is cancelled.
 */
class StatusFolderResultCallback(private val fragment: ClubWhatsAppFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        fragment.requireActivity().contentResolver.takePersistableUriPermission(uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        fragment.scanSelectedFolder(uri)
    }
}
