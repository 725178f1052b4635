package com.ads.control.helper.banner.preload

/**
 * The banner preload shared by every banner helper; created by the first helper.
 */
class BannerAdPreload {
    companion object {
        @Volatile
        var instance: BannerAdPreload? = null
    }
}
