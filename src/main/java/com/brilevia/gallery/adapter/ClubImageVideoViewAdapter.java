/*
 * Supplies one ClubImagesVideoFragment per page to a ViewPager, built from either a ClubAllImage
 * list or a ClubPath list depending on which constructor was used. getItem packs the item's fields
 * into the fragment's arguments and records the fragment both in the caller's position map and in
 * the static currentFragment; destroyItem removes the map entry. Because getItemPosition returns
 * POSITION_NONE, every page is rebuilt on notifyDataSetChanged.
 */
package com.brilevia.gallery.adapter;

import Gallery.TextHelper;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brilevia.gallery.fragment.ClubImagesVideoFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubPath;

import java.util.ArrayList;
import java.util.HashMap;

public class ClubImageVideoViewAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds the fragment getItem created last, which may be a preloaded neighbour rather than the
     * visible page.
     */
    public static ClubImagesVideoFragment currentFragment;
    public final HashMap fragmentMap;
    public ArrayList<ClubAllImage> images;
    public ArrayList<ClubPath> paths;

    public ClubImageVideoViewAdapter(FragmentManager fragmentManager, ArrayList arrayList, HashMap hashMap) {
        super(fragmentManager);
        paths = arrayList;
        fragmentMap = hashMap;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        TextHelper.logDebugInt("getItem:getPosition... ", position, "TAG");

        // The images list wins when set; for it the bundle's path key gets the item's name and
        // date gets its path, while a ClubPath item fills them the other way round.
        if (images != null) {
            bundle.putString("path", images.get(position).name);
            bundle.putBoolean("isVideo", images.get(position).selected);
            bundle.putString("duration", images.get(position).folder);
            bundle.putString("date", images.get(position).path);
            bundle.putBoolean("isFav", false);
        } else {
            Log.e("TAG", "getItem:arrayList... " + paths.get(position).path);
            bundle.putString("path", paths.get(position).path);
            bundle.putBoolean("isVideo", paths.get(position).selected);
            bundle.putString("duration", paths.get(position).folder);
            bundle.putString("date", paths.get(position).name);
            bundle.putBoolean("isFav", false);
        }

        currentFragment = new ClubImagesVideoFragment();
        currentFragment.setArguments(bundle);
        fragmentMap.put(Integer.valueOf(position), currentFragment);
        return currentFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentMap.remove(Integer.valueOf(position));
    }

    /**
     * Differs from the first constructor only in argument order; paths stays null, so getCount and
     * getItem read images.
     */
    public ClubImageVideoViewAdapter(FragmentManager fragmentManager, HashMap hashMap, ArrayList arrayList) {
        super(fragmentManager);
        fragmentMap = hashMap;
        images = arrayList;
    }

    @Override
    public int getCount() {
        if (images != null) {
            return images.size();
        } else {
            return paths.size();
        }

    }
}
