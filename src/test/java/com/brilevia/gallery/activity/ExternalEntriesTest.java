/*
 * Starts the app's screens as outside callers do: view intents for an image and a video, pick
 * intents for single and multiple media, a push message to the messaging service, and the statuses
 * list handing a file to the viewer. Each test then checks what the screen shows or returns. Rows
 * written by addMedia land in MediaRows, registered as the MediaStore provider in the @Before
 * method, so they are what the screens query. start first asserts that the manifest routes the
 * intent to the expected activity. Native graphics mode makes bitmaps really encode and decode, so
 * pixel colours can be checked.
 */
package com.brilevia.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.MediaRows;
import com.brilevia.gallery.R;
import com.brilevia.gallery.utility.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

/** The entries other apps and the host start: view an image or a video, pick media, a push message, statuses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExternalEntriesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void mediaStore() {
        // Registering MediaRows under MediaStore.AUTHORITY sends every resolver call on media URIs
        // to it, including the picker's queries.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        // Android creates the declared providers at start; Picasso takes its context from its own.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.brilevia.gallery.com.squareup.picasso");
        // As Android 13 and later grant media access: the old storage permissions are never granted there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    private static File picture(String dir, String name) throws Exception {
        // Files go under the public Pictures folder in a subfolder; mkdirs also creates nested
        // paths such as the hidden statuses folder.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dir + "/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Solid red, so the viewer test can check any pixel, such as (5, 5).
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private Uri addMedia(File file, int type, Uri collection) {
        ContentValues row = new ContentValues();
        // Only the columns the screens read are filled: the file path, the modification time in
        // seconds (lastModified 12345 ms gives 12), and whether the row is an image or a video.
        row.put("_data", file.getPath());
        row.put("date_modified", file.lastModified() / 1000);
        row.put("media_type", type);
        // The returned URI ends in the new row's id, which the pick tests compare against.
        return app.getContentResolver().insert(collection, row);
    }

    private <T extends Activity> T start(Intent intent, Class<T> expected) {
        // Resolving through the package manager checks the manifest's intent filters, which
        // building the activity class directly would skip.
        assertEquals(expected.getName(), intent.resolveActivity(app.getPackageManager()).getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        // One second of looper time lets the screen's posted loading run before the test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void viewOfAnImageShowsIt() throws Exception {
        File file = picture("Camera", "red.png");
        Uri uri = addMedia(file, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ClubImageDefaultViewerActivity viewer = start(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/png"),
                ClubImageDefaultViewerActivity.class);

        // The viewer resolved the content URI back to the file on disk.
        assertEquals(file, viewer.currentFile);
        ImageView shown = viewer.findViewById(R.id.show_image);
        // Picasso decodes off the main thread, so this polls up to 100 times at 50 ms each until a
        // bitmap replaces any placeholder.
        for (int i = 0; i < 100 && !(shown.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Color.RED, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(5, 5));
    }

    @Test
    public void viewOfAVideoPlaysThatFile() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4");
        file.getParentFile().mkdirs();
        // An empty file is enough, since only the URI handed to the player and its play-when-ready
        // flag are checked, not playback.
        file.createNewFile();
        Uri uri = addMedia(file, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        ClubVideoDefaultViewerActivity player = start(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4"),
                ClubVideoDefaultViewerActivity.class);

        // The player was given a file URI for the path behind the content URI, not the content URI
        // itself.
        assertEquals(Uri.fromFile(file), player.player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(player.player.getPlayWhenReady());
    }

    @Test
    public void singlePickReturnsTheTappedItem() throws Exception {
        // The row goes in through the generic files collection, yet the result below names the
        // same id under the images collection.
        Uri first = addMedia(picture("Holiday", "a.png"), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, MediaStore.Files.getContentUri("external"));
        ClubGalleryPickerActivity picker = start(new Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/image"),
                ClubGalleryPickerActivity.class);

        RecyclerView folders = picker.findViewById(R.id.listFolder);
        // The first folder is opened, which shows its photos in the grid.
        folders.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView grid = picker.findViewById(R.id.listPhotos);
        // Position 1 is the first photo, since position 0 holds the day header, as the
        // multiple-pick test taps it.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgRowPhotoView).performClick();

        // A single pick returns at once on tap, with OK and the item's URI, and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(first.getLastPathSegment()).build(),
                shadowOf(picker).getResultIntent().getData());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void multiplePickReturnsEveryItemOfATappedDay() throws Exception {
        Uri a = addMedia(picture("Holiday", "a.png"), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, MediaStore.Files.getContentUri("external"));
        Uri b = addMedia(picture("Holiday", "b.png"), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, MediaStore.Files.getContentUri("external"));
        // Without a data URI and with multiple allowed, the test reaches the photo grid without
        // tapping a folder.
        ClubGalleryPickerActivity picker = start(new Intent(Intent.ACTION_PICK).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), ClubGalleryPickerActivity.class);

        RecyclerView grid = picker.findViewById(R.id.listPhotos);
        // The day's header, tapped first, selects every item of that day.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutDateHeader).performClick();
        // The done button appears once something is selected.
        assertEquals(View.VISIBLE, picker.getView().findViewById(R.id.done).getVisibility());
        picker.getView().findViewById(R.id.done).performClick();

        // Several results come back as ClipData; ids are compared as sets, so their order does not
        // matter.
        ClipData chosen = shadowOf(picker).getResultIntent().getClipData();
        HashSet<String> ids = new HashSet<>();
        for (int i = 0; i < chosen.getItemCount(); i++) {
            ids.add(chosen.getItemAt(i).getUri().getLastPathSegment());
        }
        assertEquals(new HashSet<>(Arrays.asList(a.getLastPathSegment(), b.getLastPathSegment())), ids);
    }

    @Test
    public void aPhotoTappedInAMultiplePickStaysAPhotoRow() throws Exception {
        addMedia(picture("Holiday", "a.png"), MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, MediaStore.Files.getContentUri("external"));
        ClubGalleryPickerActivity picker = start(new Intent(Intent.ACTION_PICK).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), ClubGalleryPickerActivity.class);

        RecyclerView grid = picker.findViewById(R.id.listPhotos);
        // In multiple mode a tap selects the photo instead of returning it.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgRowPhotoView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out makes the list rebind the changed row, so the holder read next
        // shows its new state.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        View row = grid.findViewHolderForAdapterPosition(1).itemView;
        // The row shows its selection overlay and keeps the photo layout, with the video badge
        // hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.layoutRowSelection).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.layoutRowVideo).getVisibility());
    }

    @Test
    public void pushMessagePostsANotificationThatOpensHome() {
        // The service is created through Robolectric so it has a context for posting
        // notifications.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("type", "1");
        data.putString("message", "New photos to see");
        service.onMessageReceived(new RemoteMessage(data));

        // Read by the id the service posts under.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(211);
        assertEquals("New photos to see", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent inside the PendingIntent shows where a tap goes and which message it
        // carries.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(ClubHomeGallery.class.getName(), opens.getComponent().getClassName());
        assertEquals("New photos to see", opens.getStringExtra("message"));

        // A message without a type is posted too, and its tap opens it, not the earlier one.
        Bundle next = new Bundle();
        // Posting again under the same id replaces the first notification, and the tap's extras
        // must carry the new message.
        next.putString("message", "More photos");
        service.onMessageReceived(new RemoteMessage(next));
        posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(211);
        assertEquals("More photos", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("message"));

        // A new token is stored in shared preferences under regId.
        service.onNewToken("token-1");
        assertEquals("token-1", app.getSharedPreferences("NotifyTokenGen", Context.MODE_PRIVATE).getString("regId", null));
    }

    @Test
    public void statusOpenedInTheViewerIsSavedToWhatsAppStatuses() throws Exception {
        // The status file sits in a hidden folder, which the statuses screen still lists.
        picture("WhatsApp/Media/.Statuses", "status1.png");
        // The activity is built from an explicit class-name intent, as the host app starts it.
        ClubWhatsAppStatus statuses = Robolectric.buildActivity(ClubWhatsAppStatus.class,
                new Intent().setClassName(app, ClubWhatsAppStatus.class.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = statuses.findViewById(R.id.list_result);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();

        // Robolectric only records the started viewer, so the test builds it from that intent,
        // whose isFrom marks it as coming from statuses.
        Intent open = shadowOf(statuses).getNextStartedActivity();
        assertEquals("wp", open.getStringExtra("isFrom"));
        ClubPreviewImages viewer = Robolectric.buildActivity(ClubPreviewImages.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        viewer.action_save.performClick();
        // Saving copies the file, under the same name, into a statuses folder under public
        // Pictures; the copy runs off the main thread, so the loop below polls for it.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WhatsApp Statuses/status1.png");
        for (int i = 0; i < 100 && !saved.exists(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(saved.exists());

        // Nothing was selected on the list, so the first back leaves it.
        statuses.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // onKeyDown is called directly rather than through a dispatched key event, and it finishes
        // the screen straight away.
        assertTrue(statuses.isFinishing());
    }
}
