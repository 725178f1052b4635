/*
 * A FrameLayout that shows a custom native promotion from files cached under filesDir/custom_ads.
 * loadAds checks for the icon file (note) and the image file (link). If both exist it fills the
 * view at once; otherwise, when online, it downloads them on a small pool and
 * NativeAdsAssertListener calls back through applyAdsData. setAdsData inflates the layout, sets
 * the text, tints the button, loads both images with Glide, adds a blurred copy of the main image,
 * and signals onLoadingStarted.
 */
package com.brilevia.gallery.root.commercial

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.R
import com.brilevia.gallery.root.commercial.promotion.blurBitmap
import com.brilevia.gallery.root.commercial.promotion.isOnline
import com.brilevia.gallery.root.commercial.promotion_callback.AdsLoadingListener
import com.brilevia.gallery.root.database.schema.SchemaPromotion

import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import orbitGallery.CancelClickListener

class NativeAds(context: Context) : FrameLayout(context) {

    companion object {
        /**
         * Public entry for the download listener, since setAdsData is private.
         */
        fun applyAdsData(ads: NativeAds, mPromotion: SchemaPromotion) {
            ads.setAdsData(mPromotion)

        }
    }

    var adsLoadingListener: AdsLoadingListener? = null


    @SuppressLint("CheckResult")
    private fun setAdsData(mPromotion: SchemaPromotion) {

        LayoutInflater.from(context).inflate(R.layout.promotion_native, this)
        val nativeAdsBody = findViewById<AppCompatTextView>(R.id.adsHeadline)
        nativeAdsBody.text = mPromotion.description
        val nativeAdsTitle = findViewById<AppCompatTextView>(R.id.adsBody)
        nativeAdsTitle.text = mPromotion.title

        val nativeAdsBtn = findViewById<AppCompatButton>(R.id.adsCallToAction)
        val drawableBg = ContextCompat.getDrawable(
            context,
            R.drawable.ads_network_btn_app
        )
        // Multiplies the button background by the color in mPromotion.tag, or by a fixed default
        // when tag is the literal string "null". A string parseColor cannot read throws
        // IllegalArgumentException.
        drawableBg?.let {

            it.colorFilter = PorterDuffColorFilter(
                Color.parseColor(
                    {
                        if (mPromotion.tag != "null") {
                            mPromotion.tag
                        } else {
                            "#444bb6"
                        }
                    }()
                ), PorterDuff.Mode.MULTIPLY
            )

        }
        nativeAdsBtn.background = drawableBg

        // Glide is bound to the application context, so the request does not follow this view's
        // lifecycle. Memory caching is skipped, and all variants are kept on disk.
        val mBuilder = Glide.with( ClubGalleryApplication.appContext )
            .load("${context.filesDir}${File.separator}custom_ads${File.separator}${mPromotion.link}")
        mBuilder
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    try {
                        // Only bitmap-backed drawables can be blurred; for any other drawable the
                        // blur view is left unchanged.
                        val bitmap: Bitmap = (resource as? BitmapDrawable)?.bitmap ?: return false
                        val adsImageBlur: AppCompatImageView = findViewById(R.id.adImageBlur)
                        // checkNotNull turns a null blur result into IllegalStateException, which
                        // is caught so the main image still shows.
                        adsImageBlur.setImageBitmap(checkNotNull(blurBitmap(context, bitmap)))
                    } catch (_: IllegalStateException) {
                    }
                    // Returning false lets Glide go on to set the drawable into adsImage as usual.
                    return false
                }
            })
            .into(findViewById<AppCompatImageView>(R.id.adsImage))
        // The icon comes from the note file and is loaded the same way, without a listener.
        Glide.with( ClubGalleryApplication.appContext )
            .load( "${ context.filesDir }${ File.separator }custom_ads${ File.separator }${mPromotion.note}" )
            .also {
                it.apply(
                    RequestOptions().diskCacheStrategy(
                        DiskCacheStrategy.ALL
                    ).skipMemoryCache(true)
                ).into(findViewById<AppCompatImageView>(R.id.adsAppIcon))
            }

        val nativeAdsView = findViewById<AppCompatButton>(R.id.adsCallToAction)
        nativeAdsView.setOnClickListener(CancelClickListener(mPromotion, this))

        // Glide loads run asynchronously, so this fires once the requests are queued, not when the
        // images are shown.
        adsLoadingListener?.onLoadingStarted()

    }

    fun loadAds(mPromotion: SchemaPromotion) {

        /* Executor service */
        val executor = ThreadPoolExecutor(
            3, 3,
            0, TimeUnit.MILLISECONDS,
            ArrayBlockingQueue(15)
        )
        val fileUrls = ArrayList<String>()
        val appDir = File(context.filesDir.toString(), "custom_ads")
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        val note: String = mPromotion.note
        val link: String = mPromotion.link
        // Both names serve as download entries and as file names under custom_ads.
        fileUrls.add(note)
        fileUrls.add(link)
        val noteFile = File(appDir, note)
        val linkFile = File(appDir, link)

        // Both files must exist. If only one is cached, both are fetched again.
        if (noteFile.exists() && linkFile.exists()) {
            setAdsData(mPromotion)
        } else {
            // When offline with a file missing, nothing is shown and no listener is called.
            if (isOnline(context)) {
                PromotionDataDownloading(context, fileUrls, NativeAdsAssertListener(executor, this, mPromotion))
                    .executeOnExecutor(executor)
            }
        }
    }


    fun setOnNativeAdsListener(adsLoadingListener: AdsLoadingListener) {
        this.adsLoadingListener = adsLoadingListener
    }


}
