/*
 * Checks the splash screen's start-up under Robolectric: it asks for permissions, stores the ad
 * configuration fetched from a local server in Room, opens the next screen and picks ad units from
 * the stored tables. LocalApiServer.start serves the configuration. Tests that need the server out
 * of reach point the https.proxyPort property at a port that was just closed, and restore it in
 * finally. Work runs on background threads as well as the main looper, so idleUntil alternates
 * real sleeps with looper time. Log tags "ID" and "TAG@@@" show which unit was picked and that the
 * call failed.
 */
package com.brilevia.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsDao.RoomDatabaseDemo;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.ads.adsModel.AdsFormatTable;
import com.brilevia.gallery.ads.adsModel.AdsUnitIdNetworksTable;

import example.api.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The older start: ClubSplashScreenActivity, the server's ad configuration in Room, the next screen. */
@RunWith(RobolectricTestRunner.class)
public class ClubSplashScreenTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds. Each sleeps 100 ms of real time for background threads, then
        // advances the main looper one second for posted and delayed work. When the rounds run out
        // it returns quietly, about ten seconds at worst, and the asserts that follow report the
        // failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Starts the splash by its intent and answers its permission request as a user who allows all. */
    private static Activity startAndAllow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubSplashScreenActivity.class);
        // setup brings the splash to resume, where it asks for permissions; the test grants
        // exactly the permissions it asked for.
        Activity splash = Robolectric.buildActivity(ClubSplashScreenActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
        // A fresh int array is all zeros, which is PERMISSION_GRANTED for every entry.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The permission screen is recorded first; taking it off here leaves the screen opened
        // after the splash as the next started activity.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        return splash;
    }

    @Test
    public void servedAdConfigurationIsStoredAndHomeOpensThenTheNextStartPicksTheSplashUnit() throws Exception {
        LocalApiServer.start();
        RoomDatabaseDemo database = ClubGalleryApplication.database;
        // With the language marked as chosen, the splash goes to home; the last test leaves this
        // unset and reaches the language screen instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putBoolean("isLanguageSelected", true).apply();
        Activity splash = startAndAllow();
        // Waits for both the finish and the stored unit, since the database write and the
        // navigation can end in either order.
        idleUntil(() -> splash.isFinishing() && database.getAdsUnitIdNetworksDao().getSplashUnit() != null);
        assertEquals(ClubHomeGallery.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        AdsFormatTable format = database.getAdsFormatDao().getSplashFormat();
        assertEquals(1, format.adEnable);
        assertEquals(0, format.adCount);
        AdsUnitIdNetworksTable unit = database.getAdsUnitIdNetworksDao().getSplashUnit();
        assertEquals("Splash_Interstitial_0", unit.adFormatId);
        assertEquals("Google", unit.adUnitIdNetwork);
        // Only the prefix is checked; the rest of the id comes from the served data.
        assertTrue(unit.adUnitId.startsWith("ca-app-pub-"));

        // A returning start (permissions held) picks the stored splash unit; the stand-in has no fill and home opens.
        Activity again = Robolectric.buildActivity(ClubSplashScreenActivity.class).setup().get();
        // This start passes no intent and asks nothing, since permissions granted earlier in the
        // test still hold; the unit id logged under "ID" must be the stored one.
        idleUntil(again::isFinishing);
        assertTrue(ShadowLog.getLogsForTag("ID").stream().anyMatch(l -> l.msg.equals(unit.adUnitId)));
        assertEquals(ClubHomeGallery.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSplashUnitPickedIsNotPickedAgainWithinTheFormatsMinutes() throws Exception {
        LocalApiServer.start();
        // The old value is kept for restoring in finally. Binding to port 0 takes a free port, and
        // closing it leaves a port nobody listens on, so proxied HTTPS calls fail at once.
        String proxyPort = System.getProperty("https.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            // Three minutes between splash interstitials; the server is out of reach, so this stays.
            AdsConstant.adsDatabase.getAdsFormatDao().insertFormat(new AdsFormatTable("Splash_Interstitial", 3, 1, 3));
            // The only splash unit, so the first start has nothing else it could log.
            AdsConstant.adsDatabase.getAdsUnitIdNetworksDao().insertUnit(
                    new AdsUnitIdNetworksTable("Splash_Interstitial_0", "Splash_Interstitial", "unit-0", "Google", 1, 0, 0));
            RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", 0).edit().putBoolean("isLanguageSelected", true).apply();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS, Manifest.permission.POST_NOTIFICATIONS);
            // lastInterstitialTime is shared static state, so it is reset and the first start may
            // show no matter what an earlier test left.
            AdsConstant.lastInterstitialTime = 0;
            // Two starts follow each other well inside the three minutes: the first logs unit-0
            // and the second logs an empty id, so the unit is not picked again.
            for (int start = 0; start < 2; start++) {
                Activity splash = Robolectric.buildActivity(ClubSplashScreenActivity.class).setup().get();
                idleUntil(splash::isFinishing);
            }
            // The exact list also proves only two "ID" lines were logged, in start order.
            assertEquals(Arrays.asList("unit-0", ""),
                    ShadowLog.getLogsForTag("ID").stream().map(log -> log.msg).collect(Collectors.toList()));
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
        }
    }

    @Test
    public void getAdForNameServesTheEnabledUnitsOfAFormatInTurnAndDropsADisabledFormat() {
        // No server or looper is involved; getAdForName reads only what is inserted here.
        RoomDatabaseDemo database = AdsConstant.adsDatabase;
        database.getAdsFormatDao().insertFormat(new AdsFormatTable("Banner_Home", 0, 1, 0));
        // This unit's flag is 0, and the asserts below show it is never served.
        database.getAdsUnitIdNetworksDao().insertUnit(new AdsUnitIdNetworksTable("Banner_Home_0", "Banner_Home", "unit-0", "Google", 0, 0, 0));
        database.getAdsUnitIdNetworksDao().insertUnit(new AdsUnitIdNetworksTable("Banner_Home_1", "Banner_Home", "unit-1", "Google", 1, 0, 0));
        database.getAdsUnitIdNetworksDao().insertUnit(new AdsUnitIdNetworksTable("Banner_Home_2", "Banner_Home", "unit-2", "Google", 1, 0, 0));
        database.getAdsFormatDao().insertFormat(new AdsFormatTable("Splash_Interstitial", 0, 0, 0));

        Ads first = AdsConstant.getAdForName("Banner_Home");
        Ads next = AdsConstant.getAdForName("Banner_Home");
        // The disabled first unit is skipped, so the first call returns unit-1.
        assertEquals("unit-1", first.adUnitId);
        assertEquals("Google", first.adUnitIdNetwork);
        assertEquals("unit-2", next.adUnitId);
        // After each enabled unit has been served once, a third call reports "no ads found" rather
        // than starting over.
        assertEquals("no ads found", AdsConstant.getAdForName("Banner_Home").adUnitIdNetwork);

        // A format stored with zero in every number reports no ads, and its row then reads back
        // null, so the lookup removed it.
        assertEquals("no ads found", AdsConstant.getAdForName("Splash_Interstitial").adUnitIdNetwork);
        assertNull(database.getAdsFormatDao().getSplashFormat());
    }

    @Test
    public void unreachableServerIsLoggedAndANewUserGoesOnToTheLanguageScreenOnce() throws Exception {
        LocalApiServer.start();
        String proxyPort = System.getProperty("https.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            Activity splash = startAndAllow();
            // Waits for both the finish and the logged failure, since the failed call and the
            // navigation can end in either order.
            idleUntil(() -> splash.isFinishing()
                    && ShadowLog.getLogsForTag("TAG@@@").stream().anyMatch(l -> l.msg.startsWith("API call failed")));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // isLanguageSelected was never set here, so a failed fetch still moves on, to the
            // language screen, marked as coming from the splash.
            assertEquals(ClubLanguageActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("isFromSplash", false));
            // A second start would show here; null proves the language screen opened only once.
            assertNull(shadowOf(splash).getNextStartedActivity());
            // The failed fetch stored no splash unit.
            assertNull(ClubGalleryApplication.database.getAdsUnitIdNetworksDao().getSplashUnit());
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
        }
    }
}
