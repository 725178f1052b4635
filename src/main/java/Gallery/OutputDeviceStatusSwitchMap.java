/*
 * Holds a static int table with one slot per OutputDeviceStatus constant; class initialization
 * sets slot 0 to 1 and leaves every other slot at 0.
 */
package Gallery;

import com.iab.omid.library.unity3d.adsession.OutputDeviceStatus;

public abstract class OutputDeviceStatusSwitchMap {
    public static final int[] $SwitchMap$com$iab$omid$library$unity3d$adsession$OutputDeviceStatus = new int[OutputDeviceStatus.values().length];

    static {
        try {
            $SwitchMap$com$iab$omid$library$unity3d$adsession$OutputDeviceStatus[0] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
