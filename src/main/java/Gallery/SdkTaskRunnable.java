/*
 * A Runnable that, when run, passes the held component to one of two static methods of its class,
 * with mode choosing which one.
 */
package Gallery;

public final class SdkTaskRunnable implements Runnable {
    public final int mode;

    public final com.applovin.impl.sdk.d sdkComponent;

    public SdkTaskRunnable(com.applovin.impl.sdk.d sdkComponent, int mode) {
        this.mode = mode;
        this.sdkComponent = sdkComponent;
    }

    @Override
    public final void run() {
        // Mode 0 calls c, and any other mode value calls a.
        switch (this.mode) {
            case 0:
                com.applovin.impl.sdk.d.c(this.sdkComponent);
                return;
            default:
                com.applovin.impl.sdk.d.a(this.sdkComponent);
                return;
        }
    }
}
