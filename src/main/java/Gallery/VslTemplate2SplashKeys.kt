/*
 * Declares template 2's splash, language-selection, onboarding and question remote-config flags as
 * singletons, each binding a key string to a default. Every Boolean key here passes true as its
 * default, while the three timeout keys pass only their key string. The two layout keys are
 * string-enum keys with LAYOUT_1 as their default.
 */
package Gallery

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue

// Remote-config keys that template 2's splash saves and reads, under the key strings and defaults
// that templates 1 and 4 give the same flags.

object SplashBannerKey : RemoteKeys.BooleanKey("show_101_spl_a_banner", true)
object SplashBannerAllIdsKey : RemoteKeys.BooleanKey("use_all_banner_ids", true)
object SplashInterFirstOpenFlowKey : RemoteKeys.BooleanKey("show_splash_full_screen", true)
object SplashInterLfoKey : RemoteKeys.BooleanKey("show_inter_splash", true)
object SplashInterOnboardingKey : RemoteKeys.BooleanKey("default_inter_splash", true)
object SplashInterReloadKey : RemoteKeys.BooleanKey("splash_inter_reload", true)
/**
 * Unlike the Boolean keys, this LongKey is given only its key string, so whatever default LongKey
 * holds applies; the same goes for the other two timeout keys.
 */
object SplashInterTimeoutKey : RemoteKeys.LongKey("splash_inter_timeout")
object NativeLfo1Key : RemoteKeys.BooleanKey("show_201_lfo1_n_native", true)
object NativeLfo1HighKey : RemoteKeys.BooleanKey("show_201_lfo1_n_native_high1", true)
object NativeLfo2Key : RemoteKeys.BooleanKey("show_202_lfo2_n_native", true)
/**
 * The object's name and its key string differ; the lookup goes by the string
 * "show_lfo2_all_price".
 */
object NativeLfo2FloorKey : RemoteKeys.BooleanKey("show_lfo2_all_price", true)
object NativeLfo2PreloadKey : RemoteKeys.BooleanKey("preload_lfo2_floor2", true)
object NativeLfo2HighKey : RemoteKeys.BooleanKey("show_202_lfo2_n_native_high1", true)
object LfoSelectTimeoutKey : RemoteKeys.LongKey("lfo_select_timeout")
/**
 * This key string does not follow the numbered "show_3xx_onb" pattern of the other onboarding
 * keys, so keep it as written when matching the console.
 */
object NativeOnboardingKey : RemoteKeys.BooleanKey("show_native_ob1", true)
object NativeOnboardingHighKey : RemoteKeys.BooleanKey("show_301_onb1_n_native_high", true)
object OnboardingFullScreenNativeKey : RemoteKeys.BooleanKey("show_onb_full", true)
object OnboardingFullScreenHighKey : RemoteKeys.BooleanKey("show_native_full_screen_high", true)
object NativeOnboarding4Key : RemoteKeys.BooleanKey("show_304_onb4_n_native", true)
object OnboardingSkipBtnKey : RemoteKeys.BooleanKey("onboarding_skip_btn", true)
object OnboardingAutoNextKey : RemoteKeys.BooleanKey("onboarding_auto_next", true)
object OnboardingInterKey : RemoteKeys.BooleanKey("onboarding_inter", true)
object NativeQuestionKey : RemoteKeys.BooleanKey("native_question1_enable", true)
object NativeQuestionHighKey : RemoteKeys.BooleanKey("native_question1_high", true)
object NativeQuestion2Key : RemoteKeys.BooleanKey("native_question2_enable", true)
object NativeQuestion2HighKey : RemoteKeys.BooleanKey("native_question2_high", true)
object QuestionInterKey : RemoteKeys.BooleanKey("question_inter", true)
object QuestionSkipBtnKey : RemoteKeys.BooleanKey("question_skip_btn", true)
object QuestionTimeoutKey : RemoteKeys.LongKey("question_timeout")
object QuestionAutoNextKey : RemoteKeys.BooleanKey("question_auto_next", true)

/**
 * The default is assigned in init because the constructor call passes only the key string.
 */
object LayoutNativeLfo1Key : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>("layout_native_ads_language_1") {
    init { defaultValue = RemoteValue.LayoutNative.LAYOUT_1 }
}

/**
 * Same LAYOUT_1 default as the first language page's layout key, under its own key string.
 */
object LayoutNativeLfo2Key : RemoteKeys.StringEnumKey<RemoteValue.LayoutNative>("layout_native_ads_language_2") {
    init { defaultValue = RemoteValue.LayoutNative.LAYOUT_1 }
}
