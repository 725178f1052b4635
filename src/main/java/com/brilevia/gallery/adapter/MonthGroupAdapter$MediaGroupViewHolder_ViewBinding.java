/*
 * Binds a MediaGroupViewHolder to its month-tile view by looking up four views by id and assigning
 * them to the holder's fields. Every lookup is required, so each one throws if its id is missing
 * from the layout or its view has another class; item_month_layout must keep all four ids with
 * these types.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MonthGroupAdapter$MediaGroupViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MonthGroupAdapter$MediaGroupViewHolder_ViewBinding(
      MonthGroupAdapter.MediaGroupViewHolder target, View source) {
    target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.textViewMonth, "field 'textViewMonth'", TextView.class);
    target.imageview = Utils.castView(Utils.findRequiredView(source, R.id.imageview, "field 'imageview'"), R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.layout_selection = Utils.castView(Utils.findRequiredView(source, R.id.layout_selection, "field 'layout_selection'"), R.id.layout_selection, "field 'layout_selection'", RelativeLayout.class);
    // The card is found under the id rlout_add but is stored in the field named rlayout.
    target.rlayout = Utils.castView(Utils.findRequiredView(source, R.id.rlout_add, "field 'rlayout'"), R.id.rlout_add, "field 'rlayout'", CardView.class);
  }

  @Override
  public void unbind() {
  }
}
