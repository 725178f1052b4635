/*
 * Passes editor tab changes to changeOptionView with the selected tab's position, read from the
 * activity's tabs field rather than from the tab argument. Reselecting the current tab calls it
 * again with the same position. Unselecting a tab does nothing.
 */
package com.brilevia.gallery.activity;

import com.google.android.material.tabs.TabLayout;

public final  class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final ClubImageEditActivity activity;

    public TabSelectListener(ClubImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.activity.changeOptionView(this.activity.tabs.getSelectedTabPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        this.activity.changeOptionView(this.activity.tabs.getSelectedTabPosition());
    }
}
