/*
 * Builds one ClubRecyclebibPrevFragment per ClubPath in paths. Each fragment gets the path, the
 * thumbnail value under "id" and the selected flag under "isVideo" as arguments. Every created
 * fragment is stored by position in the map the caller passed in, so the caller can reach it
 * afterwards.
 */
package com.brilevia.gallery.adapter;

import Gallery.PageTransformerFactory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brilevia.gallery.callback.ClubOnVideoPlayerClick;
import com.brilevia.gallery.fragment.ClubRecyclebibPrevFragment;
import com.brilevia.gallery.model.ClubPath;

import java.util.ArrayList;
import java.util.HashMap;

public class ClubReclPreviewViewAdapter extends FragmentStatePagerAdapter {
    /**
     * This is the caller's own map. Entries are written in getItem, and nothing here removes them.
     */
    public final HashMap fragments;
    public final ArrayList paths;
    public ClubOnVideoPlayerClick playerClickListener;

    public ClubReclPreviewViewAdapter(
            FragmentManager fragmentManager, ArrayList arrayList, HashMap hashMap,
            PageTransformerFactory factory) {
        super(fragmentManager);
        this.paths = arrayList;
        this.fragments = hashMap;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("path", ((ClubPath) this.paths.get(position)).path);
        bundle.putString("id", ((ClubPath) this.paths.get(position)).thumbnail);
        bundle.putBoolean("isVideo", ((ClubPath) this.paths.get(position)).selected);
        ClubRecyclebibPrevFragment fragment = new ClubRecyclebibPrevFragment();
        fragment.setArguments(bundle);
        this.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getItemPosition( Object object) {
        // Every page is re-created after notifyDataSetChanged, so each fragment gets fresh
        // arguments from paths.
        return POSITION_NONE;

    }

    public int getCount() {
        return this.paths.size();
    }
}
