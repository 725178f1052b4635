/*
 * ButterKnife binding for ClubVideosPrivateFolderFragment. The constructor finds four required
 * views in the inflated layout and stores them in the fragment's fields, and unbind clears them
 * again.
 */
package com.brilevia.gallery.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubVideosPrivateFolderFragment_ViewBinding implements Unbinder {
    private ClubVideosPrivateFolderFragment target;

    @UiThread
    public ClubVideosPrivateFolderFragment_ViewBinding(ClubVideosPrivateFolderFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the given class. The field
        // string is used only in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'recyclerView'",RecyclerView.class);
        target.noImgLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_image_layout, "field 'noImgLayout'"), R.id.no_image_layout, "field 'noImgLayout'", RelativeLayout.class);
        target.imgNotFound = Utils.castView(Utils.findRequiredView(source, R.id.img_notfound, "field 'imgNotFound'"), R.id.img_notfound, "field 'imgNotFound'", ImageView.class);
        target.txtNotFound = Utils.castView(Utils.findRequiredView(source, R.id.txt_notfound, "field 'txtNotFound'"), R.id.txt_notfound, "field 'txtNotFound'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ClubVideosPrivateFolderFragment target = this.target;
        // target is cleared before the fields are, so a second call to unbind fails at once
        // instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noImgLayout = null;
        target.imgNotFound = null;
        target.txtNotFound = null;
    }
}
