/*
 * Fetches and activates Firebase Remote Config, then fans the values out to several places.
 * Banner, other-banner, interstitial and native ad-loading jobs are queued with their unit ids.
 * The version and timing values go onto the application object, and most of the rest is written to
 * Realm as app-setup rows. All of that happens in the fetchAndActivate completion listener, so
 * onRun itself returns right after starting the fetch. The listener fires on failure as well as on
 * success, and in that case the getters return the last activated or default values.
 */
package com.brilevia.gallery.root.task

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.root.database.schema.SchemaAppSetup
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * forceFetch only changes the minimum fetch interval; the job is persisted and waits for network
 * like the other setup jobs.
 */
class ClubConfigTask(val forceFetch: Boolean) : Job(Params(100).requireNetwork().persist()) {
    @Throws(Throwable::class)
    override fun onRun() {
        // getInstance returns the default Firebase app's shared Remote Config object, so the
        // interval set here also applies to other callers of it.
        val mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Remote Config serves cached values for up to 3600 seconds unless forceFetch is set, so
        // otherwise fetchAndActivate within an hour of the last fetch does not reach the network.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(if (forceFetch) 0 else 3600)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Play Services delivers this listener on the main thread by default, so the Realm
        // transaction below also runs there.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            // The timestamp is taken when the listener runs, after the fetch has finished, not
            // when the job started.
            val currentTime = Calendar.getInstance().time
            // HH is the 24-hour clock, so 09:15 and 21:15 format as 09:15:00 and 21:15:00.
            val date_and_time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val convertdate = date_and_time.format(currentTime)
            // Remote Config returns false for a missing boolean key and an empty string for a
            // missing string key, so absent parameters reach the jobs and Realm as those values
            // rather than failing.
            val is_version = mFirebaseRemoteConfig.getBoolean("version_status")
            val version_number = mFirebaseRemoteConfig.getString("version_number")
            var versionNumberString = ""
            // The installed versionName is read so it can be stored next to the remote version; if
            // the lookup throws, the empty initial value is what gets stored.
            try {
                val pInfo = ClubGalleryApplication.getInstance().packageManager.getPackageInfo(ClubGalleryApplication.getInstance().packageName, 0)
                versionNumberString = pInfo.versionName
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The fetch time and the remote version values are kept on the application instance as
            // well as in Realm.
            ClubGalleryApplication.getInstance().remoteConfig_time = "$convertdate"
            ClubGalleryApplication.getInstance().setVersion_number(version_number)
            ClubGalleryApplication.getInstance().setVersion_status(is_version)
            val bridge_ad_id = mFirebaseRemoteConfig.getString("bridge_key")
            val admob_ads_id = mFirebaseRemoteConfig.getString("ad_key_new")
            val facebook_http_id = mFirebaseRemoteConfig.getString("http_key")
            val is_facebook_ad = mFirebaseRemoteConfig.getBoolean("facebook_ad")
            val admob_switch = mFirebaseRemoteConfig.getBoolean("admob_ad")
            // This click-time string is reused: it goes to both ad jobs and to two separate Realm
            // rows.
            val round_count = mFirebaseRemoteConfig.getString("interstitials_ad_click_time")
            val rate_intent_count = mFirebaseRemoteConfig.getString("rate_intent_count")
            val update_intent_count = mFirebaseRemoteConfig.getString("update_intent_count")
            val admob_banner = mFirebaseRemoteConfig.getString("admob_banner")
            val admob_other_banner = mFirebaseRemoteConfig.getString("admob_other_banner")
            val facebook_banner = mFirebaseRemoteConfig.getString("facebook_banner")
            val applovin_banner = mFirebaseRemoteConfig.getString("applovin_banner")
            val ironsource_banner = mFirebaseRemoteConfig.getString("ironsource_banner")
            val ironsource_banner_height = mFirebaseRemoteConfig.getString("ironsource_banner_size")
            val admob_interstitial = mFirebaseRemoteConfig.getString("admob_interstitial")
            val admob_other_interstitial = mFirebaseRemoteConfig.getString("admob_other_interstitial")
            val facebook_interstitial = mFirebaseRemoteConfig.getString("facebook_interstitial")
            val applovin_interstitial = mFirebaseRemoteConfig.getString("applovin_interstitial")
            val ironsource_interstitial = mFirebaseRemoteConfig.getString("ironsource_interstitial")
            val admob_native = mFirebaseRemoteConfig.getString("admob_native1")
            val admob_other_native = mFirebaseRemoteConfig.getString("admob_other_native")
            val facebook_native = mFirebaseRemoteConfig.getString("facebook_native")
            val ironsource_native = mFirebaseRemoteConfig.getString("ironsource_native1")
            // The column count and screen_px are stored as raw strings and are not parsed here.
            val no_of_columns = mFirebaseRemoteConfig.getString("no_of_columns_home")
            val add_media_data = mFirebaseRemoteConfig.getString("media_add")
            val share_data = mFirebaseRemoteConfig.getString("share_message")
            val screen_px = mFirebaseRemoteConfig.getString("screen_px")
            val home_skip_click_time = mFirebaseRemoteConfig.getString("home_skip_click_time")
           val privacy_policy_call = mFirebaseRemoteConfig.getString("privacy_policy_call")
           val promotion_ad_status = mFirebaseRemoteConfig.getString("promotion_ad_status")

            // Both banner jobs are queued before the Realm write, so they go ahead whether or not
            // the transaction below succeeds.
            ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(ClubLoadBannerAdTask(admob_banner, facebook_banner, applovin_banner, ironsource_banner, ironsource_banner_height))
            ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(ClubLoadOtherBannerAdTask(admob_other_banner))


            // The final* names are plain aliases of the values read above and carry them unchanged
            // into the two ad-loading jobs.
            val finalAdmob_ads_id = admob_ads_id
            val finalAdmob_switch = admob_switch
            val finalFacebook_http_id = facebook_http_id
            val finalBridge_ad_id = bridge_ad_id
            val finalRound_count = round_count
            val finalRate_intent_count = rate_intent_count
            val finalUpdate_intent_count = update_intent_count
            val finalIs_facebook_ad = is_facebook_ad
            val finalAdmob_interstitial = admob_interstitial
            val finalAdmob_other_interstitial = admob_other_interstitial
            val finalFacebook_interstitial = facebook_interstitial
            val finalApplovin_interstitial = applovin_interstitial
            val finalIronsource_interstitial = ironsource_interstitial
            val finaladmob_native = admob_native
            val finalAdmob_other_native = admob_other_native
            val finalfacebook_native = facebook_native
            val finalIronsource_native = ironsource_native
            // The interstitial and native jobs share the same first eight arguments; they differ
            // only in the ad-unit ids that follow.
            ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(ClubLoadInterstitialAdTask(finalAdmob_ads_id, finalAdmob_switch, finalFacebook_http_id, finalBridge_ad_id, finalRound_count, finalRate_intent_count, finalUpdate_intent_count, finalIs_facebook_ad, finalAdmob_interstitial, finalAdmob_other_interstitial, finalFacebook_interstitial, finalApplovin_interstitial, finalIronsource_interstitial, finalIronsource_native))
            ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(ClubLoadNativeAdTask(finalAdmob_ads_id, finalAdmob_switch, finalFacebook_http_id, finalBridge_ad_id, finalRound_count, finalRate_intent_count, finalUpdate_intent_count, finalIs_facebook_ad, finaladmob_native, finalAdmob_other_native, finalfacebook_native, finalIronsource_native))
            ClubGalleryApplication.getInstance().remoteConfig_status = "disable hua h"
            val realm = Realm.getDefaultInstance()
            try {
                // executeTransaction commits every row at once; if any insertOrUpdate throws, the
                // whole batch is cancelled and the exception is rethrown, and only
                // IllegalStateException is caught below.
                realm.executeTransaction { realm1: Realm? ->
                    realm1!!.insertOrUpdate(createAppSetup(Constants.APP_SETUP_ID_AD_KEY, admob_ads_id))
                    realm1.insertOrUpdate(createAppSetup(Constants.APP_SETUP_ID_REASL_TIME_COUNT, round_count))
                    // version_number is written under two ids, UPDATE_VERSION and VERSION, and
                    // is_version is stored as the text "true" or "false".
                    realm1.insertOrUpdate(createAppSetup(Constants.APP_SETUP_ID_UPDATE_VERSION, version_number))
                    realm1.insertOrUpdate(createAppSetup(
                        Constants.APP_SETUP_ID_VERSION,
                        version_number
                    ))
                    realm1.insertOrUpdate(createAppSetup(
                        Constants.APP_SETUP_ID_UPDATE_KEY,
                        is_version.toString()
                    ))
                    realm1.insertOrUpdate(createAppSetup(
                        Constants.APP_SETUP_ID_APP_VERSION,
                        versionNumberString
                    ))
                    realm1.insertOrUpdate(createAppSetup(
                        Constants.APP_SETUP_ID_BRIDGE_AD_KEY,
                        bridge_ad_id
                    ))
                    realm1.insertOrUpdate(createAppSetup(
                        Constants.APP_SETUP_ID_FACEBOOK_AD,
                        is_facebook_ad.toString()
                    ))
                    // CONNECTION_TIME gets the same click-time value as REASL_TIME_COUNT above.
                    realm1.insertOrUpdate(createAppSetup(Constants.APP_SETUP_ID_CONNECTION_TIME, round_count))
                    realm1.insertOrUpdate(createAppSetup(Constants.APP_SETUP_ID_NO_OF_COLUMNS, no_of_columns))
                    realm1.insertOrUpdate(createAppSetup(Constants.APP_SETUP_ID_SCREEN_PX, screen_px))
                    realm1.insertOrUpdate(createAppSetup(Constants.APP_SETUP_HOME_SKIP_CLICK_TIME, home_skip_click_time))
                    realm1.insertOrUpdate(createAppSetup(Constants.APP_SETUP_ID_PRIVACY_POLICY_CALL, privacy_policy_call))
                    realm1.insertOrUpdate(createAppSetup(Constants.APP_SETUP_ID_PROMOTION_AD_STATE, promotion_ad_status))

                    // Only the literal text "null" from Remote Config skips this row, leaving any
                    // earlier media value untouched; an empty string is still written.
                    if (add_media_data != "null") {
                        realm1.insertOrUpdate(createAppSetup(Constants.APP_SETUP_ID_ADD_MEDIA_KEY, add_media_data))
                    }
                    realm1.insertOrUpdate(createAppSetup(Constants.APP_SETUP_ID_SHARE_CAPTION, share_data))
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } finally {
                // The Realm is closed on every path, including an uncaught exception from the
                // transaction.
                realm.close()
            }
        }
    }

    override fun shouldReRunOnThrowable(
        throwable: Throwable,
        runCount: Int,
        maxRunCount: Int
    ): RetryConstraint? {
        return null
    }

   public override fun onAdded() {}

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
    /**
     * Builds an unmanaged SchemaAppSetup; insertOrUpdate copies its fields into Realm, so the
     * returned object stays detached from any Realm instance.
     */
    fun createAppSetup(id: Int, `val`: String): SchemaAppSetup {
        val schemaAppSetup = SchemaAppSetup()
        schemaAppSetup.appId = id
        schemaAppSetup.value = `val`
        return schemaAppSetup
    }
}
