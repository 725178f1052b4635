package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubAlbumListAdapter$Holder_ViewBinding implements Unbinder {
  @UiThread
  public ClubAlbumListAdapter$Holder_ViewBinding(ClubAlbumListAdapter.Holder target, View source) {
    // txtFolderName comes from R.id.tv_path, not from an id matching its name. Renaming that id in
    // the layout breaks this lookup.
    target.txtFolderName = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'txtFolderName'", TextView.class);
    target.txt_items_count = Utils.castView(Utils.findRequiredView(source, R.id.txt_items_count, "field 'txt_items_count'"), R.id.txt_items_count, "field 'txt_items_count'", AppCompatTextView.class);
    target.txt_ptah = Utils.castView(Utils.findRequiredView(source, R.id.txt_ptah, "field 'txt_ptah'"), R.id.txt_ptah, "field 'txt_ptah'", AppCompatTextView.class);
    target.rl_image = Utils.castView(Utils.findRequiredView(source, R.id.rl_image, "field 'rl_image'"), R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.iv_image, "field 'imageView'"), R.id.iv_image, "field 'imageView'", ImageView.class);
  }
}
