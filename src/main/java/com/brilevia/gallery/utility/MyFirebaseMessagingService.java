/*
 * Receives Firebase data messages and turns each one into a posted notification, and stores each
 * new registration token in shared preferences. onMessageReceived reads the type, message, image
 * and picture keys, downloads both images through fetchBitmap, and builds the notification. It
 * posts under one fixed id, then starts a NotificationThread for type 0. imageBitmap and
 * notificationType are instance fields that each message overwrites, so they hold only the latest
 * message's values.
 */
package com.brilevia.gallery.utility;

import Gallery.NotificationChannelHelper;
import Gallery.NotificationThread;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public Bitmap imageBitmap;
    public int notificationType = 1;

    /**
     * Downloads and decodes the image synchronously on the calling thread. Any exception,
     * including one from a null or malformed url, is caught and gives null. decodeStream can also
     * return null when the bytes are not a decodable image.
     */
    public static Bitmap fetchBitmap(String url) {
        try {
            URL url2 = new URL(url);

            HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                try (InputStream stream = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(stream);
                }
            } finally {
                // Runs after try-with-resources has closed the stream, whether decoding returned
                // or threw.
                connection.disconnect();
            }

        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }

    }

    @Override
    public final void onMessageReceived(RemoteMessage notification) {

        notification.getData().isEmpty();

        try {
            // A missing "type" key fails in requireNonNull and a non-numeric value fails in
            // parseInt. Both fall back to 1, so {"type":"abc"} is handled like any other non-zero,
            // audible message.
            notificationType = Integer.parseInt(Objects.requireNonNull(notification.getData().get("type")));
        } catch (NumberFormatException | NullPointerException ex) {
            ex.printStackTrace();
            notificationType = 1;
        }

        String message, img, picture;
        message = notification.getData().get("message");
        img = notification.getData().get("image");
        picture = notification.getData().get("picture");
        // Both downloads run one after the other before the builder is set up, so the notification
        // waits on both network calls.
        imageBitmap = fetchBitmap(img);

        Bitmap bitmap = fetchBitmap(picture);

        Bitmap imgBitmap = imageBitmap;

        String channelId = getString(R.string.default_notification_channel_id);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(message);
        // Only type 0 is silent; any other value, including the fallback 1, gets sound, lights and
        // vibration.
        if (notificationType != 0) {
            // setSound also sets the stream to the default (-1) and the attributes to content type
            // 4 (sonification), usage 5 (notification).
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // Replaces rather than ORs, so DEFAULT_LIGHTS is the only default left set; it also
            // sets FLAG_SHOW_LIGHTS.
            builder.setDefaults(Notification.DEFAULT_LIGHTS);
            // The pattern starts with a delay: wait 1000 ms, then vibrate once for 1000 ms.
            builder.setVibrate(new long[]{1000, 1000});
        }

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        // The expanded picture comes from the "image" key, while the large icon below comes from
        // "picture".
        bigPictureStyle.bigPicture(imgBitmap);
        builder.setStyle(bigPictureStyle);

        builder.setAutoCancel(true);

        // setLargeIcon shrinks the picture to the system large-icon size first; without a picture
        // no large icon is set.
        builder.setLargeIcon(bitmap);


        Intent intent = new Intent(this, ClubHomeGallery.class);
        intent.putExtra("message", message);

        // With request code 0 and FLAG_UPDATE_CURRENT, every message reuses one PendingIntent and
        // replaces its "message" extra with the newest text. FLAG_IMMUTABLE satisfies the
        // mutability flag that Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pendingIntent);

        // A fixed id makes each new message replace the notification already shown instead of
        // adding another.
        int notificationId = 211;

        // Channels exist only from Android O. Creating the same channel id again on every message
        // does not reset settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannelHelper.createChannel(channelId));
        }

        notificationManager.notify(notificationId, builder.build());

        try {
            // For type 0 the manager is handed to NotificationThread only after notify; any
            // exception from creating or starting it is rethrown unchecked.
            if (notificationType == 0) {
                NotificationThread timer = new NotificationThread(this, notificationManager);
                timer.start();
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    @Override
    public final void onNewToken(String registrationToken) {

        // Only the latest token is kept, because each call overwrites the single "regId" entry;
        // apply commits to memory at once and writes to disk asynchronously.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences
                ("NotifyTokenGen", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString("regId", registrationToken);
        editor.apply();


    }
}
