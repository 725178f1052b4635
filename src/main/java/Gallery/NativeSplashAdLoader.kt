/*
 * Builds a native ad configuration for the full-screen splash from the current ad unit id and a
 * layout chosen through remote config. It obtains a helper from NativeFactory.b, hands that helper
 * the activity's nativeAdView and shimmerContainerNative views, then calls o and finally n with
 * CreateRequest.
 */
package Gallery

import android.widget.FrameLayout
import com.ads.control.helper.adnative.NativeAdConfig
import com.ads.control.helper.adnative.highfloor.NativeAdHighFloorConfig
import com.ads.control.helper.adnative.params.NativeAdParam
import com.elrino.firstopen.R
import com.elrino.firstopen.core.ads.AdUnitId
import com.elrino.firstopen.core.ads.NativeFactory
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.admanager.nativead.splash.NativeSplashFullScreenUtils
import com.elrino.firstopen.vsltemplate4.splash.VslNativeSplashFullScrActivity
import com.facebook.shimmer.ShimmerFrameLayout

suspend fun NativeSplashAdLoader(activity: VslNativeSplashFullScrActivity){
    val nativeAdUnitId = NativeSplashFullScreenUtils.c()
    // A missing layout source aborts the whole load with a plain Throwable before any helper
    // exists.
    val layoutNative1 = VslTemplate4FirstOpenSDK.d.a().c().d ?: throw Throwable("Layout res id of native splash full screen is required !")
    val layoutRes = layoutNative1.b(RemoteValue.LayoutNative.LAYOUT_1)
    // A single id yields a plain NativeAdConfig, and double and triple ids yield high-floor
    // configs. The triple case pairs fields b and d and leaves c unused.
    val adConfig = when (nativeAdUnitId) {
        is AdUnitId.AdUnitIdSingle -> NativeAdConfig(
            nativeAdUnitId.b,
            true,
            layoutRes
        )

        is AdUnitId.AdUnitIdDouble -> NativeAdHighFloorConfig(
            nativeAdUnitId.b,
            nativeAdUnitId.c,
            true,
            layoutRes
        )

        is AdUnitId.AdUnitIdTriple -> NativeAdHighFloorConfig(
            nativeAdUnitId.b,
            nativeAdUnitId.d,
            true,
            layoutRes
        )
    }
    val adNativeHelper = NativeFactory.b(activity, activity, adConfig)
    val nativeAdView = activity.findViewById<FrameLayout>(R.id.nativeAdView)
    adNativeHelper.p(nativeAdView)
    val shimmerContainer = activity.findViewById<ShimmerFrameLayout>(R.id.shimmerContainerNative)
    adNativeHelper.q(shimmerContainer)
    adNativeHelper.o(NativeSplashFullScreenUtils.b, true)
    // The request is issued last, after both views and the o call have been applied to the helper.
    adNativeHelper.n(NativeAdParam.Request.CreateRequest)
}
