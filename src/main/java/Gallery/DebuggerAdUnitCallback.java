/*
 * Holds an ad unit, an SDK object and a type code. When a(activity) is called, it hands all three,
 * with the activity cast to a debugger activity class, to one of two static methods of
 * com.applovin.impl.c0.
 */
package Gallery;

import android.app.Activity;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class DebuggerAdUnitCallback implements com.applovin.impl.r.b {
    public final int type;
    public final com.applovin.impl.z adUnit;
    public final com.applovin.impl.sdk.j sdk;

    public DebuggerAdUnitCallback(final com.applovin.impl.z adUnit, final com.applovin.impl.sdk.j sdk, int type) {
        this.type = type;
        this.adUnit = adUnit;
        this.sdk = sdk;
    }

    @Override
    public final void a(final Activity activity) {
        int type = this.type;
        com.applovin.impl.z adUnit = this.adUnit;
        com.applovin.impl.sdk.j sdk = this.sdk;
        // Type 0 expects a MaxDebuggerAdUnitDetailActivity and every other type a
        // MaxDebuggerAdUnitWaterfallsListActivity; any other activity class throws
        // ClassCastException.
        switch (type) {
            case 0: {
                com.applovin.impl.c0.b(adUnit, sdk, (MaxDebuggerAdUnitDetailActivity) activity);
                return;
            }
            default: {
                com.applovin.impl.c0.c(adUnit, sdk, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
                return;
            }
        }
    }
}
