package Gallery;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the channel that the messaging service posts to. Only called from API 26 on, where
 * channels exist.
 */
public final class NotificationChannelHelper {

    public static NotificationChannel createChannel(String channelId) {
        // The id doubles as the user-visible name, as the service has no other channel text.
        return new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
