/*
 * Under the lock of a ConfigAutoFetch, starts two tasks on it and chains an AutoFetchContinuation
 * to run once both finish, passing the version and a decremented attempt count.
 */
package Gallery;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigAutoFetch;

public final class ConfigFetchTask implements Runnable {
    public final ConfigAutoFetch configAutoFetch;
    public final int attempts;
    public final long version;

    public ConfigFetchTask(ConfigAutoFetch configAutoFetch, int i, long j) {
        this.configAutoFetch = configAutoFetch;
        this.attempts = i;
        this.version = j;
    }

    public final void run() {
        ConfigAutoFetch configAutoFetch = this.configAutoFetch;
        synchronized (configAutoFetch) {
            int i = this.attempts - 1;
            // With attempts 3, i is 2 and the value passed to c.c is 1; i, not attempts, goes on
            // to the continuation.
            int i2 = 3 - i;
            Task c2 = configAutoFetch.c.c(i2);
            Task b2 = configAutoFetch.d.b();
            Tasks.whenAllComplete(c2, b2).continueWithTask(configAutoFetch.f, new AutoFetchContinuation(configAutoFetch, c2, b2, this.version, i));
        }
    }
}
