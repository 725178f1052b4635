/*
 * Four divider options for a banner: NONCE, BOTTOM, TOP and BOTH.
 */
package com.ads.control.helper.banner.params

enum class BannerDivider {
    NONCE, BOTTOM, TOP, BOTH
}
