package com.brilevia.gallery.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
}
