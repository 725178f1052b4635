/*
 * Serves full-screen pages in a ViewPager, one per path in the videoList of the ClubModelHideImg
 * that position selects from items. Each page inflates club_viewpager_photo and loads its file
 * into a ClubTouchImageView through a FileProvider URI. That view is recorded in imageViews under
 * its page index. instantiateItem also replaces the shared gestureDetector and currentImageView,
 * so both refer to the most recently created page. Nothing here assigns inflater, imageViews or
 * items, so the caller must set them before the pager asks for a page.
 */
package com.brilevia.gallery.adapter;

import Gallery.ClickDispatcher;
import Gallery.ViewGestureListener;
import Gallery.ViewTouchDispatcher;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.methods.ClubSetOnImageClick;
import com.brilevia.gallery.model.ClubModelHideImg;
import com.brilevia.gallery.widget.ClubTouchImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class ClubPrivatePhotoPagerAdapter extends PagerAdapter {
    public GestureDetector gestureDetector;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Maps each page index to the ClubTouchImageView created for that page.
     */
    public Map imageViews;
    public ArrayList items;
    public ClubTouchImageView currentImageView;
    public int position;
    public boolean swipeEnabled;
    public boolean clickEnabled;
    public int pageIndex;
    public ClubSetOnImageClick setOnClick;

    public void destroyItem( ViewGroup viewGroup, int pagePosition, Object object) {
        // The cast requires the root of club_viewpager_photo to be a RelativeLayout, because
        // instantiateItem returns that root as the page object.
        viewGroup.removeView((RelativeLayout) object);
    }

    public int getCount() {
        try {
            // Returns 0, giving an empty pager, when position is past the end of items.
            return ((ClubModelHideImg) items.get(position)).videoList.size();
        } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
            Log.e("TAG@@@", "IndexOutOfBoundsException : " + indexOutOfBoundsException.getMessage());
            return 0;
        }
    }

    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-create every page on
        // notifyDataSetChanged instead of keeping the existing ones.
        return POSITION_NONE;
    }

    public boolean isViewFromObject( View view, Object object) {
        // This matches because instantiateItem returns the inflated page view itself as its key
        // object.
        return view == object;
    }

    
    public Object instantiateItem( ViewGroup viewGroup, int pagePosition) {
        gestureDetector = new GestureDetector(context, new ViewGestureListener(this, 2));
        View pageView = inflater.inflate(R.layout.club_viewpager_photo, viewGroup, false);
        currentImageView =  pageView.findViewById(R.id.show_image);
        currentImageView.setOnTouchListener(new ViewTouchDispatcher(this, 4));
        currentImageView.setOnClickListener(new ClickDispatcher(this, 22));
        // PagerAdapter requires the page to be added to the container before its key object is
        // returned.
        viewGroup.addView(pageView);
        Integer pageKey = Integer.valueOf(pagePosition);
        ClubTouchImageView clubTouchImageView = currentImageView;
        imageViews.put(pageKey, clubTouchImageView);
        String path = (String) ((ClubModelHideImg) items.get(position)).videoList.get(pagePosition);
        File file = new File(path);
        Uri imageUri = FileProvider.getUriForFile(ClubGalleryApplication.instance, ClubGalleryApplication.instance.getPackageName()+".provider", file);
        ((RequestBuilder) Glide.with(ClubGalleryApplication.instance).load(imageUri).diskCacheStrategy(DiskCacheStrategy.ALL)).thumbnail(0.3f).into(currentImageView);
        return pageView;
    }
}
