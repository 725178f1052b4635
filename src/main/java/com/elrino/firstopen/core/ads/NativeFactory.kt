/*
 * Builds native ad configuration and helper objects from an AdUnitId. One id gives a plain
 * NativeAdConfig, and two ids give a NativeAdHighFloorConfig that carries both the high- and
 * low-priority ids.
 */
package com.elrino.firstopen.core.ads

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.ads.control.helper.adnative.NativeAdConfig
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.highfloor.NativeAdHighFloorConfig

object NativeFactory {
    internal fun createNativeAdConfig(
        adUnitId: AdUnitId,
        isReloadable: Boolean,
        preloadBuffer: Int,
    ): NativeAdConfig {
        // Three ids are not supported here: any subtype other than single or double throws a
        // Throwable.
        return when (adUnitId) {
            is AdUnitId.AdUnitIdSingle -> {
                NativeAdConfig(
                    adUnitId.adUnitId,
                    isReloadable,
                    preloadBuffer,
                )
            }

            is AdUnitId.AdUnitIdDouble -> {
                NativeAdHighFloorConfig(
                    adUnitId.adUnitIdHighPriority,
                    adUnitId.adUnitIdLowPriority,
                    isReloadable,
                    preloadBuffer,
                )
            }

            else -> throw Throwable("The ad unit id quantity does not match, please check again!")
        }
    }

    /**
     * Both branches pass the same activity, lifecycle owner and config to NativeAdHelper, so the
     * result does not depend on the config type.
     */
    internal fun createNativeAdHelper(
        activity: Activity,
        lifecycle: LifecycleOwner,
        config: NativeAdConfig,
    ): NativeAdHelper = if (config is NativeAdHighFloorConfig) {
        NativeAdHelper(activity, lifecycle, config)
    } else {
        NativeAdHelper(
            activity,
            lifecycle,
            config,
        )
    }
}
