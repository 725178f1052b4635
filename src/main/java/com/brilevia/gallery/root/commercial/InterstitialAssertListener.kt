/*
 * Runs when the interstitial's asset files finish downloading. It stops the worker pool, shuffles
 * the icon and banner lists so a random entry is used, rebuilds the promotion's tag data in fixed
 * slots 0 to 9 from the schema fields, and marks the promotion ready. On failure it only stops the
 * pool and reports through onAdShown.
 */
package com.brilevia.gallery.root.commercial

import com.brilevia.gallery.root.commercial.InterstitialPromotion.Companion.addAdsData
import com.brilevia.gallery.root.commercial.promotion_callback.AdsDataListener
import com.brilevia.gallery.root.database.schema.SchemaPromotion

import java.util.Collections
import java.util.concurrent.ExecutorService

class InterstitialAssertListener(
    private val service: ExecutorService,
    private val banners: ArrayList<String>,
    private val icons: ArrayList<String>,
    private val promotion: InterstitialPromotion,
    private val schemaPromotion: SchemaPromotion
) : AdsDataListener {

    override fun onDataLoaded() {
        // shutdown lets running work finish but refuses new tasks, so this executor cannot serve a
        // later load.
        service.shutdown()
        Collections.shuffle(banners)
        Collections.shuffle(icons)
        // The list is fresh each time. addAdsData inserts by index, so slots must be added in
        // ascending order starting at 0.
        promotion.adsDataArray = ArrayList()
        addAdsData(promotion, 0, schemaPromotion.description)
        addAdsData(promotion, 1, schemaPromotion.title)
        // Only the first element after shuffling is used, and an empty list throws here.
        addAdsData(promotion, 2, icons[0])
        addAdsData(promotion, 3, banners[0])
        addAdsData(promotion, 4, schemaPromotion.footer)
        addAdsData(promotion, 5, "background-color:#272727;border-radius: 0px;text-decoration: none;")
        addAdsData(promotion, 6, schemaPromotion.subtitle)
        addAdsData(promotion, 7, schemaPromotion.extra)
        addAdsData(promotion, 8, schemaPromotion.color)
        addAdsData(promotion, 9, "window.location='${schemaPromotion.footer}';")
        promotion.adsReady = true
        // Readiness is reported through onAdClicked and failure through onAdShown, so callers must
        // read these callbacks as load results.
        promotion.adsListener?.onAdClicked()
    }

    override fun onDataFailed() {
        service.shutdown()
        promotion.adsListener?.onAdShown()
    }

}
