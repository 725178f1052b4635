package com.elrino.firstopen.core.ads

internal object AppOpenAdManager
