package Gallery;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Timer for a type 0 message: its notification (id 211) comes without sound, lights or
 * vibration and is taken down again after DISPLAY_MILLIS.
 */
public final class NotificationThread extends Thread {
    public static final long DISPLAY_MILLIS = 10000L;
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationThread(Context context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(DISPLAY_MILLIS);
        } catch (InterruptedException e) {
            return;
        }
        notificationManager.cancel(211);
    }
}
