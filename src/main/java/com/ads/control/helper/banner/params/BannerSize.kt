package com.ads.control.helper.banner.params

/**
 * Size of a banner; ADAPTIVE fits the screen width.
 */
enum class BannerSize {
    ADAPTIVE, LARGE, MEDIUM_RECTANGLE, FULL_BANNER, LEADERBOARD
}
