/*
 * Fills the four view fields of ClubAlbumPagerAdapter from a source view by id, and clears them on
 * unbind. The binding keeps a reference to the adapter until unbind. unbind can run only once; a
 * second call throws IllegalStateException.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.brilevia.gallery.widget.ClubTouchImageView;
import com.google.android.exoplayer2.ui.PlayerView;

public class ClubAlbumPagerAdapter_ViewBinding implements Unbinder {
  private ClubAlbumPagerAdapter target;

    @UiThread
  public ClubAlbumPagerAdapter_ViewBinding(ClubAlbumPagerAdapter target, View source) {
        this.target = target;
    // Each lookup throws IllegalStateException naming the field if its id is absent from the
    // source. castView also throws if the found view has another class, for example if videoView
    // is not a PlayerView.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.show_image, "field 'imageView1'", ClubTouchImageView.class);
    target.frameLayout = Utils.castView(Utils.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'"), R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.layout_video = Utils.castView(Utils.findRequiredView(source, R.id.layout_video, "field 'layout_video'"), R.id.layout_video, "field 'layout_video'", RelativeLayout.class);
    target.simpleExoPlayerView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'simpleExoPlayerView'"), R.id.videoView, "field 'simpleExoPlayerView'", PlayerView.class);
  }

    @Override
    public void unbind() {
        ClubAlbumPagerAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first is what makes the guard above trip on a repeat call.
        this.target = null;

        target.imageView1 = null;
        target.frameLayout = null;
        target.layout_video = null;
        target.simpleExoPlayerView = null;
    }
}
