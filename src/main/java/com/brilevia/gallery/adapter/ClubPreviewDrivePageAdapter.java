/*
 * Shows full-size drive images as ViewPager pages, one page per entry in the images list.
 * instantiateItem inflates a page, adds it to the container, records it in the shared viewMap by
 * position and loads the image from its file path; destroyItem removes the page view again.
 * Because getItemPosition reports every page as changed, the pager rebuilds all pages after each
 * data change.
 */
package com.brilevia.gallery.adapter;

import Gallery.AdapterItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.methods.ClubRecyclerClick;
import com.brilevia.gallery.model.ClubModelDriveImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubPreviewDrivePageAdapter extends PagerAdapter {
    public final ArrayList images;
    public final LayoutInflater inflater;
    public final ClubRecyclerClick clickListener;
    /**
     * Supplied by the caller and filled with each page view under its position, so the caller can
     * look up the view shown for a given index.
     */
    public final Map viewMap;
    public Context context;

    public ClubPreviewDrivePageAdapter(FragmentActivity activity, ArrayList images, ClubRecyclerClick clickListener, HashMap viewMap) {
        this.images = images;
        this.clickListener = clickListener;
        this.viewMap = viewMap;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the page key, so a page matches only its
        // own view.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, which makes notifyDataSetChanged destroy and recreate
        // every page instead of reusing them.
        return -2;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // The cast requires the root of preview_club_image to be a RelativeLayout; any other root
        // type throws ClassCastException when a page is destroyed.
        viewGroup.removeView((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int pagePosition) {
        View pageView = this.inflater.inflate(com.brilevia.gallery.R.layout.preview_club_image, viewGroup, false);
        ImageView imageView = (ImageView)pageView.findViewById(com.brilevia.gallery.R.id.preview_image);
        final int position = pagePosition;
        // The listener gets the page position, the code 6 and this adapter.
        imageView.setOnClickListener(new AdapterItemClickListener(position, 6, this));
        viewGroup.addView(pageView);
        this.viewMap.put(Integer.valueOf(pagePosition), pageView);
        Glide.with(ClubGalleryApplication.instance).load("file://" + ((ClubModelDriveImage) this.images.get(pagePosition)).path).into(imageView);
        return pageView;
    }
}
