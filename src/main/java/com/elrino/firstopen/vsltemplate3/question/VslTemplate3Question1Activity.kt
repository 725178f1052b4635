package com.elrino.firstopen.vsltemplate3.question

import Gallery.NativeQuestion1EnableKey
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.ads.control.R
import android.view.View
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.elrino.firstopen.vsltemplate3.admanager.NativeQuestionUtils
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config
import com.facebook.shimmer.ShimmerFrameLayout

class VslTemplate3Question1Activity : VslTemplate3QuestionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the remote flag NativeQuestion1EnableKey is false the preload is skipped; the base
        // setup has already run in super.onCreate. Otherwise the second question's native ad is
        // preloaded while this one shows.
        if (!config.getBoolean(NativeQuestion1EnableKey.INSTANCE)) return
        NativeQuestionUtils.preloadNativeQuestion(this, questionConfig.nativeAd2)
    }

    override fun getNativeConfig(): NativeConfig? =
        VslTemplate3FirstOpenSDK.config.questionConfig.nativeAd1

    override fun getShimmerLayout(): ShimmerFrameLayout =
        requireViewById<View>(R.id.shimmer_container_native) as ShimmerFrameLayout

    override fun getNativeAdContainer(): FrameLayout? =
        findViewById(com.elrino.firstopen.R.id.nativeAdView)

    override fun goToNextQuestion() {
        val intent = Intent(this, VslTemplate3Question2Activity::class.java)
        // Copied before the new extras, so this screen's answer and offset replace incoming ones.
        intent.putExtras(this@VslTemplate3Question1Activity.intent)
        // Only the first selected answer is forwarded. The next screen marks the equal entry in
        // its own answer list.
        intent.putExtra("ARG_SELECTED_ANSWER", answerAdapter.getSelectedAnswers().firstOrNull())
        // If computing the offset throws, null is stored. It then reads back as the -1 default, so
        // the next screen does not restore the scroll.
        val currentOffset = runCatching { recyclerView.computeVerticalScrollOffset() }.getOrNull()
        intent.putExtra("ARG_OFFSET_RECYCLER_VIEW", currentOffset)
        startActivity(intent)
        finish()
        // Zero animations make the next question replace this one without a visible transition.
        overridePendingTransition(0, 0)
    }
}
