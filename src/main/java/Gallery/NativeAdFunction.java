/*
 * Adapts static AppLovinNativeAdImpl helpers to a Function, with type choosing the helper. Types 0
 * and 1 expect an AppLovinNativeAdImpl target and get a tl or a JSONArray input. Every other type
 * expects a Function target and passes it, with a tl input, to y.
 */
package Gallery;

import androidx.arch.core.util.Function;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import org.json.JSONArray;

public final class NativeAdFunction implements Function {
    public final int type;
    public final Object target;

    public NativeAdFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return AppLovinNativeAdImpl.a((AppLovinNativeAdImpl) this.target, (com.applovin.impl.tl) obj);
            case 1:
                return AppLovinNativeAdImpl.c((AppLovinNativeAdImpl) this.target, (JSONArray) obj);
            default:
                return AppLovinNativeAdImpl.y((Function) this.target, (com.applovin.impl.tl) obj);
        }
    }
}
