/*
 * Shows a full-screen promotion by loading a cached HTML page into a WebView after patching it
 * with tag edits passed in the launching intent. onCreate reads the extras, sets up the WebView,
 * keeps it transparent until the page reports progress, then parses the cached file with Jsoup,
 * applies each edit and loads the result. Link taps queue a PromotionCountTask and open an
 * external viewer. The back key broadcasts the action saved from the intent, then finishes.
 */
package com.brilevia.gallery.root.commercial

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.R
import com.brilevia.gallery.root.commercial.promotion_model.PromotionTagsValue
import com.brilevia.gallery.root.task.PromotionCountTask

import java.io.File
import java.io.IOException

import orbitGallery.BackClickListener

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class ShowInterstitialPromotion : AppCompatActivity() {

    /**
     * Broadcast action taken from the "name_filter" extra in onCreate and sent when the back key
     * closes the screen.
     */
    @JvmField
    var filterAction: String = ""

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zero for both animations turns off the enter transition.
        overridePendingTransition(defaultValue, defaultValue)
        setContentView(R.layout.promotion_interstitial)
        val mPromotionTagsValues: ArrayList<PromotionTagsValue> = intent.getSerializableExtra("adsData") as ArrayList<PromotionTagsValue>
        val adsUrl: String = intent.getStringExtra("adsUrl") as String
        val cid: String = intent.getStringExtra("cid") as String
        val myWebView = findViewById<WebView>(R.id.webview_ads_close_ads_network)
        val webSettings = myWebView.settings

        webSettings.run {
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            allowFileAccess = true
            builtInZoomControls = true
            javaScriptEnabled = true
            setAppCacheEnabled(true)
            setAppCachePath("")
            databaseEnabled = true
            domStorageEnabled = true
            saveFormData = false
        }

        filterAction = intent.getStringExtra("name_filter") as String
        val rltProAds = findViewById<RelativeLayout>(R.id.ads_close_ads_network)
        rltProAds.setOnClickListener(BackClickListener(this))

        myWebView.setBackgroundColor(Color.TRANSPARENT)
        // Starts fully transparent and the chrome client fades it in once loading progresses, so a
        // page that never loads stays invisible.
        myWebView.alpha = 0f

        myWebView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                findViewById<WebView>(R.id.webview_ads_close_ads_network).visibility = View.INVISIBLE
            }


            // Each tap queues one count task for this cid, even when no app can open the url, and
            // returning true keeps the WebView from navigating itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(PromotionCountTask(cid, ""))

                try {
                    view.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

                return true

            }

        }
        myWebView.webChromeClient = object : WebChromeClient() {

            // Called on every progress update, and each call restarts the same 300 ms fade toward
            // full opacity.
            override fun onProgressChanged(view: WebView, newProgress: Int) {

                view.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .start()

            }
        }

        try {
            val cacheHtmlPath = filesDir.toString() + "/custom_ads"
            val file = File(cacheHtmlPath)
            // The cached file is named by the last path segment of adsUrl, e.g. "a/b/promo.html"
            // gives custom_ads/promo.html; with no '/' the index is -1 + 1 = 0 and the whole
            // string is used.
            val htmlPath = cacheHtmlPath + File.separator + adsUrl.substring(adsUrl.lastIndexOf('/') + 1)
            var doc : Document?
            try {

                doc = Jsoup.parse(File(htmlPath), "utf-8")
                val iterator: MutableIterator<PromotionTagsValue> = mPromotionTagsValues.iterator()
                while (iterator.hasNext()) {
                    val mPromotionTagsValue: PromotionTagsValue = iterator.next()
                    // Each tag value holds a selector, a target and a value: target "innerHTML"
                    // replaces the content of every matched element, and any other target is set
                    // as an attribute of that name.
                    if(mPromotionTagsValue.tagSecond == "innerHTML")
                        doc.select(mPromotionTagsValue.tagFirst).html(mPromotionTagsValue.tagThird)
                    else
                        doc.select(mPromotionTagsValue.tagFirst).attr(mPromotionTagsValue.tagSecond, mPromotionTagsValue.tagThird)
                }
                // The base URL points at the cache directory so relative references in the page
                // resolve to files stored beside it.
                myWebView.loadDataWithBaseURL("file://" + file.toString()+ File.separator, doc.outerHtml(), "text/html", "utf-8", null)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An intent carrying only filterAction is broadcast before the screen finishes, and
            // other keys fall through to the default handling.
            val onBackPressed = Intent()
            onBackPressed.action = filterAction
            sendBroadcast(onBackPressed)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Sticky immersive full screen with a stable layout
        window.decorView.systemUiVisibility = 5380
    }

    companion object {
        const val defaultValue = 0
    }

}
