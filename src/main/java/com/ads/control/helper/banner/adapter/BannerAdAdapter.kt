/*
 * Loads banner ads through a suspend call and lays a loaded banner into a container. getAd either
 * returns a FailToLoad at once, when the app is purchased, or hands the request to the subclass's
 * internalLoadAd. That method reports back through a ContinuationCallback, which resumes the
 * caller with a BannerResult. populateBannerView then puts the Loaded ad's view into a
 * caller-supplied container, with optional grey divider strips above and below it.
 */
package com.ads.control.helper.banner.adapter

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ads.control.R
import com.ads.control.ads.ElrinoAdCallback
import com.ads.control.ads.runInternalTask2
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.billing.AppPurchase
import com.ads.control.helper.banner.params.BannerDivider
import com.ads.control.helper.banner.params.BannerResult
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * P is the network-specific request; getAd needs only its adUnitId, which it puts in the
 * FailToLoad it builds.
 */
abstract class BannerAdAdapter<P : BannerAdAdapter.Request> {

    interface Request {
        val adUnitId: String
    }

    /**
     * getAd resumes only when the implementation calls onLoaded or onFailToLoad on continuation.
     * Until then the caller stays suspended, unless its coroutine is cancelled.
     */
    abstract fun internalLoadAd(request: P, continuation: ContinuationCallback, listener: ElrinoAdCallback)

    open fun populateBannerView(config: AdViewPopulateConfig, result: BannerResult.Loaded) {
        try {
            val bannerAd = result.adBannerAd
            val newBannerContentView = bannerAd.view
            val bannerContentView = config.bannerViewGroup
            // If this ad view is already in the container, nothing is done, so the same ad is not
            // torn down and added again.
            if (bannerContentView.indexOfChild(newBannerContentView) != -1) {
                Log.d("BannerAdAdapter", "bannerContentView has contains adView")
                return
            }
            bannerContentView.setBackgroundColor(config.backgroundColor)
            val newView = View(bannerContentView.context)
            val oldHeight = bannerContentView.height
            val isHaveDivider = config.bannerDivider != BannerDivider.NONCE
            // The divider thickness also becomes the ad's top margin; with NONCE it is 0 and the
            // ad sits at the very top.
            val dividerHeight = if (isHaveDivider) {
                bannerContentView.context.resources.getDimensionPixelOffset(R.dimen._1sdp)
            } else 0
            bannerContentView.removeAllViews()

            // This overload is addView(child, width, height). A zero-width placeholder at the
            // height read before removeAllViews keeps the container from collapsing while it is
            // rebuilt. The placeholder is removed again at the end.
            bannerContentView.addView(newView, 0, oldHeight)

            // Detach the ad view from its previous parent; adding a view that already has a parent throws
            newBannerContentView.parent?.let { (it as? ViewGroup)?.removeView(newBannerContentView) }

            bannerContentView.addView(newBannerContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The cast holds only when the container is a FrameLayout, because addView built these
            // params from the parent. Any other parent throws here, and the catch below logs the
            // error.
            val lp = newBannerContentView.layoutParams as FrameLayout.LayoutParams
            lp.setMargins(0, dividerHeight, 0, 0)
            lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            newBannerContentView.layoutParams = lp

            // The top strip uses the default FrameLayout gravity, so it fills the top
            // dividerHeight pixels that the ad's margin left free.
            when (config.bannerDivider) {
                BannerDivider.TOP, BannerDivider.BOTH -> {
                    val topDivider = View(bannerContentView.context)
                    topDivider.setBackgroundColor(0xffe1e1e1.toInt())
                    bannerContentView.addView(
                        topDivider,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dividerHeight
                    )
                }

                else -> {
                    // Do nothing
                }
            }
            when (config.bannerDivider) {
                BannerDivider.BOTTOM, BannerDivider.BOTH -> {
                    val bottomDivider = View(bannerContentView.context)
                    bottomDivider.setBackgroundColor(0xffe1e1e1.toInt())
                    addBottomDivider(dividerHeight, bottomDivider, bannerContentView)
                }

                else -> {
                    // Do nothing
                }
            }

            bannerContentView.removeView(newView)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("BannerAdAdapter", "Show banner error : $e")
        }
    }

    suspend fun getAd(request: P, listener: ElrinoAdCallback): BannerResult = suspendCancellableCoroutine { continuation ->
        val continuationCallback = ContinuationCallback(continuation)
        // A purchased app makes no network request: the coroutine completes with a FailToLoad
        // carrying code 1999 and the request's ad unit id.
        if (AppPurchase.getInstance().isPurchased) {
            val adError = ApAdError(
                LoadAdError(
                    1999,
                    "App isPurchased",
                    "",
                    null,
                    null
                )
            )
            continuation.runInternalTask2(
                BannerResult.FailToLoad(
                    adError,
                    request.adUnitId
                )
            )
        } else {
            internalLoadAd(request, continuationCallback, listener)
        }
    }

    companion object {
        /**
         * Layout params are picked by parent type: FrameLayout and RelativeLayout params pin the
         * view to the bottom, and ConstraintLayout gets params of the given height. For any other
         * parent no divider is added and only a log line is written.
         */
        private fun addBottomDivider(height: Int, view: View, parent: ViewGroup) {
            val lp: ViewGroup.MarginLayoutParams? = when (parent) {
                is FrameLayout -> {
                    FrameLayout.LayoutParams(MATCH_PARENT, height).also {
                        it.gravity = Gravity.BOTTOM or Gravity.CENTER
                    }
                }

                is ConstraintLayout -> {
                    ConstraintLayout.LayoutParams(MATCH_PARENT, height)
                        .also {
                            ConstraintSet().connect(
                                /* startID = */ view.id,
                                /* startSide = */ ConstraintSet.BOTTOM,
                                /* endID = */ ConstraintSet.PARENT_ID,
                                /* endSide = */ ConstraintSet.BOTTOM
                            )
                        }
                }

                is RelativeLayout -> {
                    RelativeLayout.LayoutParams(MATCH_PARENT, height)
                        .also {
                            it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        }
                }

                else -> {
                    null
                }
            }

            if (lp == null) {
                Log.d("BannerAdAdapter", "Can not bottom divider")
                return
            }

            parent.addView(view, lp)
            Log.d("BannerAdAdapter", "Add bottom divider")
        }
    }


    /**
     * Where and how a loaded banner is drawn: the container that receives the ad view, the
     * background colour set on it, and which divider strips to add.
     */
    data class AdViewPopulateConfig(
        val bannerViewGroup: ViewGroup,
        val backgroundColor: Int,
        val bannerDivider: BannerDivider
    )

    /**
     * Load results go to this sink; getAd passes a ContinuationCallback as the implementation.
     */
    interface Callback {
        fun onLoaded(loaded: BannerResult.Loaded)
        fun onFailToLoad(failToLoad: BannerResult.FailToLoad)
    }
}
