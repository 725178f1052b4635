/*
 * Builds a NativeAdHelper from the activity's native ad settings, or returns null when the
 * activity has none. The ad unit id, cacheable flag and priority create the ad config, and an
 * optional layout id adds one layout mediation. The helper then gets the preload key and
 * auto-reload flag, plus a preload client option that turns off preloading on resume.
 */
package Gallery

import com.ads.control.helper.adnative.NativeAdConfig
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.NativeLayoutMediation
import com.ads.control.helper.adnative.preload.NativeAdPreloadClientOption
import com.elrino.firstopen.core.ads.NativeFactory
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.lfo.FOCoreLanguageActivity

class NativeAdHelperFactory(private val activity: FOCoreLanguageActivity<*>) :
  Function0<NativeAdHelper?> {
  public override fun invoke(): NativeAdHelper? {
    val nativeConfig: NativeConfig? = activity.getNativeConfig()
    val helper: NativeAdHelper?
    if (nativeConfig != null) {
      val config: NativeAdConfig = NativeFactory.createNativeAdConfig(nativeConfig.adUnitId,
          nativeConfig.cacheable, nativeConfig.priority)
      val layoutResId: Int? = nativeConfig.resId
      // Without a layout id, layoutMediations stays as createNativeAdConfig left it.
      if (layoutResId != null) {
        config.layoutMediations = listOf(NativeLayoutMediation(layoutResId))
      }
      helper = NativeFactory.createNativeAdHelper(activity, activity, config)
      helper.setPreloadKey(nativeConfig.preloadKey, nativeConfig.autoReload)
      val builder = NativeAdPreloadClientOption.Builder()
      builder.disablePreloadOnResume()
      // The option is read from the builder only after disablePreloadOnResume() has been called.
      val option: NativeAdPreloadClientOption = builder.option
      helper.preloadClientOption = option
    } else {
      helper = null
    }
    return helper
  }
}
