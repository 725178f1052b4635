/*
 * Assigns and clears the three view fields of a ClubFileExploreHolder for ButterKnife. All three
 * views are required, so a row layout lacking iv_image, tv_path or rl_image makes the constructor
 * throw.
 */
package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubFileExploreHolder_ViewBinding implements Unbinder {
    private ClubFileExploreHolder target;

    @UiThread
    public ClubFileExploreHolder_ViewBinding(ClubFileExploreHolder target, View source) {
        this.target = target;
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", AppCompatImageView.class);
        target.tv_path = Utils.castView(Utils.findRequiredView( source, R.id.tv_path, "field 'tv_path'"), R.id.tv_path, "field 'tv_path'", AppCompatTextView.class);
        target.rl_image = Utils.castView(Utils.findRequiredView( source, R.id.rl_image, "field 'rl_image'"), R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ClubFileExploreHolder target = this.target;
        // unbind works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the holder referencing the row's views.
        target.iv_image = null;
        target.tv_path = null;
        target.rl_image = null;
    }
}
