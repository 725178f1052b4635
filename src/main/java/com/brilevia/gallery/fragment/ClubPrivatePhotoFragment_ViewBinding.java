/*
 * Binds the private_viewpager view to ClubPrivatePhotoFragment.tabPrivatePager and fails if the
 * view is missing or is not a ViewPager. unbind clears that field and the stored target, so a
 * second unbind throws.
 */
package com.brilevia.gallery.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubPrivatePhotoFragment_ViewBinding implements Unbinder {
    private ClubPrivatePhotoFragment target;

    @UiThread
    public ClubPrivatePhotoFragment_ViewBinding(ClubPrivatePhotoFragment target, View source) {
        this.target = target;
        target.tabPrivatePager = Utils.findRequiredViewAsType(source, R.id.private_viewpager,
          "field 'tabPrivatePager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ClubPrivatePhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabPrivatePager = null;
    }
}
