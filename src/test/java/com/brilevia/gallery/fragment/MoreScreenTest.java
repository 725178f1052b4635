/*
 * Exercises the entries of the home's More tab under Robolectric: theme and dark mode, the privacy
 * policy fetched from a local API server, the rate, share, feedback and camera intents, the
 * language choice fed by a Remote Config fetch, and Google Drive sign-in, sign-out and the listing
 * of uploads. openMore builds the home activity, idles the looper and selects the More tab; shown
 * looks up fragments by tag in the activity held by controller. idle advances the looper by three
 * seconds, and idleUntil repeats this while background work finishes. The public static helpers
 * pickAccount and goOnline, along with uploadPhotoToDrive, carry out the user and network steps
 * the Drive flows need.
 */
package com.brilevia.gallery.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubLanguageActivity;
import com.brilevia.gallery.activity.MainSplashActivity;
import com.brilevia.gallery.model.ClubLanguage;
import com.brilevia.gallery.model.ClubModelDriveImage;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;
import com.brilevia.gallery.utility.ClubPrefFavourite;
import com.brilevia.gallery.utility.ClubUploadFileDrive;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.android.gms.common.account.AccountChooserActivity;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import example.api.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import java.time.Duration;

/** The More tab's entries, reached from the home's bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreenTest {
    /**
     * Replaced on each openMore; a test that opens the home twice works with the second activity
     * from then on.
     */
    private ActivityController<ClubHomeGallery> controller;

    /** The home without the media permission, so no media load switches it to the Photos tab meanwhile. */
    private ClubHomeGallery openMore() {
        controller = Robolectric.buildActivity(ClubHomeGallery.class).setup();
        idle();
        controller.get().navView.setSelectedItemId(R.id.navigation_more);
        idle();
        return controller.get();
    }

    private static void idle() {
        // idleFor advances the looper clock and runs every task due within those three seconds, so
        // delayed posts run as well as pending ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Runs the main looper while background work (requests, async tasks) finishes. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds of a 100 ms real sleep plus an idle, about 5 s of wall time; unlike
        // waitFor it never asserts, so each caller checks the outcome itself.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    private Fragment shown(String tag) {
        return controller.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void themeChosenIsAppliedAfterTheHomeIsRecreated() {
        ClubHomeGallery home = openMore();
        shown("ClubMoreFragment").requireView().findViewById(R.id.layout_change_theme).performClick();
        idle();
        // Picking theme 7 recreates the home; afterwards the resolved colorPrimaryDark must be
        // theme 7's colour, and the themes screen must still be shown.
        shown("ClubThemesFragment").requireView().findViewById(R.id.layout_app_theme_7).performClick();
        idle();
        assertEquals(home.getColor(R.color.colorPrimaryDarkthem7), colorPrimaryDark());
        assertTrue(shown("ClubThemesFragment").isVisible());
    }

    @Test
    public void darkModeSwitchPersistsAndTurningItOffGivesTheLightTheme() {
        openMore();
        SwitchCompat dark = shown("ClubMoreFragment").requireView().findViewById(R.id.switch_view);
        dark.performClick();
        idle();
        // The dark mode choice is stored in the database settings under key "1" as the string
        // "true".
        assertEquals("true", controller.get().databaseHelper.getSetting("1"));
        // The activity is torn down and a new one built, so the switch state can only come from
        // what was stored.
        controller.pause().stop().destroy();
        openMore();
        dark = shown("ClubMoreFragment").requireView().findViewById(R.id.switch_view);
        assertTrue(dark.isChecked());
        dark.performClick();
        idle();
        // Switching dark mode off must bring back the light theme's colorPrimaryDark.
        assertEquals(0xFF0D47A1, colorPrimaryDark());
    }

    private int colorPrimaryDark() {
        TypedValue value = new TypedValue();
        // With resolveRefs true, data holds the final colour value rather than a resource
        // reference.
        controller.get().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, value, true);
        return value.data;
    }

    @Test
    public void privacyPolicyShowsTheServersTextAndAFailedRequestLeavesThePageBlank() throws Exception {
        LocalApiServer.start();
        assertTrue(privacyPolicyPage().startsWith("<h2>Privacy Policy</h2>"));
        String proxyPort = System.getProperty("https.proxyPort");
        // Binding to port 0 gets a free port, which is closed again at once, so the
        // https.proxyPort setting then points at a port nothing listens on and the policy request
        // fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            // On failure loadDataWithBaseURL is never called, so privacyPolicyPage returns null
            // once idleUntil gives up.
            assertEquals(null, privacyPolicyPage());
        } finally {
            // The saved port is put back in finally so later requests in the run reach the server
            // again.
            System.setProperty("https.proxyPort", proxyPort);
        }
    }

    /** Opens the policy from More and waits for its request; the data the WebView loaded, or null. */
    private String privacyPolicyPage() throws InterruptedException {
        openMore();
        shown("ClubMoreFragment").requireView().findViewById(R.id.layout_privacy_policy).performClick();
        idle();
        ClubPrivacyPolicyFragment policy = (ClubPrivacyPolicyFragment) shown("ClubPrivacyPolicyFragment");
        // The wait ends at the first loadDataWithBaseURL or after idleUntil's rounds run out,
        // without failing, so the next line may see null.
        idleUntil(() -> shadowOf(policy.webview).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(policy.webview).getLastLoadDataWithBaseURL();
        return loaded == null ? null : loaded.data;
    }

    @Test
    public void rateShareFeedbackAndCameraStartTheIntentsTheCodeBuilds() {
        // A camera package is registered with one activity answering ACTION_IMAGE_CAPTURE and
        // another as its launcher entry, so the intents the app builds can resolve.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName capture = new ComponentName("com.example.camera", "com.example.camera.Capture");
        ComponentName launcher = new ComponentName("com.example.camera", "com.example.camera.Main");
        IntentFilter captureFilter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        captureFilter.addCategory(Intent.CATEGORY_DEFAULT);
        IntentFilter launcherFilter = new IntentFilter(Intent.ACTION_MAIN);
        launcherFilter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addActivityIfNotPresent(capture);
        packages.addIntentFilterForActivity(capture, captureFilter);
        packages.addActivityIfNotPresent(launcher);
        packages.addIntentFilterForActivity(launcher, launcherFilter);
        ClubHomeGallery home = openMore();
        View more = shown("ClubMoreFragment").requireView();
        more.findViewById(R.id.layout_rate).performClick();
        idle();
        // Each click's intent is read in turn from the queue of started activities; rate opens
        // this app's store page with ACTION_VIEW.
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brilevia.gallery", rate.getDataString());
        more.findViewById(R.id.layout_share).performClick();
        idle();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.brilevia.gallery"));
        more.findViewById(R.id.layout_feedback).performClick();
        idle();
        // Feedback is wrapped in a chooser, so the mail intent is taken from its EXTRA_INTENT; the
        // mailto URI carries the address, subject and body percent-encoded.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback%40mail.example?subject=the%20subject&body=the%20body%20of%20the%20message", mail.getDataString());

        home.navView.setSelectedItemId(R.id.navigation_photos);
        idle();
        shown("FragmentHome").requireView().findViewById(R.id.ivCamera).performClick();
        // The camera icon on the Photos tab starts the camera app's launcher activity, not its
        // capture activity.
        assertEquals(launcher, shadowOf(home).getNextStartedActivity().getComponent());
    }

    /** The launcher's Remote Config fetch (from the local server) stores the languages More -> Language lists. */
    @Test
    public void languagesServedAtTheLaunchAreListedAndTheChosenOneReopensTheHomeInIt() throws Exception {
        SharedPref pref = SharedPref.Companion.getInstance();
        // The Remote Config server URL property points the splash screen's fetch at the local
        // server; it is cleared in finally so later tests do not use it.
        System.setProperty(FirebaseRemoteConfig.SERVER_URL, LocalApiServer.start().remoteConfigUrl());
        try {
            Robolectric.buildActivity(MainSplashActivity.class).setup();
            // The wait ends once the fetched language list is saved in SharedPref.
            idleUntil(() -> !pref.getLanguageList().isEmpty());
        } finally {
            System.clearProperty(FirebaseRemoteConfig.SERVER_URL);
        }
        ClubHomeGallery home = openMore();
        shown("ClubMoreFragment").requireView().findViewById(R.id.layout_language).performClick();
        // The language activity is built from the intent the More row started.
        ClubLanguageActivity language = Robolectric.buildActivity(ClubLanguageActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        List<ClubLanguage> rows = language.languageAdapter.languages;
        // Rows keep the served order, and each language code is paired with its flag drawable.
        assertEquals(Arrays.asList("en-US", "fr", "hi", "es", "de"), rows.stream().map(l -> l.name).collect(Collectors.toList()));
        assertEquals(Arrays.asList(R.drawable.us, R.drawable.franc, R.drawable.india, R.drawable.spanish, R.drawable.germany),
                rows.stream().map(l -> l.id).collect(Collectors.toList()));
        language.languageList.measure(0, 0);
        language.languageList.layout(0, 0, 480, 800);
        // Position 1 is "fr"; ticking its checkbox and pressing next saves the choice and finishes
        // the activity, which is awaited before reading the preference.
        language.languageList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkboxLanguageItem).performClick();
        language.nextButton.performClick();
        idleUntil(language::isFinishing);
        assertEquals("fr", pref.getSelectedLanguage());
        Intent next = shadowOf(language).getNextStartedActivity();
        ClubHomeGallery reopened = Robolectric.buildActivity(ClubHomeGallery.class, next).setup().get();
        // The home started from the language screen must apply the chosen locale to its resources.
        assertEquals("fr", reopened.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void photoUploadedToDriveIsListedOnTheCloudScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A saved username is set first; the next test starts without one and signs in through the
        // account picker instead.
        ClubPrefFavourite.setUsername(context, "user@example.com");
        uploadPhotoToDrive(context);

        openMore();
        shown("ClubMoreFragment").requireView().findViewById(R.id.layout_cloud).performClick();
        // driveAdapter is still null until the listing is ready, so the wait checks both the
        // fragment and its adapter.
        idleUntil(() -> shown("ClubCloudFragment") != null && ((ClubCloudFragment) shown("ClubCloudFragment")).driveAdapter != null);
        ClubCloudFragment cloud = (ClubCloudFragment) shown("ClubCloudFragment");
        assertEquals(1, cloud.driveAdapter.getItemCount());
        // The listing is read into the static favoriteImages list; its entry's path ends with the
        // uploaded file's name under Download.
        assertTrue(((ClubModelDriveImage) ClubUtil.favoriteImages.get(0)).path.endsWith("/Download/beach.jpg"));
    }

    @Test
    public void driveWithNoSavedAccountSignsInWithTheAccountPickedAndListsTheUploads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        uploadPhotoToDrive(context);

        ClubHomeGallery home = openMore();
        shown("ClubMoreFragment").requireView().findViewById(R.id.layout_cloud).performClick();
        idle();
        ClubCloudFragment cloud = (ClubCloudFragment) shown("ClubCloudFragment");
        cloud.requireView().findViewById(R.id.btn_google_signin).performClick();
        // Sign-in starts the account chooser for a result; pickAccount answers it, and the picked
        // account name becomes the saved username.
        pickAccount(home);
        idleUntil(() -> cloud.driveAdapter != null);
        assertEquals(AccountChooserActivity.LOCAL_ACCOUNT, ClubPrefFavourite.getUsername(context));
        assertEquals(1, cloud.driveAdapter.getItemCount());
    }

    @Test
    public void driveRowSignsInWithTheAccountPickedAndThenSignsOut() {
        Context context = RuntimeEnvironment.getApplication();
        ClubHomeGallery home = openMore();
        View drive = shown("ClubMoreFragment").requireView().findViewById(R.id.layout_drive);
        TextView title = drive.findViewById(R.id.google_drive);
        // With no saved account, the Drive row offers sign-in.
        assertEquals("Sign In With Google Drive", title.getText().toString());

        drive.performClick();
        pickAccount(home);
        idle();
        assertEquals(AccountChooserActivity.LOCAL_ACCOUNT, ClubPrefFavourite.getUsername(context));
        assertEquals("Sign In successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Sign Out", title.getText().toString());
        // isPaused is set after sign-in and, as checked below, cleared again after sign-out.
        assertTrue(ClubUtil.isPaused);

        drive.performClick();
        // Also lets ButterKnife take clicks again: it ignores them until the looper runs, in the next test too.
        idle();
        // Signing out stores an empty username.
        assertEquals("", ClubPrefFavourite.getUsername(context));
        assertEquals("Sign In With Google Drive", title.getText().toString());
        assertFalse(ClubUtil.isPaused);
    }

    /** Answers the account chooser that the activity started last, as Play services' chooser on this machine: the stand-in,
     *  installed under Play services' package, hands back its account. */
    public static void pickAccount(Activity activity) {
        ComponentName chooser = new ComponentName("com.google.android.gms", AccountChooserActivity.class.getName());
        // The chooser is registered under Play services' package with the CHOOSE_ACCOUNT action
        // and default category, matching the intent the app starts.
        IntentFilter choose = new IntentFilter("com.google.android.gms.common.account.CHOOSE_ACCOUNT");
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chooser, choose);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // Confirms that the app's intent resolves to the registered chooser by its action and
        // category.
        assertEquals(chooser, pick.intent.resolveActivity(activity.getPackageManager()));
        // A copy with the component set explicitly, so building the chooser activity does not
        // depend on resolution.
        Intent toChooser = new Intent(pick.intent).setComponent(chooser);
        ShadowActivity picked = shadowOf(Robolectric.buildActivity(AccountChooserActivity.class, toChooser).setup().get());
        // The chooser's result code and data are delivered to the caller as the answer to its
        // original request.
        shadowOf(activity).receiveResult(pick.intent, picked.getResultCode(), picked.getResultIntent());
    }

    /** Puts the device on a validated network, which the Drive screens check for. */
    public static void goOnline(Context context) {
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The active network's capabilities are replaced with a set marked as validated.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
    }

    /** Uploads a photo to Drive as the app does, through its folder lookup and upload tasks, on a validated network. */
    private static void uploadPhotoToDrive(Context context) throws Exception {
        goOnline(context);
        File photo = new File(context.getFilesDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4 by 4 ARGB bitmap compressed as JPEG at quality 90 yields a small but real image
            // file to upload.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The client gets the account name directly rather than through the chooser.
        GoogleApiClient client = new GoogleApiClient.Builder(context).addApi(Drive.API).setAccountName("user@example.com").build();
        client.connect();
        boolean[] uploaded = new boolean[1];
        // The folder lookup runs first, and its callback starts the upload into that folder; the
        // upload's callback records success in a one-element array that the lambda can write to.
        new ClubFinderCreateFolder(client, folder -> new ClubUploadFileDrive(client, folder, photo, ok -> uploaded[0] = ok).execute()).execute();
        idleUntil(() -> uploaded[0]);
        // idleUntil does not assert, so this check fails the test if the upload never reported
        // success.
        assertTrue(uploaded[0]);
    }
}
