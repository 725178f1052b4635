/*
 * Wraps an interstitial ad and an activity in a Runnable. The constructor chosen fixes the mode,
 * and run checks it each time it is called.
 */
package Gallery

import android.app.Activity
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.google.android.gms.ads.interstitial.InterstitialAd

// Mode 0 shows a toast with the ad unit id, mode 1 shows the interstitial ad.
class AdRunnable private constructor(
  val mode: Int,
  val interstitialAd: InterstitialAd,
  val activity: Activity
) :
  Runnable {
  /**
   * Argument order alone picks the mode: activity first gives 0, ad first gives 1.
   */
  constructor(activity: Activity, interstitialAd: InterstitialAd) : this(0,interstitialAd,activity)

  constructor(interstitialAd: InterstitialAd, activity: ComponentActivity) : this(1,interstitialAd,activity)

  override fun run() {
    var mode = mode
    // Any nonzero mode shows the ad, not only 1.
    if (mode != 0) {
      interstitialAd.show(activity)
    } else {
      Toast.makeText(activity,"Show ad resume ${interstitialAd.adUnitId}",Toast.LENGTH_SHORT
      ).show()
    }
  }
}
