/*
 * Runnable that defers one of two static calls on the l class. Each call is given the stored sdk,
 * adObject and context, and the mode fixed at construction picks which call runs.
 */
package Gallery;

import android.content.Context;

import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.l;

public final class AdLoadTask implements Runnable {
    public final int mode;
    public final l sdk;
    public final b adObject;
    public final Context context;

    public AdLoadTask(l sdk, b adObject, Context context, int mode) {
        this.mode = mode;
        this.sdk = sdk;
        this.adObject = adObject;
        this.context = context;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        l sdk = this.sdk;
        Context context = this.context;
        b adObject = this.adObject;
        // mode 0 runs l.b; every other value, including negatives, falls through to l.a.
        switch (mode) {
            case 0:
                l.b(sdk, adObject, context);
                break;
            default:
                l.a(sdk, adObject, context);
                break;
        }
    }
}
