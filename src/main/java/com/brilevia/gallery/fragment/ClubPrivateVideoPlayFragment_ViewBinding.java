/*
 * ButterKnife view binder for ClubPrivateVideoPlayFragment: the constructor looks up four views by
 * id in the inflated layout and stores them in the fragment's fields, and unbind sets those fields
 * back to null.
 */
package com.brilevia.gallery.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class ClubPrivateVideoPlayFragment_ViewBinding implements Unbinder {
  private ClubPrivateVideoPlayFragment target;

  @UiThread
  public ClubPrivateVideoPlayFragment_ViewBinding(ClubPrivateVideoPlayFragment target, View source) {
    this.target = target;
    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // the layout, so a layout mismatch fails at bind time.
    target.layout_v_footer = Utils.findRequiredViewAsType(source, R.id.layout_v_footer, "field 'layout_v_footer'", LinearLayout.class);
    target.layout_images = Utils.castView(Utils.findRequiredView(source, R.id.layout_images, "field 'layout_images'"), R.id.layout_images, "field 'layout_images'", RelativeLayout.class);
    target.layout_video = Utils.castView(Utils.findRequiredView(source, R.id.layout_video, "field 'layout_video'"), R.id.layout_video, "field 'layout_video'", RelativeLayout.class);
    target.playerView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'playerView'"), R.id.videoView, "field 'playerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    ClubPrivateVideoPlayFragment target = this.target;
    // Clearing target makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_v_footer = null;
    target.layout_images = null;
    target.layout_video = null;
    target.playerView = null;
  }
}
