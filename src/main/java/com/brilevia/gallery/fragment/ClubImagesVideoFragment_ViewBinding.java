/*
 * Binds the fields of ClubImagesVideoFragment to views in its inflated layout and sends clicks on
 * the image view to the fragment, then undoes all of this in unbind. ButterKnife's
 * Utils.findRequiredView throws IllegalStateException when an id is missing, and castView throws
 * it when a view has the wrong type. The description strings are used only in those error
 * messages.
 */
package com.brilevia.gallery.fragment;

import Gallery.ViewBindingClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.brilevia.gallery.widget.ClubTouchImageView;
import com.google.android.exoplayer2.ui.PlayerView;

public class ClubImagesVideoFragment_ViewBinding implements Unbinder {


    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    private ClubImagesVideoFragment target;

    @UiThread
    public ClubImagesVideoFragment_ViewBinding(final ClubImagesVideoFragment fragment, View source) {
        this.target = fragment;




        View view;
        view = Utils.findRequiredView(source, R.id.show_image, "field 'show_image' and method 'onLayoutChange'");
        fragment.show_image = Utils.castView(view, R.id.show_image, "field 'show_image'", ClubTouchImageView.class);
        // Kept so that unbind can remove the click listener set on the next line.
        showImageView = view;
        // The click listener gets both this binding and the fragment; the description above pairs
        // this view with onLayoutChange.
        view.setOnClickListener(new ViewBindingClickListener(this,fragment,0));






        fragment.layout_images = Utils.castView(Utils.findRequiredView(source, R.id.layout_images, "field 'layout_images'"), R.id.layout_images, "field 'layout_images'", RelativeLayout.class);
        fragment.layout_video = Utils.castView(Utils.findRequiredView(source, R.id.layout_video, "field 'layout_video'"), R.id.layout_video, "field 'layout_video'", RelativeLayout.class);

        fragment.layout_v_footer = Utils.castView(Utils.findRequiredView(source, R.id.layout_v_footer, "field 'layout_v_footer'"), R.id.layout_v_footer, "field 'layout_v_footer'", LinearLayout.class);



        fragment.layout_ads_container_google = Utils.castView(Utils.findRequiredView(source, R.id.layout_ads_container_google, "field 'layout_ads_container_google'"), R.id.layout_ads_container_google, "field 'layout_ads_container_google'", LinearLayout.class);
        fragment.layout_ads_container = Utils.castView(Utils.findRequiredView(source, R.id.layout_ads_container, "field 'layout_ads_container'"), R.id.layout_ads_container, "field 'layout_ads_container'", RelativeLayout.class);


        fragment.playerView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'playerView'"), R.id.videoView, "field 'playerView'", PlayerView.class);




    }

    public View showImageView;

    @Override
    public void unbind() {
        ClubImagesVideoFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null stops the fragment from holding views after its view is gone.
        target.show_image = null;
        target.layout_images = null;
        target.layout_video = null;
        target.layout_v_footer = null;
        target.layout_ads_container_google = null;
        target.layout_ads_container = null;
        target.playerView = null;

        // Clearing the listener drops the link from the image view back to this binding and the
        // fragment.
        showImageView.setOnClickListener(null);
        showImageView = null;
    }
}
