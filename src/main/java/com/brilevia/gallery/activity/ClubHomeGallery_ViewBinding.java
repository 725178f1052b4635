/*
 * Copies nine views of the home layout into ClubHomeGallery's fields when constructed and sets
 * them all back to null in unbind. Only adView is looked up through findRequiredView, which throws
 * if the view is missing. The other eight go through plain findViewById, so their presence is not
 * checked by the lookup itself. Utils.castView then checks that each found view has the expected
 * type.
 */
package com.brilevia.gallery.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public class ClubHomeGallery_ViewBinding implements Unbinder {
    private ClubHomeGallery target;


    @UiThread
    public ClubHomeGallery_ViewBinding(ClubHomeGallery gallery, View view) {
        this.target = gallery;
        // findViewById searches only within the given root view, so these fields depend on which
        // views that layout contains.
        gallery.toolbar = Utils.castView(view.findViewById(R.id.toolbar), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        gallery.navView = Utils.castView(view.findViewById(R.id.nav_view), R.id.nav_view, "field 'navView'", BottomNavigationView.class);
        gallery.layout_main = Utils.castView(view.findViewById(R.id.layout_main), R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
        gallery.layout_main_show = Utils.castView(view.findViewById(R.id.layout_main_show), R.id.layout_main_show, "field 'layout_main_show'", RelativeLayout.class);
        gallery.layout_thank_you = Utils.castView(view.findViewById(R.id.layout_thank_you), R.id.layout_thank_you, "field 'layout_thank_you'", RelativeLayout.class);
        gallery.layout_ads_container = Utils.castView(view.findViewById(R.id.layout_ads_container), R.id.layout_ads_container, "field 'layout_ads_container'", LinearLayout.class);
        gallery.layout_ads_facebook = Utils.castView(view.findViewById(R.id.layout_ads_facebook), R.id.layout_ads_facebook, "field 'layout_ads_facebook'", LinearLayout.class);
        gallery.tabs_private = Utils.castView(view.findViewById(R.id.tabs_private), R.id.tabs_private, "field 'tabs_private'", TabLayout.class);
        // adView alone must be present; the error message names the field it was meant for.
        gallery.adView = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ClubHomeGallery target = this.target;
        // Clearing target before the fields makes a repeated unbind throw instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.navView = null;
        target.layout_main = null;
        target.layout_main_show = null;
        target.layout_thank_you = null;
        target.layout_ads_container = null;
        target.layout_ads_facebook = null;
        target.tabs_private = null;
        target.adView = null;
    }
}
