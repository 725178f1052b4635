/*
 * Lists themes as rows, each with a check mark, and stores the picked theme in the "darkmode"
 * preferences. ROWS, CHECKS and MODES are read by the same index: onCreateView marks the row whose
 * mode matches the stored one and gives each row a ThemeClickListener holding its index. onClick
 * matches the clicked view's id back to an index, writes the preferences, sets
 * ClubUtil.needsRefresh and recreates the activity.
 */
package com.brilevia.gallery.fragment;

import Gallery.ThemeClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brilevia.gallery.R;
import com.brilevia.gallery.utility.ClubUtil;

/**
 * The "Change theme" screen from More: each row picks one of the themes the home applies from the
 * "darkmode" preferences (isDarkMode, mode). The home is recreated and comes back to this screen.
 */
public class ClubThemesFragment extends Fragment {
    /**
     * Entry i of ROWS, CHECKS and MODES describes the same theme, so all three arrays must keep
     * the same order and length (14).
     */
    public static final int[] ROWS = {R.id.layout_dark_mode, R.id.layout_light_mode, R.id.layout_red_dark,
            R.id.layout_app_theme_4, R.id.layout_app_theme_7, R.id.layout_app_theme_8, R.id.layout_app_theme_9,
            R.id.layout_app_theme_10, R.id.layout_app_theme_11, R.id.layout_app_theme_12, R.id.layout_app_theme_13,
            R.id.layout_app_theme_14, R.id.layout_app_theme_15, R.id.layout_app_theme_16};
    public static final int[] CHECKS = {R.id.chk_dark_mode, R.id.chk_light_mode, R.id.chk_dark_red,
            R.id.chk_app_theme_4, R.id.chk_app_theme_7, R.id.chk_app_theme_8, R.id.chk_app_theme_9,
            R.id.chk_app_theme_10, R.id.chk_app_theme_11, R.id.chk_app_theme_12, R.id.chk_app_theme_13,
            R.id.chk_app_theme_14, R.id.chk_app_theme_15, R.id.chk_app_theme_16};
    public static final String[] MODES = {"dark", "light_mode", "red_dark", "AppTheme4", "AppTheme7", "AppTheme8",
            "AppTheme9", "AppTheme10", "AppTheme11", "AppTheme12", "AppTheme13", "AppTheme14", "AppTheme15", "AppTheme16"};
    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_club_change_themes, container, false);
        SharedPreferences prefs = requireActivity().getSharedPreferences("darkmode", Context.MODE_PRIVATE);
        // When isDarkMode is true, which is also the default when it is unset, the screen shows
        // "dark" whatever mode holds; otherwise it uses mode, defaulting to "light_mode".
        String current = prefs.getBoolean("isDarkMode", true) ? MODES[0] : prefs.getString("mode", "light_mode");
        for (int i = 0; i < ROWS.length; i++) {
            view.findViewById(ROWS[i]).setOnClickListener(new ThemeClickListener(this, i));
            ((ImageView) view.findViewById(CHECKS[i])).setImageResource(MODES[i].equals(current) ? R.drawable.ic_check_theme : R.drawable.ic_uncheck_theme);
        }
        return view;
    }

    /**
     * An id that is not in ROWS writes nothing and does not recreate.
     */
    public void onClick(View v) {
        for (int i = 0; i < ROWS.length; i++) {
            if (ROWS[i] == v.getId()) {
                requireActivity().getSharedPreferences("darkmode", Context.MODE_PRIVATE).edit()
                        .putBoolean("isDarkMode", i == 0).putString("mode", i == 0 ? "light_mode" : MODES[i]).apply();
                // The flag is set before recreate, so it is already set when the recreated
                // activity reads it.
                ClubUtil.needsRefresh = true;
                requireActivity().recreate();
                return;
            }
        }
    }
}
