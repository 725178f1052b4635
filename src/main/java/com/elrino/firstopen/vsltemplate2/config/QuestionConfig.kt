package com.elrino.firstopen.vsltemplate2.config

import androidx.annotation.LayoutRes

/**
 * Layout ids, answer texts and two native ad preloads for one question screen.
 */
internal data class QuestionConfig(
    @LayoutRes val layoutId: Int,
    @LayoutRes val itemLayoutId: Int,
    val answers: List<String>,
    val nativeAd1: Preload,
    val nativeAd2: Preload,
)
