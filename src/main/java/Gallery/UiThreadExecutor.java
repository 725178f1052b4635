/*
 * Runs tasks on the AppLovin UI thread when type is 0. Every other type runs the task directly on
 * the calling thread before execute returns.
 */
package Gallery;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class UiThreadExecutor implements Executor {
    public final int type;

    public UiThreadExecutor(int i) {
        this.type = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                AppLovinSdkUtils.runOnUiThread(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
