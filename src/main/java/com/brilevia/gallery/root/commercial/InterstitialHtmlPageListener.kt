/*
 * Chains the HTML page download to the asset download. When the page arrives, it starts
 * InterstitialPromotion.downloadAssets with the same lists, schema and executor. When the page
 * fails, it reports through onAdShown, the same callback the asset step uses for failure.
 */
package com.brilevia.gallery.root.commercial

import android.content.Context
import android.util.Log

import com.brilevia.gallery.root.commercial.promotion_callback.DownloadHtmlListener
import com.brilevia.gallery.root.database.schema.SchemaPromotion

import java.util.concurrent.ExecutorService

class InterstitialHtmlPageListener(
    val promotion: InterstitialPromotion,
    val context: Context,
    val urls: ArrayList<String>,
    val icons: ArrayList<String>,
    val banners: ArrayList<String>,
    val schemaPromotion: SchemaPromotion,
    val executor: ExecutorService,

    ) : DownloadHtmlListener {

    override fun onHtmlDownloaded() {
        Log.e("onPageDownloaded ", "-----------------------onPageDownloaded--------------------->>>>")
        // The executor is handed on so the asset listener can shut it down once the assets finish.
        promotion.downloadAssets(context, urls, icons, banners, schemaPromotion, executor)

    }

    override fun onHtmlFailed() {
        Log.e(
            "onPageDownloadFailed ",
            "-----------------------onPageDownloadFailed--------------------->>>>"
        )
        promotion.adsListener?.onAdShown()
    }


}
