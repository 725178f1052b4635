/*
 * Shared base for the question screens: it fills an answer list from the question config, restores
 * the answer and scroll offset passed from the previous screen, and wires the Next button.
 * Subclasses supply the native ad config and the ad and shimmer views, and onCreate builds a
 * native ad helper from that config and binds it to those views. Views, adapter and helper are
 * lazy, so each is created on first use and then reused. openNextQuestion is the hook each answer
 * click calls, and here it does nothing.
 */
package com.elrino.firstopen.vsltemplate2.question

import Gallery.ClickDispatcher
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.NativeAdParam
import com.elrino.firstopen.R
import com.elrino.firstopen.core.CoreFirstOpenActivity
import com.elrino.firstopen.core.ads.NativeFactory
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.vsltemplate2.VslTemplate2Config
import com.elrino.firstopen.vsltemplate2.VslTemplate2FirstOpenSDK
import com.elrino.firstopen.vsltemplate2.config.QuestionConfig
import com.elrino.firstopen.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.elrino.firstopen.vsltemplate2.model.VslTemplate2AnswerModel
import com.elrino.firstopen.vsltemplate2.question.adapter.VslTemplate2QuestionAdapter
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.facebook.shimmer.ShimmerFrameLayout

abstract class VslTemplate2QuestionActivity : CoreFirstOpenActivity() {
    companion object {
        const val defaultStep = 0
    }

    val questionConfig: Lazy<QuestionConfig> = lazy { (VslTemplate2FirstOpenSDK.configTemplate as VslTemplate2Config).questionConfig }

    val answerAdapter: Lazy<VslTemplate2QuestionAdapter> = lazy { VslTemplate2QuestionAdapter() }

    /**
     * Looked up on first use with requireViewById, which throws if the id is absent.
     */
    val answerList: Lazy<RecyclerView> = lazy { requireViewById<RecyclerView>(R.id.recyclerViewAnswerList) }

    val nextButton: Lazy<View> = lazy { requireViewById<View>(R.id.buttonQuestionNext) }

    // Built as NativeAdHelperFactory builds the language screen's helper, on its preload key.
    val nativeAdHelper: Lazy<NativeAdHelper?> = lazy {
        // Calls the subclass's getNativeConfig, so the ad unit, cacheable flag, priority, preload
        // key and autoReload all come from that one config; for the second screen this is
        // nativeAd2's, the config the first screen preloads.
        getNativeConfig().let { config ->
            NativeFactory.createNativeAdHelper(this, this,
                NativeFactory.createNativeAdConfig(config.adUnitId, config.cacheable, config.priority)
            ).apply { setPreloadKey(config.preloadKey, config.autoReload) }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no ad view in the layout no helper is built and nothing is requested; with one, a
        // null helper hides both views, otherwise the helper gets both views before requestAds.
        getNativeAdView()?.let { nativeAdView ->
            val nativeShimmer = getShimmerContainer()
            val helper = nativeAdHelper.value

            if (helper == null) {
                nativeAdView.visibility = View.GONE
                nativeShimmer.visibility = View.GONE
            } else {
                helper.setNativeContentView(nativeAdView)
                helper.setShimmerLayoutView(nativeShimmer)
                helper.requestAds(NativeAdParam.Request.CreateRequest)
            }
        }
    }

    override fun getLayoutResId(): Int = questionConfig.value.layoutId

    override fun getPrefsManager(): VslCorePrefsManager = VslTemplate2PrefsManager.getInstance()

    override fun setupContent(savedInstanceState: Bundle?) {
        // These checks run first so a layout missing the list or the Next button fails with a
        // clear IllegalArgumentException before the lazy lookups throw.
        require(findViewById<View>(R.id.recyclerViewAnswerList) != null) {
            "Require id recyclerViewAnswerList as RecyclerView for activity_question.xml"
        }
        require(findViewById<View>(R.id.buttonQuestionNext) != null) {
            "Require id buttonQuestionNext as View for activity_question.xml"
        }

        val selectedAnswer: VslTemplate2AnswerModel? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra("ARG_SELECTED_ANSWER", VslTemplate2AnswerModel::class.java)
            else
                intent.getParcelableExtra("ARG_SELECTED_ANSWER")

        // The answer passed on from the previous question is marked on the config's equal answer.
        if (selectedAnswer != null) {
            // Only the first answer equal to the passed one is marked, by
            // VslTemplate2AnswerModel's equality, and the marking happens before the answers reach
            // the adapter.
            questionConfig.value.answers.firstOrNull { it == selectedAnswer }?.isSelected = true
        }

        // Appended to the adapter's items, which on first use here is a newly created adapter.
        answerAdapter.value.items.addAll(questionConfig.value.answers)

        // A chosen answer enables Next, then moves on to the following question, if any.
        answerAdapter.value.onItemClick = {
            nextButton.value.isEnabled = answerAdapter.value.getSelectedItems().isNotEmpty()
            openNextQuestion()
        }

        val recyclerView = answerList.value
        val layoutManager = LinearLayoutManager(this)
        // Example: an offset of 120 becomes scrollToPositionWithOffset(0, -120), placing the first
        // item 120 above the top to match the previous screen's scroll; an absent extra yields -1
        // and no scroll is set.
        getIntent().getIntExtra("ARG_OFFSET_RECYCLER_VIEW", -1)
            .takeIf { it != -1 }?.let {
                layoutManager.scrollToPositionWithOffset(
                    0,
                    it.times(-1)
                )
            }
        // The layout manager is attached only after the scroll position has been set on it.
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = answerAdapter.value

        // Next starts enabled only when an answer is already selected, such as one passed on from
        // the previous screen.
        nextButton.value.isEnabled = answerAdapter.value.getSelectedItems()
            .isNotEmpty()
        nextButton.value.setOnClickListener(ClickDispatcher(this, 6))
    }

    /**
     * Called on every answer click; the base does nothing, so only subclasses that override it
     * move on.
     */
    open fun openNextQuestion() {}

    abstract fun getNativeConfig(): NativeConfig
    abstract fun getShimmerContainer(): ShimmerFrameLayout
    abstract fun getNativeAdView(): FrameLayout?
}
