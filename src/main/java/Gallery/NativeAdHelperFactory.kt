package Gallery

import com.ads.control.helper.adnative.NativeAdConfig
import com.ads.control.helper.adnative.NativeAdHelper
import com.ads.control.helper.adnative.params.NativeLayoutMediation
import com.ads.control.helper.adnative.preload.NativeAdPreloadClientOption
import com.elrino.firstopen.core.ads.NativeFactory
import com.elrino.firstopen.core.ads.config.NativeConfig
import com.elrino.firstopen.core.lfo.FOCoreLanguageActivity

class NativeAdHelperFactory(private val activity: FOCoreLanguageActivity<*, *>) :
  Function0<NativeAdHelper?> {
  /**
   * Returns null when the activity supplies no native config. Otherwise it builds a helper with
   * preload options attached.
   */
  public override fun invoke(): NativeAdHelper? {
    val nativeConfig: NativeConfig? = activity.w()
    val helper: NativeAdHelper?
    if (nativeConfig != null) {
      val config: NativeAdConfig = NativeFactory.a(nativeConfig.b,
          nativeConfig.h, nativeConfig.c)
      val layoutResId: Int? = nativeConfig.d
      // Without a layout id, the config keeps its default layout list.
      if (layoutResId != null) {
        config.e = CollectionUtils.toList(arrayOf<NativeLayoutMediation>(NativeLayoutMediation(layoutResId)))
      }
      helper = NativeFactory.b(activity, activity, config)
      helper.o(nativeConfig.g, nativeConfig.f)
      val builder = NativeAdPreloadClientOption.Builder()
      builder.a()
      // The option is read from the builder's a field only after a() has been called.
      val option: NativeAdPreloadClientOption = builder.a
      helper.x = option
    } else {
      helper = null
    }
    return helper
  }
}
