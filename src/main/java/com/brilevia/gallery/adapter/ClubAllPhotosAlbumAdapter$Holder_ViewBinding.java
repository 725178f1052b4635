/*
 * Connects the album row views of ClubAllPhotosAlbumAdapter.Holder to the holder's fields and
 * releases them again. The constructor looks up each id in the inflated row view and casts the
 * result to the field's type. It passes a field description that is used in the error raised when
 * a view is absent or has another type. unbind then nulls all seven fields and may run only once
 * per binding.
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

public class ClubAllPhotosAlbumAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ClubAllPhotosAlbumAdapter.Holder target;

    @UiThread
  public ClubAllPhotosAlbumAdapter$Holder_ViewBinding(ClubAllPhotosAlbumAdapter.Holder holder, View view) {
        this.target = holder;
    // Same required lookup and cast as the lines below, done in one call; a missing or mistyped
    // view fails here, when the row holder is created.
    holder.txtFolderName = Utils.findRequiredViewAsType(view, R.id.txt_folder_name,"field 'txtFolderName'", TextView.class);
    holder.txtFolderSize = Utils.castView(Utils.findRequiredView(view, R.id.txt_folder_size, "field 'txtFolderSize'"), R.id.txt_folder_size, "field 'txtFolderSize'", TextView.class);
    holder.mainLayout = Utils.castView(Utils.findRequiredView(view, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    holder.layout_img_container = Utils.castView(Utils.findRequiredView(view, R.id.layout_img_container, "field 'layout_img_container'"), R.id.layout_img_container, "field 'layout_img_container'", RelativeLayout.class);
    holder.imageView = Utils.castView(Utils.findRequiredView(view, R.id.img_folder_row, "field 'imageView'"), R.id.img_folder_row, "field 'imageView'", ImageView.class);
    holder.layout_selection = Utils.castView(Utils.findRequiredView(view, R.id.layout_selection, "field 'layout_selection'"), R.id.layout_selection, "field 'layout_selection'", RelativeLayout.class);
    holder.action_pin = Utils.castView(Utils.findRequiredView(view, R.id.action_pin, "field 'action_pin'"), R.id.action_pin, "field 'action_pin'", AppCompatImageView.class);
  }

    @Override
    public void unbind() {
        ClubAllPhotosAlbumAdapter.Holder target = this.target;
        // Because the reference is cleared before the fields, any second call ends in this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtFolderName = null;
        target.txtFolderSize = null;
        target.mainLayout = null;
        target.layout_img_container = null;
        target.imageView = null;
        target.layout_selection = null;
        target.action_pin = null;
    }
}
