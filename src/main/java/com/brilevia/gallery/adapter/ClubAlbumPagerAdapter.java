/*
 * ViewPager adapter for full-screen album pages. It holds fields for a frame, a zoomable image
 * view, a video layout and an ExoPlayer PlayerView, which Butter Knife fills by id. destroyItem
 * removes each page's RelativeLayout from the container.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.brilevia.gallery.R;

import com.brilevia.gallery.widget.ClubTouchImageView;
import com.google.android.exoplayer2.ui.PlayerView;

public class ClubAlbumPagerAdapter extends PagerAdapter {


    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.show_image)
    ClubTouchImageView imageView1;

    @BindView(R.id.layout_video)
    RelativeLayout layout_video;

    public int position;

    @BindView(R.id.videoView)
    PlayerView simpleExoPlayerView;

    @Override
    public final int getItemPosition(Object object) {
        // Returning POSITION_NONE (-2) makes the ViewPager treat every page as changed on
        // notifyDataSetChanged, so pages are destroyed and rebuilt.
        return -2;
    }

    @Override
    public final int getCount() {
        throw null;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        throw null;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // The cast assumes each page object is the RelativeLayout that was added to the container.
        viewGroup.removeView((RelativeLayout) object);
    }
}
