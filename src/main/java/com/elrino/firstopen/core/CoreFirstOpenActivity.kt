package com.elrino.firstopen.core

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import java.util.Locale

/**
 * Base of the first-open screens: shows the screen's layout in the language chosen so far, then
 * lets the screen set up its content.
 */
abstract class CoreFirstOpenActivity : AppCompatActivity() {

    abstract fun getLayoutResId(): Int

    abstract fun getPrefsManager(): VslCorePrefsManager

    open fun setupContent(savedInstanceState: Bundle?) {}

    override fun attachBaseContext(newBase: Context) {
        val locale = Locale.forLanguageTag(getPrefsManager().selectedLanguage)
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        setupContent(savedInstanceState)
    }
}
