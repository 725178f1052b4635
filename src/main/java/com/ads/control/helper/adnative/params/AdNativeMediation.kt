package com.ads.control.helper.adnative.params

/**
 * A mediation network that can serve a native ad through AdMob; clazz is that network's native ad
 * class.
 */
enum class AdNativeMediation(val clazz: Class<*>) {
    FACEBOOK(com.facebook.ads.NativeAd::class.java)
}
