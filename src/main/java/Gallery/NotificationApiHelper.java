/*
 * Static pass-throughs to NotificationManager channel and channel group calls, plus id getters for
 * a channel or a group. Each method forwards its arguments unchanged and returns whatever the
 * manager returns. Channels exist only from API 26, and DoNotInline keeps each call in its own
 * method so callers can guard it with a version check.
 */
package Gallery;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;

import androidx.annotation.DoNotInline;

import java.util.List;

public abstract class NotificationApiHelper {
  /**
   * Creating a channel whose id already exists updates that channel instead of adding a second
   * one.
   */
  @DoNotInline
  public static void createNotificationChannel(
      NotificationManager notificationManager, NotificationChannel notificationChannel) {
    notificationManager.createNotificationChannel(notificationChannel);
  }

  @DoNotInline
  public static void createNotificationChannelGroup(
      NotificationManager notificationManager, NotificationChannelGroup notificationChannelGroup) {
    notificationManager.createNotificationChannelGroup(notificationChannelGroup);
  }

  /**
   * Registers the whole list of groups in one manager call.
   */
  @DoNotInline
  public static void createNotificationChannelGroups(
      NotificationManager notificationManager,
      List<NotificationChannelGroup> notificationChannelGroups) {
    notificationManager.createNotificationChannelGroups(notificationChannelGroups);
  }

  /**
   * Bulk form of createNotificationChannel, with the same update-on-existing-id rule for each
   * channel.
   */
  @DoNotInline
  public static void createNotificationChannels(
      NotificationManager notificationManager, List<NotificationChannel> notificationChannels) {
    notificationManager.createNotificationChannels(notificationChannels);
  }

  /**
   * Removes the channel with this id from the app's channels.
   */
  @DoNotInline
  public static void deleteNotificationChannel(NotificationManager notificationManager, String channelId) {
    notificationManager.deleteNotificationChannel(channelId);
  }

  /**
   * Removes the group with this id.
   */
  @DoNotInline
  public static void deleteNotificationChannelGroup(NotificationManager notificationManager, String groupId) {
    notificationManager.deleteNotificationChannelGroup(groupId);
  }

  @DoNotInline
  public static String getChannelId(NotificationChannel notificationChannel) {
    return notificationChannel.getId();
  }

  @DoNotInline
  public static String getGroupId(NotificationChannelGroup notificationChannelGroup) {
    return notificationChannelGroup.getId();
  }

  /**
   * The manager returns null when no channel has this id, so callers must handle null.
   */
  @DoNotInline
  public static NotificationChannel getNotificationChannel(
      NotificationManager notificationManager, String channelId) {
    return notificationManager.getNotificationChannel(channelId);
  }

  @DoNotInline
  public static List<NotificationChannelGroup> getNotificationChannelGroups(
      NotificationManager notificationManager) {
    return notificationManager.getNotificationChannelGroups();
  }

  /**
   * Returns the app's channels as reported by the manager at call time.
   */
  @DoNotInline
  public static List<NotificationChannel> getNotificationChannels(NotificationManager notificationManager) {
    return notificationManager.getNotificationChannels();
  }
}
