/*
 * Boolean remote config key "show_full_screen_two_floor" with default true; its shared instance is
 * named SHOW_FULL_SCREEN_TWO_FLOOR, not INSTANCE.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowFullScreenTwoFloorKey extends RemoteKeys.BooleanKey {
    public static final ShowFullScreenTwoFloorKey SHOW_FULL_SCREEN_TWO_FLOOR = new ShowFullScreenTwoFloorKey("show_full_screen_two_floor", true);

    public ShowFullScreenTwoFloorKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
