/*
 * Holds the state of a custom interstitial promotion and launches it. downloadAssets starts the
 * fetch, and its listener fills adsDataArray and sets adsReady. show then passes that data, the
 * URL, cid and filter name to ShowInterstitialPromotion. BroadcastListener reports onAdClosed when
 * a broadcast with action nameFilter arrives, so context, nameFilter and the listener must be set
 * first.
 */
package com.brilevia.gallery.root.commercial

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.brilevia.gallery.root.commercial.promotion.promotionTags
import com.brilevia.gallery.root.commercial.promotion_callback.InterstitialAdsListener
import com.brilevia.gallery.root.commercial.promotion_model.PromotionTagsValue
import com.brilevia.gallery.root.database.schema.SchemaPromotion

import java.util.concurrent.ExecutorService

class InterstitialPromotion {

    /**
     * Set true by the asset listener once data is built, and cleared by show whether or not an
     * activity was started.
     */
    var adsReady: Boolean = false
    var context: Context? = null
    var adsDataArray: ArrayList<PromotionTagsValue>? = null
    var adsListener: InterstitialAdsListener? = null
    var adsUrl: String = ""
    var cid: String = ""
    var nameFilter: String = ""

    /**
     * A single instance per promotion, so onReceive can unregister exactly the receiver that was
     * registered.
     */
    val broadcastListener = BroadcastListener()

    fun downloadAssets(
        context: Context,
        fileUrls: ArrayList<String>,
        iconFiles: ArrayList<String>,
        bannerFiles: ArrayList<String>,
        mPromotion: SchemaPromotion,
        executor: ExecutorService
    ) {
        val downloading = PromotionDataDownloading(
            context,
            fileUrls,
            InterstitialAssertListener(executor, bannerFiles, iconFiles, this, mPromotion)
        )
        downloading.executeOnExecutor(executor)

    }


    inner class BroadcastListener : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Other actions, or a missing context or listener, are ignored and leave the receiver
            // registered.
            if (intent.action == nameFilter) {
                if (this@InterstitialPromotion.context != null && adsListener != null) {
                    adsListener!!.onAdClosed()
                    // Unregistering after the first matching broadcast means one registration
                    // serves one shown ad.
                    this@InterstitialPromotion.context!!.unregisterReceiver(broadcastListener)
                }
            }
        }
    }


    fun setOnInterstitialAdsListener(adsListener: InterstitialAdsListener) {
        this.adsListener = adsListener
    }


    /**
     * If context or data is missing nothing is launched, but adsReady is still cleared.
     */
    fun show() {
        val context = this.context
        val adsDataArray = this.adsDataArray
        if (context != null && adsDataArray != null) {
            val intent = Intent(context, ShowInterstitialPromotion::class.java)
                .putExtra("adsData", adsDataArray)
                .putExtra("adsUrl", this.adsUrl)
                .putExtra("cid", this.cid)
                .putExtra("name_filter", this.nameFilter)
            context.startActivity(intent)
        }
        adsReady = false
    }

    companion object {

        /**
         * Stores the name and value of promotionTags[i] with the given value in slot i. A null
         * adsDataArray, an index outside promotionTags or a gap in the indices throws, and that
         * entry is silently skipped.
         */
        fun addAdsData(mAds: InterstitialPromotion, i: Int, mValue: String) {
            try {
                val promotionTagsValue = PromotionTagsValue()
                promotionTagsValue.tagSecond = promotionTags[i].name.toString()
                promotionTagsValue.tagFirst = promotionTags[i].value.toString()
                promotionTagsValue.tagThird = mValue
                mAds.adsDataArray!!.add(i, promotionTagsValue)
            } catch (ignore: java.lang.Exception) {
            }
        }
    }
}
