/*
 * Runs a single-question screen with an answer list, a Next button and an optional native ad.
 * Subclasses choose the ad slot and the views. onCreate wires the ad into those views.
 * setupContent checks that the required views exist, restores a passed-in answer and scroll
 * offset, binds the adapter and enables Next only while an answer is selected. The lazy view
 * fields keep their first lookup, so they must not be read before the layout is set.
 */
package com.elrino.firstopen.vsltemplate3.question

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
import com.elrino.firstopen.vsltemplate3.VslTemplate3Config
import com.elrino.firstopen.vsltemplate3.VslTemplate3FirstOpenSDK
import com.elrino.firstopen.vsltemplate3.config.QuestionConfig
import com.elrino.firstopen.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.elrino.firstopen.vsltemplate3.model.VslTemplate3AnswerModel
import com.elrino.firstopen.vsltemplate3.question.adapter.VslTemplate3QuestionAdapter
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import com.facebook.shimmer.ShimmerFrameLayout

abstract class VslTemplate3QuestionActivity : CoreFirstOpenActivity() {

    val questionConfig: QuestionConfig by lazy {
        VslTemplate3FirstOpenSDK.config.questionConfig
    }

    val answerAdapter: VslTemplate3QuestionAdapter by lazy {
        VslTemplate3QuestionAdapter()
    }

    val recyclerView: RecyclerView by lazy {
        findViewById(R.id.recyclerViewAnswerList)
    }

    val nextButton: View by lazy {
        findViewById(R.id.buttonQuestionNext)
    }

    /**
     * Null when the subclass gives no native config; otherwise it is built once from that config's
     * ad unit id, cacheable flag and priority.
     */
    val nativeAdHelper: NativeAdHelper? by lazy {
        getNativeConfig()?.let {
            NativeFactory.createNativeAdHelper(this, this, NativeFactory.createNativeAdConfig(it.adUnitId, it.cacheable, it.priority))
        }
    }

    abstract fun getNativeConfig(): NativeConfig?

    abstract fun getShimmerLayout(): ShimmerFrameLayout

    /**
     * Returning null skips all ad setup in onCreate and leaves the shimmer untouched.
     */
    abstract fun getNativeAdContainer(): FrameLayout?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getNativeAdContainer()?.let {
            val shimmerLayout = getShimmerLayout()
            val adHelper = nativeAdHelper
            // With a container but no ad config, both the container and the shimmer are hidden so
            // no empty ad space shows; because let is inline, the return leaves onCreate.
            if (adHelper == null) {
                it.visibility = View.GONE
                shimmerLayout.visibility = View.GONE
                return
            }
            adHelper.run {
                // Both views are attached before the request, so the helper has a place for the
                // loading shimmer and the loaded ad.
                setNativeContentView(it)
                setShimmerLayoutView(shimmerLayout)
                requestAds(NativeAdParam.Request.CreateRequest)
            }
        }
    }

    /**
     * Final, so every question screen inflates the one layout named in the shared question config.
     */
    final override fun getLayoutResId(): Int {
        return questionConfig.layoutId
    }

    final override fun getPrefsManager(): VslCorePrefsManager {
        return VslTemplate3PrefsManager.getInstance()
    }

    final override fun setupContent(savedInstanceState: Bundle?) {
        // Fails fast with IllegalArgumentException when the layout lacks a view that the lazy
        // fields look up.
        require(findViewById<View>(R.id.recyclerViewAnswerList) != null) {
            "Require id recyclerViewAnswerList as RecyclerView for activity_question.xml"
        }
        require(findViewById<View>(R.id.buttonQuestionNext) != null) {
            "Require id buttonQuestionNext as View for activity_question.xml"
        }
        // Android 13 and later use the typed lookup, and older versions use the deprecated one;
        // both give null when no answer extra was passed.
        val answerSelected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("ARG_SELECTED_ANSWER", VslTemplate3AnswerModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<VslTemplate3AnswerModel>("ARG_SELECTED_ANSWER")
        }
        val questionConfig = questionConfig
        if (answerSelected != null) {
            // Marks the first configured answer that equals the passed one, by equals; when none
            // matches, nothing is preselected.
            questionConfig.answerList().firstOrNull { it == answerSelected }?.isSelected = true
        }

        answerAdapter.updateAnswers(questionConfig.answerList())
        // Runs after every tap, so Next stays enabled exactly while at least one answer is
        // selected.
        answerAdapter.onSelectionChanged = {
            nextButton.isEnabled = answerAdapter.getSelectedAnswers().isNotEmpty()
        }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context).apply {
                // -1 is the default for a missing extra and means no offset. Example: an offset of
                // 240 scrolls so that item 0 sits 240 px above the top, which restores the earlier
                // scroll.
                val offset = intent.getIntExtra("ARG_OFFSET_RECYCLER_VIEW", -1)
                    .takeIf {
                        it != -1
                    }
                offset?.let { scrollToPositionWithOffset(INITIAL_POSITION, -it) }
            }
            setHasFixedSize(true)
            adapter = answerAdapter
        }

        // Set initial button state based on whether any answers are selected
        nextButton.isEnabled = answerAdapter.getSelectedAnswers().isNotEmpty()
        nextButton.setOnClickListener {
            goToNextQuestion()
        }
    }

    /** Opens onboarding; a screen with a following question overrides it. */
    open fun goToNextQuestion() {
        ClickDispatcher(this, 10).onClick(nextButton)
    }

    companion object {
        /**
         * Anchor item for the restored scroll offset; the offset is measured from the first
         * answer.
         */
        const val INITIAL_POSITION = 0
    }
}
