package com.ads.control.helper

/**
 * How an ad view is hidden: GONE releases its space, INVISIBLE keeps it.
 */
enum class AdOptionVisibility {
    GONE, INVISIBLE
}
