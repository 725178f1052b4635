/*
 * Assigns a ClubVHItems' fields from the cell view: its image, selection and add layouts, play
 * icon, video layout and duration text. Each view is looked up by its resource id and cast to the
 * field's type.
 */
package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ClubVHItems_ViewBinding implements Unbinder {
  @UiThread
  public ClubVHItems_ViewBinding(ClubVHItems clubVHItems, View view) {
    // Each lookup is required, so a cell layout lacking any of these six ids fails here, naming
    // the field, before bindImage can touch a null view.
    clubVHItems.imageView = Utils.findRequiredViewAsType(view, R.id.imageview, "field 'imageView'", SimpleDraweeView.class);
    clubVHItems.layout_selection = Utils.castView(Utils.findRequiredView(view, R.id.layout_selection,
        "field 'layout_selection'"), R.id.layout_selection, "field 'layout_selection'", RelativeLayout.class);
    clubVHItems.rlayout = Utils.castView(Utils.findRequiredView(view, R.id.rlout_add,
        "field 'rlayout'"), R.id.rlout_add, "field 'rlayout'", RelativeLayout.class);
    clubVHItems.img_is_video = Utils.castView(Utils.findRequiredView(view, R.id.imgplay,
        "field 'img_is_video'"), R.id.imgplay, "field 'img_is_video'", AppCompatImageView.class);
    clubVHItems.layout_forvideo = Utils.castView(Utils.findRequiredView(view, R.id.layout_forvideo,
        "field 'layout_forvideo'"), R.id.layout_forvideo, "field 'layout_forvideo'", LinearLayout.class);
    clubVHItems.txtvideo_duration = Utils.castView(Utils.findRequiredView(view, R.id.txtvideo_duration,
        "field 'txtvideo_duration'"), R.id.txtvideo_duration, "field 'txtvideo_duration'", AppCompatTextView.class);
  }

  /**
   * Does nothing; the holder's fields still point at their views afterwards.
   */
  @Override
  public void unbind() {
  }
}
