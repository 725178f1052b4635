/*
 * Supplies pages for a ViewPager, each page being a zoomable image view loaded from a drive-image
 * path through Glide with a colour placeholder. Every created page gets touch and click
 * dispatchers, is registered in imageViewsByPosition under its position, and becomes
 * currentImageView. Because getItemPosition always answers POSITION_NONE, a data change makes the
 * pager destroy and rebuild every page.
 */
package com.brilevia.gallery.adapter;

import Gallery.ViewTouchDispatcher;
import Gallery.ViewGestureListener;
import Gallery.ClickDispatcher;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.methods.ClubSetOnImageClick;
import com.brilevia.gallery.model.ClubModelDriveImage;
import com.brilevia.gallery.widget.ClubTouchImageView;

import java.util.ArrayList;
import java.util.Map;

public class ClubGoogleDriveImagePagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList imageList;
    public ClubTouchImageView currentImageView;
    public LayoutInflater inflater;
    public ClubSetOnImageClick imageClickListener;
    public int lastPosition;
    public boolean pagingEnabled;
    public boolean zoomEnabled;
    /**
     * Filled in instantiateItem; a position that is created again overwrites its earlier entry.
     */
    public Map imageViewsByPosition;
    public GestureDetector gestureDetector;

    // Always report POSITION_NONE so pages are recreated on notifyDataSetChanged
    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the inflated page root to be a RelativeLayout; the object here is the
        // view returned by instantiateItem.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public final int getCount() {
        return imageList.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {

        // A new detector replaces the shared field each time a page is created, so the field holds
        // the detector made for the most recently created page.
        gestureDetector = new GestureDetector(context, new ViewGestureListener(this, 1));
        // context, inflater and imageViewsByPosition are dereferenced without checks, so they must
        // be assigned before the pager requests its first page.
        View view = inflater.inflate(R.layout.club_viewpager_photo, container, false);
        // Also overwritten per page, and because the pager builds neighbouring pages ahead of
        // time, this need not be the page on screen.
        currentImageView = view.findViewById(R.id.show_image);
        currentImageView.setOnTouchListener(new ViewTouchDispatcher(this, 3));
        currentImageView.setOnClickListener(new ClickDispatcher(this, 20));
        container.addView(view);

        imageViewsByPosition.put(position, currentImageView);
        RequestOptions options = new RequestOptions().placeholder(R.color.placeholder);
        Glide.with(ClubGalleryApplication.instance).load(((ClubModelDriveImage) imageList.get(position)).path).apply(options).into(currentImageView);

        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

}
