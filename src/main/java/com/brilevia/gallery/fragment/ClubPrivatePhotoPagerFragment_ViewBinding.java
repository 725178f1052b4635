/*
 * Binds the vp_photos pager and the btn_favourite image to ClubPrivatePhotoPagerFragment's pager
 * and mFavImg fields. Each lookup fails if the view is missing or has the wrong type. unbind
 * clears both fields and the stored target, so it may run only once.
 */
package com.brilevia.gallery.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.brilevia.gallery.root.vision.ClubViewPager;

public class ClubPrivatePhotoPagerFragment_ViewBinding implements Unbinder {
    private ClubPrivatePhotoPagerFragment target;

    @UiThread
    public ClubPrivatePhotoPagerFragment_ViewBinding(ClubPrivatePhotoPagerFragment target,
                                                     View source) {
        this.target = target;
        target.pager = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'pager'",
            ClubViewPager.class);
        target.mFavImg = Utils.castView(
            Utils.findRequiredView(source, R.id.btn_favourite, "field 'mFavImg'"), R.id.btn_favourite
            , "field 'mFavImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ClubPrivatePhotoPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets a repeated unbind detect the cleared
        // state and throw.
        this.target = null;

        target.pager = null;
        target.mFavImg = null;
    }
}
