/*
 * A FrameLayout that shows a promotion banner described by a SchemaPromotion row. loadBanner looks
 * for the banner's file under filesDir/custom_ads and fills the banner at once if the file is
 * there. Otherwise, when online, it downloads through PromotionDataDownloading on its own thread
 * pool and fills the banner after the data loads. setAdsData inflates the layout into this view,
 * maps the row onto the texts, rating, button tint and icon, and then notifies the
 * AdsLoadingListener. That listener must be set through setOnBannerAdsListener before loadBanner
 * for it to hear these events.
 */
package com.brilevia.gallery.root.commercial

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.R
import com.brilevia.gallery.root.commercial.promotion.isOnline
import com.brilevia.gallery.root.commercial.promotion_callback.AdsDataListener
import com.brilevia.gallery.root.commercial.promotion_callback.AdsLoadingListener
import com.brilevia.gallery.root.database.schema.SchemaPromotion

import java.io.File
import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import orbitGallery.CancelClickListener

class BannerPromotion(context: Context): FrameLayout(context) {

    companion object {
        /**
         * Used as the pool's keep-alive time, zero milliseconds.
         */
        val defaultValue = 0
    }

    /**
     * Optional; while null, load results are not reported.
     */
    private var loadingListener: AdsLoadingListener? = null

    fun loadBanner(adsData: SchemaPromotion) {
        // Each call makes a new pool of three threads with room for 15 queued tasks; whichever
        // download callback fires shuts it down.
        val executor = ThreadPoolExecutor(3, 3, defaultValue.toLong(), TimeUnit.MILLISECONDS, ArrayBlockingQueue(15))
        val data = ArrayList<String>()
        val f = File(context.filesDir.toString(), "custom_ads")
        if (!f.exists()) f.mkdir()
        // The downloader receives note as its only item.
        data.add(adsData.note)

        // A file already cached under custom_ads skips the network. When offline with no cached
        // file, nothing is shown and no listener is called.
        if (File(f, adsData.note).exists()) {
            setAdsData(adsData)
        } else if (isOnline(context)) {
            PromotionDataDownloading(context, data, object : AdsDataListener {
                override fun onDataLoaded() {
                    executor.shutdown()
                    setAdsData(adsData)
                }

                // On failure the listener hears only onLoadingFinished, never onLoadingStarted.
                override fun onDataFailed() {
                    executor.shutdown()
                    loadingListener?.onLoadingFinished()
                }
            }).executeOnExecutor(executor)
        }
    }

    fun setOnBannerAdsListener(listener: AdsLoadingListener) {
        loadingListener = listener
    }

    private fun setAdsData(data: SchemaPromotion) {
        // Passing this as the root attaches the inflated layout to the banner, and the returned
        // view is the banner itself.
        val layout = LayoutInflater.from(context).inflate(R.layout.promotion_banner, this)
        // description goes to the title view and title to the social-context view.
        layout.findViewById<AppCompatTextView>(R.id.native_ad_title_ads_network).text = data.description
        layout.findViewById<AppCompatTextView>(R.id.native_ad_social_context_ads_network).text = data.title
        // The star rating comes from the color field.
        layout.findViewById<AppCompatRatingBar>(R.id.ratingbar_ads_network).rating = data.color.toFloat()

        val buttonDrawable = ContextCompat.getDrawable(context, R.drawable.ads_network_btn_app)
        // A tag stored as the string "null" falls back to #444bb6. Any other tag must be a color
        // Color.parseColor accepts, or it throws IllegalArgumentException. MULTIPLY tints the
        // button art by that color.
        buttonDrawable?.colorFilter = PorterDuffColorFilter(Color.parseColor(if (data.tag == "null") "#444bb6" else data.tag), PorterDuff.Mode.MULTIPLY)
        layout.findViewById<AppCompatButton>(R.id.native_ad_call_to_action_ads_network).background = buttonDrawable

        // The icon path keeps only the part of note after its last '/', so 'promo/icon.png' loads
        // custom_ads/icon.png; with no '/', lastIndexOf gives -1 and the whole note is used. Both
        // Glide caches are skipped, so the file is read from disk each time.
        Glide.with(ClubGalleryApplication.appContext)
            .load(ClubGalleryApplication.appContext.filesDir.toString() + File.separator + "custom_ads" + File.separator + data.note.substring(data.note.lastIndexOf('/') + 1))
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
            .into(layout.findViewById<AppCompatImageView>(R.id.native_icon_view_ads_network))

        layout.findViewById<AppCompatButton>(R.id.native_ad_call_to_action_ads_network).setOnClickListener(CancelClickListener(data, this))
        // Called last, after every view is filled.
        loadingListener?.onLoadingStarted()
    }
}
