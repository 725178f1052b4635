/*
 * Receives the native promotion's download result. In either case it shuts down the executor; on
 * success it fills the NativeAds view through applyAdsData, and on failure it reports
 * onLoadingFinished to the view's listener.
 */
package com.brilevia.gallery.root.commercial

import com.brilevia.gallery.root.commercial.promotion_callback.AdsDataListener
import com.brilevia.gallery.root.database.schema.SchemaPromotion

import java.util.concurrent.ExecutorService

class NativeAdsAssertListener(
    private val service: ExecutorService,
    private val ads: NativeAds,
    private val promotion: SchemaPromotion
) : AdsDataListener {

    override fun onDataLoaded() {
        // Shutting down on both paths releases the pool that loadAds created for this download.
        service.shutdown()
        NativeAds.applyAdsData(ads, promotion)
    }

    override fun onDataFailed() {
        service.shutdown()
        ads.adsLoadingListener?.onLoadingFinished()
    }

}
