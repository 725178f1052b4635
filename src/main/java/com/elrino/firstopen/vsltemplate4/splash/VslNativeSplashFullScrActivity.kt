package com.elrino.firstopen.vsltemplate4.splash

import Gallery.ClickDispatcher
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.elrino.firstopen.R
import com.elrino.firstopen.core.CoreFirstOpenActivity
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.elrino.firstopen.vsltemplatecore.VslCorePrefsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VslNativeSplashFullScrActivity : CoreFirstOpenActivity() {

    override fun getLayoutResId(): Int {
        // The splash config's layoutNativeFullScreen can be null; the !! makes a missing layout throw
        // NullPointerException here, before any content is set up, rather than fail later.
        return VslTemplate4FirstOpenSDK.configTemplate.splashConfig.layoutNativeFullScreen!!
    }

    override fun getPrefsManager(): VslCorePrefsManager = VslTemplate4PrefsManager.getInstance()

    override fun setupContent(savedInstanceState: Bundle?) {
        lifecycleScope.launch(Dispatchers.Main) {
        }

        lifecycleScope.launch {
        }

        findViewById<TextView>(R.id.txtSkipAd).setOnClickListener(ClickDispatcher(this, 14))
    }
}
