package orbitGallery

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brilevia.gallery.activity.fragment.ClubWhatsAppFragment
import com.google.android.gms.ads.nativead.NativeAd
import io.realm.Realm
import io.realm.RealmModel

/**
 * As a Realm transaction: stores the object, or replaces the stored one with its primary key.
 * As a native ad's load listener (an album list's ad container): shows the ad in the container.
 * As the WhatsApp folder picker's result (Android 11+): keeps read and write on the picked folder,
 * so that the next start finds the grant, and lists its statuses; a cancelled pick does nothing.
 */
class TreeResultCallback(private val target: Any) : Realm.Transaction, NativeAd.OnNativeAdLoadedListener,
    ActivityResultCallback<ActivityResult> {
    override fun execute(realm: Realm) {
        realm.insertOrUpdate(target as RealmModel)
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        NativeAdLoadedListener(target as LinearLayout).onNativeAdLoaded(ad)
    }

    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        val fragment = target as ClubWhatsAppFragment
        fragment.requireActivity().contentResolver.takePersistableUriPermission(uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        fragment.scanSelectedFolder(uri)
    }
}
