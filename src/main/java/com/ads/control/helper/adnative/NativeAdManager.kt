package com.ads.control.helper.adnative

object NativeAdManager
