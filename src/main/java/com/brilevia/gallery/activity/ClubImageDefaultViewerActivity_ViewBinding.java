/*
 * Wires the viewer activity to its layout. show_image and action_bar are written into the
 * activity's fields, and the back and share views get ActivityClickListeners built from the
 * activity and 0 or 1. A required view that is absent or of the wrong class throws, naming the
 * field or method. unbind does nothing.
 */
package com.brilevia.gallery.activity;

import Gallery.ActivityClickListener;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.brilevia.gallery.widget.ClubTouchImageView;

public class ClubImageDefaultViewerActivity_ViewBinding implements Unbinder {
    public final View backView;
    public final View shareView;

    @UiThread
    public ClubImageDefaultViewerActivity_ViewBinding(ClubImageDefaultViewerActivity videoDefaultViewerActivity, View view) {
        videoDefaultViewerActivity.show_image = Utils.findRequiredViewAsType(view, R.id.show_image, "field 'show_image'", ClubTouchImageView.class);
        videoDefaultViewerActivity.action_bar = Utils.castView(Utils.findRequiredView(view, R.id.action_bar, "field 'action_bar'"), R.id.action_bar, "field 'action_bar'", RelativeLayout.class);
        backView = Utils.findRequiredView(view, R.id.action_back_img, "method 'onBack'");
        backView.setOnClickListener(new ActivityClickListener(videoDefaultViewerActivity,0));
        shareView = Utils.findRequiredView(view, R.id.action_share, "method 'onShare'");
        shareView.setOnClickListener(new ActivityClickListener(videoDefaultViewerActivity,1));
    }

    @Override
    public void unbind() {
    }
}
