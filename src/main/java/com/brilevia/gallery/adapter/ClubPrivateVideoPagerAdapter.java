/*
 * Supplies one ClubPrivateVideoPlayFragment per file path, passing the path as the "path"
 * argument. It keeps a map from page position to the fragment last created there. getItem adds to
 * that map and destroyItem removes the entry, so the map tracks the pages the pager currently
 * holds.
 */
package com.brilevia.gallery.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brilevia.gallery.fragment.ClubPrivateVideoPlayFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class ClubPrivateVideoPagerAdapter extends FragmentStatePagerAdapter {
    public final HashMap fragments;
    public final ArrayList paths;

    @Override
    public void destroyItem( ViewGroup viewGroup, int position, Object object) {
        super.destroyItem(viewGroup, position, object);
        // position is autoboxed here, so this removes the Integer key from the HashMap.
        fragments.remove(position);

    }

    public ClubPrivateVideoPagerAdapter(FragmentManager fragmentManager, ArrayList arrayList) {
        super(fragmentManager);
        this.paths = arrayList;
        this.fragments = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("path", (String) this.paths.get(position));
        ClubPrivateVideoPlayFragment fragment = new ClubPrivateVideoPlayFragment();
        fragment.setArguments(bundle);
        this.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemPosition( Object object) {
        // Forces every page to be rebuilt after notifyDataSetChanged, so changes to paths show up.
        return POSITION_NONE;

    }

    public int getCount() {
        return this.paths.size();
    }
}
