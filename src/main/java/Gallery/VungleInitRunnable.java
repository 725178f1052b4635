/*
 * A Runnable that calls one of two static methods on the Vungle SDK's VungleInitializer for the
 * captured initializer: b when action is 0, and d for any other action value.
 */
package Gallery;

import com.vungle.ads.internal.VungleInitializer;

public final class VungleInitRunnable implements Runnable {
    public final int action;
    public final VungleInitializer initializer;

    public VungleInitRunnable(VungleInitializer initializer, int action) {
        this.action = action;
        this.initializer = initializer;
    }

    @Override
    public final void run() {
        int action = this.action;
        VungleInitializer initializer = this.initializer;
        switch (action) {
            case 0:
                VungleInitializer.b(initializer);
                break;
            default:
                VungleInitializer.d(initializer);
        }

    }
}
