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

/**
 * Pager of image previews. The view for each instantiated page is recorded in viewMap by position.
 */
public class ClubPreviewDrivePageAdapter extends PagerAdapter {
    public final ArrayList images;
    public final LayoutInflater inflater;
    public final ClubRecyclerClick clickListener;
    public final Map viewMap;
    public Context context;

    public ClubPreviewDrivePageAdapter(FragmentActivity activity, ArrayList arrayList, ClubRecyclerClick ClubRecyclerClick, HashMap map) {
        this.images = arrayList;
        this.clickListener = ClubRecyclerClick;
        this.viewMap = map;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getItemPosition(Object obj) {
        // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged recreates every page instead
        // of keeping existing ones.
        return -2;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The root view of preview_club_image must be a RelativeLayout, or this cast fails.
        viewGroup.removeView((RelativeLayout) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(com.brilevia.gallery.R.layout.preview_club_image, viewGroup, false);
        ImageView imageView = (ImageView)inflate.findViewById(com.brilevia.gallery.R.id.preview_image);
        final int position = i;
        imageView.setOnClickListener(new AdapterItemClickListener(position, 6, this));
        viewGroup.addView(inflate);
        // destroyItem does not remove this entry, so a position keeps its last inflated view until
        // it is instantiated again.
        this.viewMap.put(Integer.valueOf(i), inflate);
        Glide.with(ClubGalleryApplication.instance).load("file://" + ((ClubModelDriveImage) this.images.get(i)).path).into(imageView);
        return inflate;
    }
}
