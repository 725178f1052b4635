/*
 * Waits a remote-config delay, then reveals the skip-ad text on the full-screen native splash
 * activity.
 */
package Gallery

import android.widget.TextView
import com.elrino.firstopen.R
import com.elrino.firstopen.vsltemplate4.splash.VslNativeSplashFullScrActivity
import kotlinx.coroutines.delay

private suspend fun VslNativeSplashFullScrActivity.SkipAdDelayer() {
    val configuration = com.elrino.firstopen.vsltemplate4.data.remoteconfig.a
    // Delay in seconds from remote config; negative values fall back to 3 seconds.
    val delaySeconds =
        if (configuration.c().getLong(SkipAdConfigKey.key, SkipAdConfigKey.defaultValue) < 0L) {
            3L
        } else {
            configuration.c().getLong(SkipAdConfigKey.key, SkipAdConfigKey.defaultValue)
        }
    // Seconds become milliseconds, so 5 waits 5000 ms.
    delay(delaySeconds * 1000L)
    // If the coroutine is cancelled during delay, this line never runs and the text stays hidden.
    findViewById<TextView>(R.id.txtSkipAd).visibility = TextView.VISIBLE
}
