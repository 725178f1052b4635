package com.elrino.firstopen.vsltemplatecore.config

/**
 * System Config.
 */
data class SystemConfig(
    val isLightStatusBar: Boolean = true,
    val isHideStatusBar: Boolean = false,
    val isHideNavigationBar: Boolean = true
)
