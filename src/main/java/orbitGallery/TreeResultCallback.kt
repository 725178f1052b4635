package orbitGallery

import android.widget.LinearLayout
import com.google.android.gms.ads.nativead.NativeAd
import io.realm.Realm
import io.realm.RealmModel

/**
 * As a Realm transaction: stores the object, or replaces the stored one with its primary key.
 * As a native ad's load listener (an album list's ad container): shows the ad in the container.
 */
class TreeResultCallback(private val target: Any) : Realm.Transaction, NativeAd.OnNativeAdLoadedListener {
    override fun execute(realm: Realm) {
        realm.insertOrUpdate(target as RealmModel)
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        NativeAdLoadedListener(target as LinearLayout).onNativeAdLoaded(ad)
    }
}
