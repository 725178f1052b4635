package com.elrino.firstopen.core.ads

internal object BannerFactory {
    @JvmField
    val defaultType: Int = 0
}
