package com.elrino.firstopen.vsltemplate2.config

import com.elrino.firstopen.core.ads.config.NativeConfig

/**
 * A native ad slot of a question screen that is loaded ahead of time; the question config holds
 * one for each of its two native ads.
 */
class Preload(val nativeConfig: NativeConfig)
