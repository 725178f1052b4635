package com.brilevia.gallery.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;

import example.api.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

import java.net.ServerSocket;

import java.time.Duration;

/** The More tab's entries, reached from the home's bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreenTest {
    private ActivityController<ClubHomeGallery> controller;

    private ClubHomeGallery openMore() {
        controller = Robolectric.buildActivity(ClubHomeGallery.class).setup();
        idle();
        controller.get().navView.setSelectedItemId(R.id.navigation_more);
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private Fragment shown(String tag) {
        return controller.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void themeChosenIsAppliedAfterTheHomeIsRecreated() {
        ClubHomeGallery home = openMore();
        shown("ClubMoreFragment").requireView().findViewById(R.id.layout_change_theme).performClick();
        idle();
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
        assertEquals("true", controller.get().databaseHelper.getSetting("1"));
        controller.pause().stop().destroy();
        openMore();
        dark = shown("ClubMoreFragment").requireView().findViewById(R.id.switch_view);
        assertTrue(dark.isChecked());
        dark.performClick();
        idle();
        assertEquals(0xFF0D47A1, colorPrimaryDark());
    }

    private int colorPrimaryDark() {
        TypedValue value = new TypedValue();
        controller.get().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, value, true);
        return value.data;
    }

    @Test
    public void privacyPolicyShowsTheServersTextAndAFailedRequestLeavesThePageBlank() throws Exception {
        LocalApiServer.start();
        assertTrue(privacyPolicyPage().startsWith("<h2>Privacy Policy</h2>"));
        String proxyPort = System.getProperty("https.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            assertEquals(null, privacyPolicyPage());
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
        }
    }

    /** Opens the policy from More and waits for its request; the data the WebView loaded, or null. */
    private String privacyPolicyPage() throws InterruptedException {
        openMore();
        shown("ClubMoreFragment").requireView().findViewById(R.id.layout_privacy_policy).performClick();
        idle();
        ClubPrivacyPolicyFragment policy = (ClubPrivacyPolicyFragment) shown("ClubPrivacyPolicyFragment");
        for (int i = 0; i < 50 && shadowOf(policy.webview).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(policy.webview).getLastLoadDataWithBaseURL();
        return loaded == null ? null : loaded.data;
    }

    @Test
    public void rateShareFeedbackAndCameraStartTheIntentsTheCodeBuilds() {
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
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback%40mail.example?subject=the%20subject&body=the%20body%20of%20the%20message", mail.getDataString());

        home.navView.setSelectedItemId(R.id.navigation_photos);
        idle();
        shown("FragmentHome").requireView().findViewById(R.id.ivCamera).performClick();
        assertEquals(launcher, shadowOf(home).getNextStartedActivity().getComponent());
    }
}
