package com.elrino.firstopen.vsltemplate3.config

import androidx.annotation.LayoutRes
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.vsltemplate3.model.VslTemplate3AnswerModel

/**
 * Groups two layout resources, the answer strings and two native ad configs for one screen.
 */
data class QuestionConfig(
    @LayoutRes val layoutId: Int,
    @LayoutRes val itemLayoutId: Int,
    val answers: List<VslTemplate3AnswerModel>,
    val nativeAd1: NativeConfig,
    val nativeAd2: NativeConfig,
) {
    /**
     * The answer models themselves, so a selection set on them stays with the config.
     */
    fun answerList(): List<VslTemplate3AnswerModel> = answers
}
