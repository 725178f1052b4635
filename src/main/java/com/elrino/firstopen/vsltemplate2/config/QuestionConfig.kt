/*
 * Bundles what a question screen is built from: its screen and answer-item layouts, the answer
 * list, and two Preload entries for its native ads.
 */
package com.elrino.firstopen.vsltemplate2.config

import androidx.annotation.LayoutRes
import com.elrino.firstopen.vsltemplate2.model.VslTemplate2AnswerModel

data class QuestionConfig(
    @LayoutRes val layoutId: Int,
    @LayoutRes val itemLayoutId: Int,
    val answers: List<VslTemplate2AnswerModel>,
    val nativeAd1: Preload,
    val nativeAd2: Preload,
)
