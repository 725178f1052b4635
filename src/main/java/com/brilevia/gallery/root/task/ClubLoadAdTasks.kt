package com.brilevia.gallery.root.task

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.root.database.schema.SchemaAdsChild
import com.brilevia.gallery.root.database.schema.SchemaAdsMaster
import io.realm.Realm
import io.realm.RealmList

/**
 * The ad placements that ClubConfigTask's remote config sets: each job stores its placements as
 * SchemaAdsMaster rows whose children are the networks to try in order (key = the tag the loaders
 * of ClubRootActivity and the album list switch on, url = the unit id). An empty id adds no network,
 * and a placement with none is off. Networks that this home has no loader for are not stored.
 */
abstract class ClubLoadAdTask : Job(Params(100).persist()) {
    protected fun storePlacement(name: String, vararg networks: Pair<String, String>) {
        val children = RealmList<SchemaAdsChild>()
        networks.filter { it.second.isNotEmpty() }.forEach { children.add(SchemaAdsChild(it.first, it.second)) }
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.insertOrUpdate(SchemaAdsMaster(name, children)) }
        }
    }

    override fun onAdded() {}

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? = null
}

/** The home banner: an adaptive AdMob banner. */
class ClubLoadBannerAdTask(
    private val admobBanner: String, facebookBanner: String, applovinBanner: String,
    ironsourceBanner: String, ironsourceBannerHeight: String
) : ClubLoadAdTask() {
    override fun onRun() = storePlacement("Home_Banner", "G_Banner" to admobBanner)
}

/** The banner of the other screens (previews, lists). */
class ClubLoadOtherBannerAdTask(private val admobOtherBanner: String) : ClubLoadAdTask() {
    override fun onRun() = storePlacement("preview_banner", "G_Banner" to admobOtherBanner)
}

/** The full-screen ads, AdMob only when admob_ad is on: the regular one and the one at exit. */
class ClubLoadInterstitialAdTask(
    adKey: String, private val admobSwitch: Boolean, facebookHttpId: String,
    bridgeAdId: String, roundCount: String, rateIntentCount: String,
    updateIntentCount: String, isFacebookAd: Boolean, private val admobInterstitial: String,
    private val admobOtherInterstitial: String, facebookInterstitial: String,
    applovinInterstitial: String, ironsourceInterstitial: String,
    ironsourceNative: String
) : ClubLoadAdTask() {
    override fun onRun() {
        storePlacement("Full_Screen", "Google" to if (admobSwitch) admobInterstitial else "")
        storePlacement("Full_Exit", "Google" to if (admobSwitch) admobOtherInterstitial else "")
    }
}

/** The native ads: the album list's (AdMob, then Facebook when facebook_ad is on) and the exit dialog's. */
class ClubLoadNativeAdTask(
    adKey: String, private val admobSwitch: Boolean, facebookHttpId: String,
    bridgeAdId: String, roundCount: String, rateIntentCount: String,
    updateIntentCount: String, private val isFacebookAd: Boolean, private val admobNative: String,
    private val admobOtherNative: String, private val facebookNative: String, ironsourceNative: String
) : ClubLoadAdTask() {
    override fun onRun() {
        storePlacement("Native", "Google" to if (admobSwitch) admobNative else "",
            "Facebook" to if (isFacebookAd) facebookNative else "")
        storePlacement("exit_native", "Google" to if (admobSwitch) admobOtherNative else "")
    }
}
