/*
 * Binds a SearchedDataAdapter.ViewHolder to a grid cell by assigning seven views to the holder's
 * fields. The image, favourite icon and video duration views are required and throw when missing.
 * The other four are looked up with findViewById, so a layout without them leaves those fields
 * null.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class SearchedDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SearchedDataAdapter$ViewHolder_ViewBinding(SearchedDataAdapter.ViewHolder target,
      View source) {
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", AppCompatImageView.class);
    target.imageFavIcon = Utils.castView(Utils.findRequiredView(source, R.id.imageFavIcon, "field 'imageFavIcon'"), R.id.imageFavIcon, "field 'imageFavIcon'", AppCompatImageView.class);
    // A null from findViewById passes through castView as null, which matches the @Nullable fields
    // on the holder.
    target.checkUncheckImg = Utils.castView(source.findViewById(R.id.check_uncheck_img), R.id.check_uncheck_img, "field 'checkUncheckImg'", AppCompatImageView.class);
    target.layout_main = Utils.castView(source.findViewById(R.id.layout_main), R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    target.layout_selection = Utils.castView(source.findViewById(R.id.layout_selection), R.id.layout_selection, "field 'layout_selection'", RelativeLayout.class);
    target.layout_forvideo = Utils.castView(source.findViewById(R.id.layout_forvideo), R.id.layout_forvideo, "field 'layout_forvideo'", LinearLayout.class);
    target.txtvideo_duration = Utils.castView(Utils.findRequiredView(source, R.id.txtvideo_duration, "field 'txtvideo_duration'"), R.id.txtvideo_duration, "field 'txtvideo_duration'", AppCompatTextView.class);
  }

  /**
   * unbind clears nothing, so the holder keeps its views.
   */
  @Override
  public void unbind() {
  }
}
