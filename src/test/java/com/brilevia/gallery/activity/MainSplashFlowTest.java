/*
 * Drives the app's first-open flow under Robolectric. Each test seeds stored preferences, starts
 * the splash activity and checks which activity the splash starts next. After every start, the
 * helpers run the main looper twelve seconds ahead so that delayed work has fired. act plays a
 * user on a language or onboarding screen and returns the intent that screen started, and the
 * first test chains start and act until an intent for the home screen appears. The app's
 * SharedPref and the library's VslTemplate4PrefsManager are read through their singletons, so the
 * assertions see what the screens wrote.
 */
package com.brilevia.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.elrino.firstopen.vsltemplate4.data.prefs.VslTemplate4PrefsManager;
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: the launcher through language and onboarding to the home screen, and the
// branches the splash takes on what is stored.
@RunWith(RobolectricTestRunner.class)
public class MainSplashFlowTest {

    private static void idle() {
        // idleFor moves the looper clock forward and runs every task scheduled within those twelve
        // seconds, so a navigation posted with a delay has already started its activity before the
        // test asks for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
    }

    private static Activity start(Intent intent) throws Exception {
        // Loads the class named by the intent's component; asSubclass throws ClassCastException if
        // that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is handed to the controller so its extras reach the screen; setup runs
        // create, start and resume before the looper is idled.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static Activity splash() {
        // Built with no intent, as a launcher start would be.
        Activity activity = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
        idle();
        return activity;
    }

    private static View byName(Activity activity, View root, String id) {
        // The id is resolved from its name in the app's package, so a layout without that id gives
        // 0 and findViewById returns null; act tells the screens apart by that null.
        return root.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    // Does what a user does on a first-open screen: picks the third language, presses Next, or
    // moves through the onboarding pages; returns the activity the screen starts.
    private static Intent act(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Only the language screen has this list; a null here fails the instanceof below and sends
        // act to the onboarding path.
        View list = byName(activity, root, "recyclerViewLanguageList");
        if (list instanceof RecyclerView) {
            // getNextStartedActivity removes the intent it returns. If the screen already started
            // something during setup and idle, that intent is returned with no click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            ((RecyclerView) list).getChildAt(2).performClick();
            idle();
            // Choosing a language may start the next screen by itself; Next is pressed only when
            // it did not.
            next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            byName(activity, root, "buttonLanguageNext").performClick();
            idle();
            return shadowOf(activity).getNextStartedActivity();
        }
        ViewPager pager = (ViewPager) byName(activity, root, "viewPagerOnboarding");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Up to eight page turns, stopping at the first started activity. If there is no pager,
        // the loop never runs and whatever was already started (possibly null) is returned.
        for (int page = 0; pager != null && next == null && page < 8; page++) {
            // The first resumed fragment is taken as the page on screen; if none is resumed the
            // AssertionError fails the test.
            Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                    .filter(Fragment::isResumed).findFirst().orElseThrow(AssertionError::new);
            View button = byName(activity, shown.requireView(), "btnNextOnboarding");
            // When Next is missing or not visible on the page, Skip is pressed instead.
            if (button == null || button.getVisibility() != View.VISIBLE) button = byName(activity, shown.requireView(), "btnSkip");
            button.performClick();
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void newUserGoesThroughLanguageAndOnboardingToHomeWithTheLanguageStored() throws Exception {
        Activity activity = splash();
        // The consent update (failing offline) has handed its outcome to the ad network's start.
        assertTrue(ShadowLog.getLogsForTag("AdsConsentManager").stream().anyMatch(l -> l.msg.startsWith("consentResult")));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Follows at most eight screens. It ends early when a screen starts nothing (next is null)
        // or the intent targets ClubHomeGallery; each pass rebuilds the target activity from the
        // intent and then acts on it.
        for (int step = 0; step < 8 && next != null && !next.getComponent().getClassName().equals(ClubHomeGallery.class.getName()); step++) {
            activity = start(next);
            next = act(activity);
        }
        assertNotNull(next);
        assertEquals(ClubHomeGallery.class.getName(), next.getComponent().getClassName());
        // The home is opened with the "gotofragment" extra set to "splash".
        assertEquals("splash", next.getStringExtra("gotofragment"));
        // The language picked on the language screen must be stored, non-empty, in the app's prefs
        // and the same in the library's prefs.
        String chosen = SharedPref.Companion.getInstance().getSelectedLanguage();
        assertTrue(!chosen.isEmpty());
        assertEquals(chosen, VslTemplate4PrefsManager.Companion.getInstance().getSelectedLanguage());
        assertTrue(activity.getSharedPreferences("app_prefs", 0).getBoolean("isLanguageSelected", false));
    }

    @Test
    public void aChosenLanguageWithOnboardingDueSkipsTheLanguageScreens() {
        // Only the library's LFO flag is set and no language is stored, yet the splash's first
        // started activity is onboarding.
        VslTemplate4PrefsManager.Companion.getInstance().enableLfo();
        Intent next = shadowOf(splash()).getNextStartedActivity();
        assertEquals(VslTemplate4OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }

    // The launcher's Remote Config fetch fails offline: the language list stored before stays.
    @Test
    public void aFailedRemoteConfigFetchLeavesTheStoredLanguageList() {
        SharedPref pref = SharedPref.Companion.getInstance();
        // A one-entry JSON list in the stored format, whose drawable id is a real resource; the
        // check below needs it back unchanged.
        String stored = "[{\"name\":\"ko\",\"code\":\"Korean\",\"id\":" + R.drawable.korea + "}]";
        pref.getPreferences().edit().putString(pref.getLanguageListKey(), stored).apply();
        splash();
        // The log line under tag "TAG" shows the splash reached its Remote Config handler before
        // the stored list is compared.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.startsWith("handleRemoteConfig:remoteConfig")));
        assertEquals(stored, pref.getPreferences().getString(pref.getLanguageListKey(), null));
    }

    // A returning user: the app's stored language reaches the first-open library, and home opens.
    @Test
    public void onboardingDoneGoesStraightHome() {
        SharedPref pref = SharedPref.Companion.getInstance();
        // The language is written under the app's own key, not the library's, so the check at the
        // end shows the splash copied it across.
        pref.getPreferences().edit().putString(pref.getSelectedLanguageKey(), "fr").apply();
        VslTemplate4PrefsManager.Companion.getInstance().enableLfo();
        // With LFO enabled and onboarding hidden, the splash goes straight to ClubHomeGallery.
        VslTemplate4PrefsManager.Companion.getInstance().hideOnboarding();
        Activity activity = splash();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClubHomeGallery.class.getName(), next.getComponent().getClassName());
        assertEquals("fr", VslTemplate4PrefsManager.Companion.getInstance().getSelectedLanguage());
        assertTrue(activity.getSharedPreferences("app_prefs", 0).getBoolean("isLanguageSelected", false));
    }
}
