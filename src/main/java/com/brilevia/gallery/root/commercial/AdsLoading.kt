package com.brilevia.gallery.root.commercial

import com.brilevia.gallery.ClubGalleryApplication
import com.google.android.gms.ads.MobileAds

/** Starts the ad network; the version callback runs once it has initialized. */
fun loadAds(version: Version) {
    MobileAds.initialize(ClubGalleryApplication.getInstance()) { version.onComplete() }
}
