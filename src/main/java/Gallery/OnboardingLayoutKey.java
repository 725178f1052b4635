/*
 * Holds the shared instance of the remote config key "layout_native_onboarding", whose value is
 * typed as RemoteValue.LayoutNative. The static block sets LAYOUT_1 as the default before INSTANCE
 * is assigned.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;
import com.elrino.firstopen.core.data.remoteconfig.RemoteValue;

public final class OnboardingLayoutKey extends RemoteKeys.StringEnumKey<RemoteValue.LayoutNative> {
    public static final OnboardingLayoutKey INSTANCE;

    static {
        OnboardingLayoutKey key = new OnboardingLayoutKey("layout_native_onboarding");
        key.setDefaultValue(RemoteValue.LayoutNative.LAYOUT_1);
        INSTANCE = key;
    }

    public OnboardingLayoutKey(String key) {
        super(key);
    }
}
