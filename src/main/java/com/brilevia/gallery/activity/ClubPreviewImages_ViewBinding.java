/*
 * Connects the views of an inflated preview layout to the fields of a ClubPreviewImages activity,
 * and disconnects them again. The constructor finds each required view by id, checks its type, and
 * stores it in the matching field on the activity. For the nine clickable views, it also keeps the
 * raw View in one of its own fields and attaches a ViewClickListener built from the activity and a
 * distinct index from 0 to 8. unbind must follow the constructor exactly once: it clears the
 * activity's fields, detaches every listener, and throws if the bindings are already gone.
 */
package com.brilevia.gallery.activity;

import Gallery.ViewClickListener;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.google.android.material.appbar.AppBarLayout;

public class ClubPreviewImages_ViewBinding implements Unbinder {
    /**
     * These nine fields keep the clickable views so unbind can remove their listeners, including
     * the three views (close ads, back, share) that have no field on the activity.
     */
    public View favIconView;
    public View editView;
    public View deleteView;
    public View privateView;
    public View saveView;
    public View optionView;
    public View closeAdsView;
    public View backView;
    public View shareView;

    /**
     * Set by the constructor and cleared by unbind, so a null value means the bindings were
     * already released.
     */
    private ClubPreviewImages target;

    @UiThread
    public ClubPreviewImages_ViewBinding(ClubPreviewImages previewImages, View view) {
        this.target = previewImages;
        // findRequiredViewAsType does the lookup and the cast in one call; the other fields do the
        // same in two steps through findRequiredView and castView. If the id is missing or the
        // view has the wrong class, Butterknife throws, and the description string names the field
        // in the message.
        previewImages.viewPager = Utils.findRequiredViewAsType(view, R.id.vp_photos, "field 'viewPager'", ViewPager.class);
        previewImages.layout_container = Utils.castView(Utils.findRequiredView(view, R.id.layout_container, "field 'layout_container'"), R.id.layout_container, "field 'layout_container'", FrameLayout.class);
        previewImages.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        previewImages.toolbarTitle = Utils.castView(Utils.findRequiredView(view, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        previewImages.appbarLayout = Utils.castView(Utils.findRequiredView(view, R.id.appbarLayout, "field 'appbarLayout'"), R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
        previewImages.action_bar = Utils.castView(Utils.findRequiredView(view, R.id.action_bar, "field 'action_bar'"), R.id.action_bar, "field 'action_bar'", RelativeLayout.class);
        previewImages.layout_header = Utils.castView(Utils.findRequiredView(view, R.id.layout_header, "field 'layout_header'"), R.id.layout_header, "field 'layout_header'", RelativeLayout.class);
        // The favourite icon is looked up once and used twice: cast for the activity's typed
        // field, and kept raw here so the listener can be removed later.
        View favIconButton = Utils.findRequiredView(view, R.id.imageFavIcon, "field 'imageFavIcon' and method 'setFavItems'");
        previewImages.imageFavIcon = Utils.castView(favIconButton, R.id.imageFavIcon, "field 'imageFavIcon'", AppCompatImageView.class);
        this.favIconView = favIconButton;
        // Index 0 is the favourite icon; the remaining clickable views take 1 through 8 in the
        // order they are bound below.
        favIconButton.setOnClickListener(new ViewClickListener(previewImages,0));
        previewImages.imageView = Utils.castView(Utils.findRequiredView(view, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'", ImageView.class);
        previewImages.layout_footer = Utils.castView(Utils.findRequiredView(view, R.id.layout_footer, "field 'layout_footer'"), R.id.layout_footer, "field 'layout_footer'", LinearLayout.class);
        previewImages.layout_option = Utils.castView(Utils.findRequiredView(view, R.id.layout_option, "field 'layout_option'"), R.id.layout_option, "field 'layout_option'", RelativeLayout.class);
        View editButton = Utils.findRequiredView(view, R.id.action_edit, "field 'action_edit' and method 'onFilter'");
        previewImages.action_edit = Utils.castView(editButton, R.id.action_edit, "field 'action_edit'", AppCompatImageView.class);
        this.editView = editButton;
        editButton.setOnClickListener(new ViewClickListener(previewImages,1));

        View deleteButton = Utils.findRequiredView(view, R.id.action_delete, "field 'action_delete' and method 'onDelete'");
        previewImages.action_delete = Utils.castView(deleteButton, R.id.action_delete, "field 'action_delete'", AppCompatImageView.class);
        this.deleteView = deleteButton;
        deleteButton.setOnClickListener(new ViewClickListener(previewImages,2));

        View privateButton = Utils.findRequiredView(view, R.id.action_private, "field 'action_private' and method 'mPrivate'");
        previewImages.action_private = Utils.castView(privateButton, R.id.action_private, "field 'action_private'", AppCompatImageView.class);
        this.privateView = privateButton;
        privateButton.setOnClickListener(new ViewClickListener(previewImages,3));

        View saveButton = Utils.findRequiredView(view, R.id.action_save, "field 'action_save' and method 'onSavedStatus'");
        previewImages.action_save = Utils.castView(saveButton, R.id.action_save, "field 'action_save'", AppCompatImageView.class);
        this.saveView = saveButton;
        saveButton.setOnClickListener(new ViewClickListener(previewImages,4));


        View optionButton = Utils.findRequiredView(view, R.id.action_option, "field 'action_option' and method 'onOptionMenu'");
        previewImages.action_option = Utils.castView(optionButton, R.id.action_option, "field 'action_option'", AppCompatImageView.class);
        this.optionView = optionButton;
        optionButton.setOnClickListener(new ViewClickListener(previewImages,5));

        previewImages.adView = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", FrameLayout.class);
        // The ads close, back and share views only receive a listener, with indices 6, 7 and 8. No
        // activity field is assigned for them, so unbind only detaches their listeners.
        View closeAdsButton = Utils.findRequiredView(view, R.id.ads_close, "method 'onCloseNativeAds'");
        this.closeAdsView = closeAdsButton;
        closeAdsButton.setOnClickListener(new ViewClickListener(previewImages,6));

        View backButton = Utils.findRequiredView(view, R.id.action_back_img, "method 'onBack'");
        this.backView = backButton;
        backButton.setOnClickListener(new ViewClickListener(previewImages,7));

        View shareButton = Utils.findRequiredView(view, R.id.action_share, "method 'onShare'");
        this.shareView = shareButton;
        shareButton.setOnClickListener(new ViewClickListener(previewImages,8));

    }

    @Override
    public void unbind() {
        ClubPreviewImages target = this.target;
        // A second call throws IllegalStateException, because the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above, even if clearing
        // the remaining fields throws partway through.
        this.target = null;

        // Nulling the activity's view fields lets the layout be collected even while the activity
        // object is still referenced.
        target.viewPager = null;
        target.layout_container = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.appbarLayout = null;
        target.action_bar = null;
        target.layout_header = null;
        target.imageFavIcon = null;
        target.imageView = null;
        target.layout_footer = null;
        target.layout_option = null;
        target.action_edit = null;
        target.action_delete = null;
        target.action_private = null;
        target.action_save = null;
        target.action_option = null;
        target.adView = null;

        // Each listener was constructed with the activity. Removing the listeners before dropping
        // the views stops the views from holding the activity.
        favIconView.setOnClickListener(null);
        favIconView = null;
        editView.setOnClickListener(null);
        editView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        privateView.setOnClickListener(null);
        privateView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        optionView.setOnClickListener(null);
        optionView = null;
        closeAdsView.setOnClickListener(null);
        closeAdsView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
