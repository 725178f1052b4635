/*
 * Pages a set of fragments with tab titles held in two lists that callers fill in parallel, so
 * entry i of titles labels entry i of fragments.
 */
package com.brilevia.gallery.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ClubTabViewPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments;
    public final ArrayList titles;

    public ClubTabViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 0);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    public int getCount() {
        return fragments.size();
    }


    public CharSequence getPageTitle(int position) {
        // titles needs an entry at every index that fragments has, or this throws
        // IndexOutOfBoundsException.
        return (CharSequence) titles.get(position);
    }
}
