package com.ads.control.helper

import android.content.Context
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ads.control.billing.AppPurchase
import com.ads.control.helper.params.IAdsParam
import com.ads.control.network.NetworkUtil

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the banner and native helpers: follows the owner's lifecycle and tells whether ads may
 * be shown (not purchased, the config allows it, online) and requested (also while active).
 */
abstract class AdsHelper<C : IAdsConfig, P : IAdsParam>(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val config: C
) {
    val lifecycleEventState = MutableStateFlow(Lifecycle.Event.ON_ANY)
    val flagActive = AtomicBoolean(true)

    val isPremium: Boolean
        get() = AppPurchase.getInstance().isPurchased

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            lifecycleEventState.value = event
        })
    }

    /**
     * Turns the helper on or off, e.g. while its page is shown or hidden.
     */
    fun setFlagActive(isActive: Boolean) {
        flagActive.set(isActive)
    }

    fun isAdActive(): Boolean = flagActive.get() && config.isActive()

    fun canShowAds(): Boolean = !isPremium && config.shouldShow() && NetworkUtil.isNetworkAvailable(context)

    fun canRequestAds(): Boolean = canShowAds() && isAdActive()

    fun log(message: String) {
        Log.d(javaClass.simpleName, message)
    }
}
