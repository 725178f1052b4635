/*
 * Kinds of banner layout; Collapsible also carries a gravity, which defaults to Bottom.
 */
package com.ads.control.helper.banner.params

sealed class BannerType {
    /**
     * Plain names, used when BannerResult.Loaded prints an AdMob banner's type.
     */
    object Inline : BannerType() {
        override fun toString(): String = "Inline"
    }

    object Normal : BannerType() {
        override fun toString(): String = "Normal"
    }

    data class Collapsible(
        val gravity: Gravity = Gravity.Bottom
    ) : BannerType() {
        enum class Gravity {
            Top, Bottom
        }
    }
}
