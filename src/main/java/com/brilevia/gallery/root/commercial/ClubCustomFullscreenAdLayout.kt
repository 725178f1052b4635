package com.brilevia.gallery.root.commercial

import android.widget.FrameLayout
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData
import io.realm.Realm

/**
 * The layer that the albums' menu puts in the home's bottom sheet. Given a listener, it shows the
 * full-screen ad first and the listener goes on after it (opened or closed).
 */
class ClubCustomFullscreenAdLayout(realm: Realm, activity: ClubHomeActivity, folder: FolderAlbumsClubData, listener: ClubFullScreenListener?) : FrameLayout(activity) {
    init {
        if (listener != null) activity.showFullScreenAd(listener)
    }
}
