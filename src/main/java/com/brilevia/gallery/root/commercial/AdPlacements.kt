package com.brilevia.gallery.root.commercial

import android.content.Context
import com.brilevia.gallery.root.database.schema.SchemaAdsMaster
import com.google.android.gms.ads.interstitial.InterstitialAd
import io.realm.Realm

/** The loaded interstitials: the regular one and the one kept for the exit. */
var interstitialAd: InterstitialAd? = null
var exitInterstitialAd: InterstitialAd? = null

/** The house interstitial being prepared or ready. */
var promotionAd: InterstitialPromotion? = null

/** Full-screen ad timing: the delays (ms) before the first and the next ad may show, and its state. */
var firstDelay = 45000
var secondDelay = 60000
var fullScreenPending = false
var fullScreenReady = false
var timersStarted = false

/**
 * A placement's networks, in order, are the children of its SchemaAdsMaster (key = network tag,
 * url = unit id); shownCount is the one being tried. With none stored, the placement is off.
 */
private fun <T> withPlacement(name: String, block: (SchemaAdsMaster?) -> T): T {
    val realm = Realm.getDefaultInstance()
    try {
        var result: T? = null
        realm.executeTransaction { result = block(it.where(SchemaAdsMaster::class.java).equalTo("key", name).findFirst()) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    } finally {
        realm.close()
    }
}

fun isAdEnabled(name: String): Boolean = withPlacement(name) { it != null && it.children.isNotEmpty() }

/** A new request for the placement starts again from its first network. */
fun preloadAd(name: String) = resetAdState(name)

fun resetAdState(name: String) = withPlacement(name) { it?.shownCount = 0 }

/** The current network of the placement: [tag, unit id], or [NO_DATA_FOUND] when none is left. */
fun getAdList(context: Context, name: String): ArrayList<String> = withPlacement(name) { master ->
    val child = master?.children?.getOrNull(master.shownCount)
    if (child == null) arrayListOf("NO_DATA_FOUND") else arrayListOf(child.key, child.url)
}

/** Moves on to the placement's next network after a failed load. */
fun getNextAdList(context: Context, name: String): ArrayList<String> {
    withPlacement(name) { it?.let { m -> m.shownCount++; m.totalCount++ } }
    return getAdList(context, name)
}
