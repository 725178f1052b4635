package com.elrino.firstopen.vsltemplate3.config

import androidx.annotation.LayoutRes
import com.elrino.firstopen.core.ads.config.NativeConfig

/**
 * Groups two layout resources, the answer strings and two native ad configs for one screen.
 */
data class QuestionConfig(
    @LayoutRes val layoutId: Int,
    @LayoutRes val itemLayoutId: Int,
    val answers: List<String>,
    val nativeAd1: NativeConfig,
    val nativeAd2: NativeConfig,
)
