/*
 * Binds a SearchViewAdapter.ViewHolder to its search-result row by looking up seven views by id
 * and assigning them to the holder's fields. Every lookup is required, so a layout that lacks any
 * of these ids, or has a view of another class under one, throws during binding instead of leaving
 * a field null.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class SearchViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public SearchViewAdapter$ViewHolder_ViewBinding(SearchViewAdapter.ViewHolder target, View source) {
    target.txtFolderName = Utils.findRequiredViewAsType(source, R.id.txt_folder_name, "field 'txtFolderName'", TextView.class);
    target.txtFolderSize = Utils.castView(Utils.findRequiredView(source, R.id.txt_folder_size, "field 'txtFolderSize'"), R.id.txt_folder_size, "field 'txtFolderSize'", TextView.class);
    target.mainLayout = Utils.castView(Utils.findRequiredView(source, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.layout_img_container = Utils.castView(Utils.findRequiredView(source, R.id.layout_img_container, "field 'layout_img_container'"), R.id.layout_img_container, "field 'layout_img_container'", RelativeLayout.class);
    // The folder thumbnail is found under img_folder_row and stored as imageView.
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.img_folder_row, "field 'imageView'"), R.id.img_folder_row, "field 'imageView'", ImageView.class);
    target.layout_selection = Utils.castView(Utils.findRequiredView(source, R.id.layout_selection, "field 'layout_selection'"), R.id.layout_selection, "field 'layout_selection'", RelativeLayout.class);
    target.action_pin = Utils.castView(Utils.findRequiredView(source, R.id.action_pin, "field 'action_pin'"), R.id.action_pin, "field 'action_pin'", AppCompatImageView.class);
  }

  /**
   * unbind releases nothing, so every field stays assigned.
   */
  @Override
  public void unbind() {
  }
}
