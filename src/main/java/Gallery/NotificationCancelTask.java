/*
 * A Runnable that, when run, casts the stored service back to SystemForegroundService and calls
 * cancel on its g member with the stored notification id.
 */
package Gallery;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotificationCancelTask implements Runnable {
    public final Object service;

    public NotificationCancelTask(SystemForegroundService systemForegroundService, int i) {
        this.service = systemForegroundService;
        this.notificationId = i;
    }

    @Override
    public final void run() {
        ((SystemForegroundService) this.service).g.cancel(this.notificationId);
    }

    public final int notificationId;
}
