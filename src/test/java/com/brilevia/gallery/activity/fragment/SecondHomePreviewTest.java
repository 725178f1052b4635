/*
 * Exercises the second home's preview, edit, wallpaper and options screens under Robolectric with
 * native graphics, so bitmaps hold real pixels. grant() grants media permissions, installs the
 * fake media store and empties the static photo list. add() writes a file and its media-store row,
 * and openHome() builds the home, cycles it through pause and resume so the scan is listed, and
 * returns the Photos fragment. tap() lays out a grid before clicking a cell, and waitFor polls a
 * condition while idling the main looper for about five seconds.
 */
package com.brilevia.gallery.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.MediaStoreProvider;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeActivity;
import com.brilevia.gallery.activity.ClubSetWallPaperActivity;
import com.brilevia.gallery.root.app_media.UsualPhotosVideosKt;
import com.brilevia.gallery.root.database.UsualDbConstantKt;
import com.brilevia.gallery.root.database.db_api.AppSettingKt;
import com.brilevia.gallery.root.task.ClubPrivacyPolicyTask;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.theartofdev.edmodo.cropper.CropImageView;

import example.api.LocalApiServer;
import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The second home's preview, its edit, wallpaper and options screens, reached as the home reaches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondHomePreviewTest {
    /**
     * Replaced on each openHome() call, and openOptions() calls it too, so every helper call
     * builds a fresh home that tests reach through this controller.
     */
    private ActivityController<ClubHomeActivity> controller;

    @Before
    public void grant() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreProvider.install();
        // The home keeps the scanned media in statics, which outlive one test's device.
        UsualPhotosVideosKt.setPhotos(new ArrayList<>());
    }

    /** Puts the file on the device and its row in the media store. */
    private static Uri add(Uri collection, File file, byte[] content) throws Exception {
        // Creates the folders first; the row stores the absolute path, and the returned uri is
        // what tests later expect in the player and in intents.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, 1_700_000_000L);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
    }

    private static Uri addRedPhoto() throws Exception {
        // A 300 by 100 red PNG; native graphics mode makes compress write real pixels, so the
        // wallpaper's width and colour can be checked.
        Bitmap image = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        new Canvas(image).drawColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        return add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "red.png"), png.toByteArray());
    }

    private AllPhotoVideoClubClub openHome() {
        controller = Robolectric.buildActivity(ClubHomeActivity.class).setup();
        idle();
        // The scan that onCreate posts ends after the first page is shown; the page relists on resume.
        controller.pause().resume();
        idle();
        // The Photos page is found by its fragment tag, not by getCurrentFragment().
        return (AllPhotoVideoClubClub) controller.get().getSupportFragmentManager().findFragmentByTag("AllPhotoVideoClubClub");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid's cell at the adapter position, as a user opens an item. */
    private static void tap(RecyclerView grid, int position) {
        // Measure and layout at 480 by 800 so view holders exist before one is looked up.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgRowPhotoView).performClick();
        idle();
    }

    @Test
    public void thePreviewPlaysTheVideoTapped() throws Exception {
        Uri video = add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4"), new byte[16]);
        AllPhotoVideoClubClub all = openHome();
        RecyclerView grid = all.requireView().findViewById(R.id.rcvPhotosResult);
        // The single added item sits at adapter position 1 of this grid.
        tap(grid, 1);
        // The activity's player must hold the inserted uri and be set to play as soon as it is
        // ready.
        SimpleExoPlayer player = controller.get().getPlayer();
        assertEquals(video, player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void editFromThePreviewHandsThePhotoToAnEditorWithWriteAccess() throws Exception {
        Uri photo = addRedPhoto();
        AllPhotoVideoClubClub all = openHome();
        tap(all.requireView().findViewById(R.id.rcvPhotosResult), 1);
        all.requireView().findViewById(R.id.actionEdit).performClick();
        // The started activity is a chooser; the real edit intent sits inside it under
        // EXTRA_INTENT.
        Intent edit = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(photo, edit.getData());
        // Without the write grant the receiving editor could not write to the content uri.
        assertTrue((edit.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }

    @Test
    public void wallpaperFromThePreviewIsTheCroppedPhoto() throws Exception {
        Uri photo = addRedPhoto();
        AllPhotoVideoClubClub all = openHome();
        tap(all.requireView().findViewById(R.id.rcvPhotosResult), 1);
        all.requireView().findViewById(R.id.actionOption).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is invoked directly through its shadow, with the item whose id is
        // 2, and the started activity below shows it opens the wallpaper screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        idle();
        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        // The home starts the crop screen for a result and passes the photo's uri as a string in
        // the "path" extra.
        assertEquals(photo.toString(), started.intent.getStringExtra("path"));

        ClubSetWallPaperActivity crop = Robolectric.buildActivity(ClubSetWallPaperActivity.class, started.intent).setup().get();
        CropImageView view = crop.findViewById(R.id.cropImageView);
        // The crop view loads the photo off the main thread, so the test waits until a cropped
        // image can be taken.
        waitFor(() -> view.getCroppedImage() != null);
        crop.findViewById(R.id.actionSetWallPaper).performClick();
        waitFor(crop::isFinishing);
        WallpaperManager wallpaper = WallpaperManager.getInstance(crop);
        Bitmap set = shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Robolectric's wallpaper has no desired size, so the crop window is the whole photo.
        assertEquals(300, set.getWidth());
        assertEquals(Color.RED, set.getPixel(0, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Robolectric does not route results between activities, so the crop screen's result is
        // handed back to the home by hand before its toast is checked.
        shadowOf(controller.get()).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("Wallpaper successfully change", ShadowToast.getTextOfLatestToast());

        // A path with no file or content scheme is refused.
        Intent bare = new Intent(controller.get(), ClubSetWallPaperActivity.class).putExtra("path", "/sdcard/red.png");
        assertTrue(Robolectric.buildActivity(ClubSetWallPaperActivity.class, bare).setup().get().isFinishing());
        assertEquals("Unknown file location", ShadowToast.getTextOfLatestToast());
    }

    /** The options page, opened from the home's toolbar menu button. */
    private View openOptions() {
        // Builds a new home each time, then opens the options page from the toolbar button and
        // returns its fragment's view.
        openHome();
        controller.get().findViewById(R.id.actionOptionMainHomeActionBar).performClick();
        idle();
        return controller.get().getSupportFragmentManager().findFragmentByTag("ClubOptionClub").requireView();
    }

    @Test
    public void darkModeStaysOnInANewHomeAndPrivacyShowsTheServedPolicy() throws Exception {
        // A local server serves the policy, the REST base url points at it, and the policy job is
        // queued before any home exists.
        LocalApiServer server = LocalApiServer.start();
        UsualDbConstantKt.setRestBaseUrl(server.restUrl());
        ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(new ClubPrivacyPolicyTask());
        Realm realm = Realm.getDefaultInstance();
        // Polls until the setting read here no longer holds NO_DATA_FOUND, meaning the job has
        // stored the served policy.
        waitFor(() -> !AppSettingKt.getAppSetting(realm, 8).equals("NO_DATA_FOUND"));
        try {
            openOptions().findViewById(R.id.actionActiveDarkMode).performClick();
            idle();
            // A second, newly built home must show the switch on, so the dark-mode choice outlives
            // the activity that made it.
            View options = openOptions();
            assertTrue(((SwitchCompat) options.findViewById(R.id.viewSwitchDarkMode)).isChecked());

            options.findViewById(R.id.actionPrivacyPolicy).performClick();
            idle();
            WebView page = controller.get().getSupportFragmentManager().findFragmentByTag("ClubPrivacyPolicyClub")
                    .requireView().findViewById(R.id.webView);
            // The policy page loads the stored text as data, which must begin with the served
            // heading.
            assertTrue(shadowOf(page).getLastLoadData().data.startsWith("<h2>Privacy Policy</h2>"));
        } finally {
            // The default night mode is process-wide static state, so it is reset even on failure
            // to keep later tests out of dark mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void shareRateAndFeedbackRowsStartWhatTheCodeBuilds() {
        View options = openOptions();
        ShadowActivity home = shadowOf(controller.get());
        options.findViewById(R.id.actionShare).performClick();
        // Share and feedback each start a chooser; the inner intents hold the send action with the
        // store link text and a mailto uri whose '@' is percent-encoded.
        Intent share = home.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brilevia.gallery", share.getStringExtra(Intent.EXTRA_TEXT));
        options.findViewById(R.id.actionFeedback).performClick();
        Intent mail = home.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback%40mail.example", mail.getDataString());
        // Rate app opens a dialog with a rating view instead of starting an activity.
        options.findViewById(R.id.actionRateApp).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rating));
    }

    /** Runs the main looper while worker threads finish. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep and an idle; the final assertion re-checks, so a
        // condition still false fails as timed out.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
