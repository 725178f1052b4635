/*
 * Tests what the home activity does when Back is pressed: it offers the daily rate dialog, opens a
 * served house promotion page, or shows the exit dialog. setUp starts a LocalApiServer, points the
 * REST and promotion-file base URLs at it, empties the default Realm and clears the process-wide
 * promotion ad, so every test begins without stored ads. start builds the home, back sends it a
 * Back key press, and storeData reads the StoreData preferences, where isRated and the day of the
 * last rate offer and update check are kept.
 */
package com.brilevia.gallery.root.commercial;

import static com.brilevia.gallery.activity.fragment.SecondHomeBinTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeActivity;
import com.brilevia.gallery.root.database.UsualDbConstantKt;
import com.brilevia.gallery.root.database.schema.SchemaAdsChild;
import com.brilevia.gallery.root.database.schema.SchemaAdsMaster;
import com.brilevia.gallery.root.database.schema.SchemaGames;
import com.brilevia.gallery.root.database.schema.SchemaPromotion;

import example.api.LocalApiServer;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The second home's house ad, exit dialog and daily rate dialog, started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {
    private LocalApiServer server;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        // The server answers the ad placements, house ads, games and click counts that the home
        // requests.
        server = LocalApiServer.start();
        UsualDbConstantKt.setRestBaseUrl(server.restUrl());
        UsualDbConstantKt.setPromotionFilesBaseUrl(server.filesUrl());
        realm = Realm.getDefaultInstance();
        // Stored placements and promotions from an earlier test would otherwise decide which page
        // Back opens.
        realm.executeTransaction(Realm::deleteAll);
        // The house interstitial is kept process-wide.
        AdPlacementsKt.setPromotionAd(null);
    }

    @Test
    public void aServedPromotionIsStoredShownAtTheExitAndItsClickCounted() throws Exception {
        // A validated network: the device is online.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A capabilities object marked as validated, set for the active network, makes the app see
        // the device as online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        ClubHomeActivity home = start();
        // The home queues the server jobs: the ad placements, the house ads and the games come in.
        waitFor(() -> realm.where(SchemaPromotion.class).findFirst() != null
                && realm.where(SchemaAdsMaster.class).equalTo("key", "Full_Exit").findFirst() != null
                && realm.where(SchemaGames.class).findFirst() != null);
        // The exit placement served as the house ad; it loads 10 s after the home opens.
        RealmList<SchemaAdsChild> custom = new RealmList<>();
        // A single CUSTOM child turns the exit placement into a house ad. insertOrUpdate replaces
        // the served Full_Exit row, matched by its key.
        custom.add(new SchemaAdsChild("CUSTOM", "", "", 0));
        realm.executeTransaction(r -> r.insertOrUpdate(new SchemaAdsMaster("Full_Exit", custom, 0, 0)));
        // Running the main looper 10 s further reaches the delayed load of the house ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> AdPlacementsKt.getPromotionAd() != null && AdPlacementsKt.getPromotionAd().getAdsReady());

        // With the house ad ready, Back starts the promotion page instead of showing a dialog.
        back(home);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowInterstitialPromotion.class.getName(), page.getComponent().getClassName());
        ShowInterstitialPromotion shown = Robolectric.buildActivity(ShowInterstitialPromotion.class, page).setup().get();
        WebView web = shown.findViewById(R.id.webview_ads_close_ads_network);
        // The page's HTML is read from its last loadDataWithBaseURL call and must carry the served
        // promotion's title.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1 id=\"title\">Puzzle</h1>"));
        // The promotion's banner image is saved under custom_ads in the app's files.
        assertTrue(new File(shown.getFilesDir(), "custom_ads/promotion_banner.png").length() > 0);

        // Following the store link counts one click for promotion1 on the server.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://play.google.com/store/apps/details?id=example.puzzle");
        waitFor(() -> server.clicks("promotion1") == 1);

        // Closing the page goes on with the exit: the day's rate offer.
        shown.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the page ends that activity. Because no rate day is stored yet, the rate dialog
        // follows.
        assertTrue(shown.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rating));
    }

    @Test
    public void theExitDialogClosesTheAppOnYesAndStaysOnNo() {
        // With isRated set, Back skips the rate offer and goes straight to the exit dialog.
        storeData().edit().putBoolean("isRated", true).commit();
        ClubHomeActivity home = start();
        back(home);
        Dialog exit = home.getExitDialog();
        // The exit dialog is kept by the home and is also the latest dialog shown.
        assertSame(exit, ShadowDialog.getLatestDialog());
        assertTrue(exit.isShowing());

        exit.findViewById(R.id.dialogExitNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        // A second Back shows the same dialog instance again.
        back(home);
        exit.findViewById(R.id.dialogExitYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theRateDialogIsOfferedAtTheExitOnceADay() {
        ClubHomeActivity home = start();
        back(home);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertNotNull(rate.findViewById(R.id.rating));
        // Tapping the rate layout stores today's date as the day of the offer.
        rate.findViewById(R.id.layoutRateClick).performClick();

        // The same day: the exit dialog instead.
        back(home);
        assertSame(home.getExitDialog(), ShadowDialog.getLatestDialog());
        // Days are stored as MM/dd/yyyy text, the format used to build today's date here.
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        assertEquals(today, storeData().getString("rate", ""));
        // The update check, like the rate offer, is noted for the day.
        assertEquals(today, storeData().getString("update", ""));

        // A new day offers it again.
        storeData().edit().putString("rate", "01/01/2000").commit();
        // The exit dialog from the previous Back is closed first, so the dialog found next is the
        // rate offer.
        home.getExitDialog().dismiss();
        back(home);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rating));
    }

    /** Started by its intent without storage access: its page is the permission request. */
    private static ClubHomeActivity start() {
        // Built with no intent extras.
        return Robolectric.buildActivity(ClubHomeActivity.class).setup().get();
    }

    private static void back(ClubHomeActivity home) {
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static SharedPreferences storeData() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("StoreData", Context.MODE_PRIVATE);
    }

}
