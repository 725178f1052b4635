/*
 * Holds the template configuration and an optional first-open callback, and leaves it to
 * subclasses how a SystemConfig is applied. initialize() stores the config and then calls
 * applySystemConfig, so configTemplate is already set when the subclass runs.
 */
package com.elrino.firstopen.vsltemplatecore

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.ads.control.admob.Admob
import com.elrino.firstopen.vsltemplatecore.config.SystemConfig

/**
 * VSL FirstOpen SDK Core.
 */
abstract class VslFirstOpenSDKCore {
    val languageCodeKey = "ARG_KEY_SELECTED_LANGUAGE_CODE"
    var callback: ((Context, Bundle?) -> Unit)? = null
    lateinit var configTemplate: VslCoreTemplateConfig

    abstract val logTag: String

    val isConfigured: Boolean
        get() = this::configTemplate.isInitialized

    abstract fun applySystemConfig(systemConfig: SystemConfig)

    fun logMessage(message: String) {
        Log.i("FO_$logTag", message)
    }

    fun initialize(config: VslCoreTemplateConfig) {
        configTemplate = config
        applySystemConfig(configTemplate.systemConfig)
    }

    /**
     * Marks first open as done on the Admob singleton before invoking the callback, if one is set.
     */
    open fun handleFirstOpen(context: Context, bundle: Bundle?) {
        Admob.getInstance().firstOpenDone = true
        callback?.invoke(context, bundle)
    }
}
