/*
 * Connects the views of a ClubPhotosAdapter.Holder row to its fields by resource id, and releases
 * them again. The constructor finds each view in the row layout and casts it to the field's type.
 * unbind drops the holder reference first and then sets every field to null, so it can run only
 * once per binding.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubPhotosAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Holds the holder only between construction and unbind; null here means the bindings are
     * already cleared.
     */
    private ClubPhotosAdapter.Holder target;

    @UiThread
    public ClubPhotosAdapter$Holder_ViewBinding(ClubPhotosAdapter.Holder holder, View view) {
        this.target = holder;
        // Each lookup is required: Butter Knife's Utils throws if the id is missing or the view
        // has the wrong type, and the quoted field description names the culprit in the message.
        holder.txtFolderName = Utils.findRequiredViewAsType(view, R.id.txt_folder_name, "field 'txtFolderName'", TextView.class);
        holder.txtFolderSize = Utils.castView(Utils.findRequiredView(view, R.id.txt_folder_size, "field 'txtFolderSize'"), R.id.txt_folder_size, "field 'txtFolderSize'", TextView.class);
        holder.mainLayout = Utils.castView(Utils.findRequiredView(view, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        holder.layout_img_container = Utils.castView(Utils.findRequiredView(view, R.id.layout_img_container, "field 'layout_img_container'"), R.id.layout_img_container, "field 'layout_img_container'", RelativeLayout.class);
        holder.imageView = Utils.castView(Utils.findRequiredView(view, R.id.img_folder_row, "field 'imageView'"), R.id.img_folder_row, "field 'imageView'", ImageView.class);
        holder.layout_selection = Utils.castView(Utils.findRequiredView(view, R.id.layout_selection, "field 'layout_selection'"), R.id.layout_selection, "field 'layout_selection'", RelativeLayout.class);
        holder.action_pin = Utils.castView(Utils.findRequiredView(view, R.id.action_pin, "field 'action_pin'"), R.id.action_pin, "field 'action_pin'", AppCompatImageView.class);
        holder.cvHighlight = Utils.castView(Utils.findRequiredView(view, R.id.cvHighlight, "field 'cvHighlight'"), R.id.cvHighlight, "field 'cvHighlight'", CardView.class);
    }

    @Override
    public void unbind() {
        ClubPhotosAdapter.Holder target = this.target;
        // A second unbind fails loudly rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later call sees null and throws.
        this.target = null;

        target.txtFolderName = null;
        target.txtFolderSize = null;
        target.mainLayout = null;
        target.layout_img_container = null;
        target.imageView = null;
        target.layout_selection = null;
        target.action_pin = null;
        target.cvHighlight = null;
    }
}
