/*
 * Connects ClubPhotoFragment's view fields to the views of an inflated layout, and releases them
 * again, under ButterKnife's Unbinder contract. The constructor finds each id in source, casts the
 * view to the field's type and stores it in the fragment's package-visible field. unbind later
 * sets the same fields to null, so the fragment no longer holds the old view tree. Construction
 * must come first, and unbind may run only once.
 */
package com.brilevia.gallery.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ClubPhotoFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * released.
     */
    private ClubPhotoFragment target;

  @UiThread
  public ClubPhotoFragment_ViewBinding(ClubPhotoFragment target, View source) {
        this.target = target;
    // If an id is missing from source, or its view is of another type, the lookup throws and names
    // the field from the quoted description, so a layout mismatch fails at bind time rather than
    // as a later null. The remaining lines do the same lookup in two steps, findRequiredView and
    // then castView.
    target.rv_photos_first = Utils.findRequiredViewAsType(source, R.id.rv_photos_first, "field 'rv_photos_first'", RecyclerView.class);
    target.noImgLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_image_layout, "field 'noImgLayout'"), R.id.no_image_layout, "field 'noImgLayout'", RelativeLayout.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressBarLoading, "field 'progressBar'"), R.id.progressBarLoading, "field 'progressBar'", ProgressBar.class);
    target.ivScrollTop = Utils.castView(Utils.findRequiredView(source, R.id.ivScrollTop, "field 'ivScrollTop'"), R.id.ivScrollTop, "field 'ivScrollTop'", ImageView.class);
    target.ivCamera = Utils.castView(Utils.findRequiredView(source, R.id.ivCamera, "field 'ivCamera'"), R.id.ivCamera, "field 'ivCamera'", ImageView.class);
    // The field txt_title is bound to the id txt_title_ac; the field and id names differ, so a
    // rename must update the id and both descriptions.
    target.txt_title = Utils.castView(Utils.findRequiredView(source, R.id.txt_title_ac, "field 'txt_title'"), R.id.txt_title_ac, "field 'txt_title'", TextView.class);
    target.ivMore = Utils.castView(Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore'"), R.id.ivMore, "field 'ivMore'", AppCompatImageView.class);
    target.tabLayout_image = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout_image, "field 'tabLayout_image'"), R.id.tabLayout_image, "field 'tabLayout_image'", LinearLayout.class);
    target.ivClose = Utils.castView(Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'"), R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivDrawerMenu = Utils.castView(Utils.findRequiredView(source, R.id.ivDrawerMenu, "field 'ivDrawerMenu'"), R.id.ivDrawerMenu, "field 'ivDrawerMenu'", ImageView.class);
    target.cvRecent = Utils.castView(Utils.findRequiredView(source, R.id.cvRecent, "field 'cvRecent'"), R.id.cvRecent, "field 'cvRecent'", CardView.class);
    target.cvPrivacy = Utils.castView(Utils.findRequiredView(source, R.id.cvPrivacy, "field 'cvPrivacy'"), R.id.cvPrivacy, "field 'cvPrivacy'", CardView.class);
    target.cvFavorite = Utils.castView(Utils.findRequiredView(source, R.id.cvFavorite, "field 'cvFavorite'"), R.id.cvFavorite, "field 'cvFavorite'", CardView.class);
    target.cvClearJunk = Utils.castView(Utils.findRequiredView(source, R.id.cvClearJunk, "field 'cvClearJunk'"), R.id.cvClearJunk, "field 'cvClearJunk'", CardView.class);
    target.add_new_album_fab = Utils.castView(Utils.findRequiredView(source, R.id.add_new_album_fab, "field 'add_new_album_fab'"), R.id.add_new_album_fab, "field 'add_new_album_fab'", FloatingActionButton.class);
    target.rvFilteredData = Utils.castView(Utils.findRequiredView(source, R.id.rvFilteredData, "field 'rvFilteredData'"), R.id.rvFilteredData, "field 'rvFilteredData'", RecyclerView.class);
    target.search_bar = Utils.castView(Utils.findRequiredView(source, R.id.search_bar, "field 'search_bar'"), R.id.search_bar, "field 'search_bar'", AppCompatEditText.class);
    target.ivSearch = Utils.castView(Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'"), R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.lnSearchView = Utils.castView(Utils.findRequiredView(source, R.id.lnSearchView, "field 'lnSearchView'"), R.id.lnSearchView, "field 'lnSearchView'", LinearLayout.class);
    target.ivback = Utils.castView(Utils.findRequiredView(source, R.id.ivback, "field 'ivback'"), R.id.ivback, "field 'ivback'", ImageView.class);
    target.lnToolbar = Utils.castView(Utils.findRequiredView(source, R.id.lnToolbar, "field 'lnToolbar'"), R.id.lnToolbar, "field 'lnToolbar'", LinearLayout.class);
    target.linTopmain = Utils.castView(Utils.findRequiredView(source, R.id.linTopmain, "field 'linTopmain'"), R.id.linTopmain, "field 'linTopmain'", LinearLayout.class);
  }

    /**
     * Releases every view reference so the fragment does not keep views of a layout that has been
     * torn down.
     */
    @Override
    public void unbind() {
        ClubPhotoFragment target = this.target;
        // target is copied to a local and the field is cleared first, so a second call throws
        // IllegalStateException instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must match the assignments in the constructor; a field bound there but not
        // cleared here keeps its old view alive.
        target.rv_photos_first = null;
        target.noImgLayout = null;
        target.progressBar = null;
        target.ivScrollTop = null;
        target.ivCamera = null;
        target.txt_title = null;
        target.ivMore = null;
        target.tabLayout_image = null;
        target.ivClose = null;
        target.ivDrawerMenu = null;
        target.cvRecent = null;
        target.cvPrivacy = null;
        target.cvFavorite = null;
        target.cvClearJunk = null;
        target.add_new_album_fab = null;
        target.rvFilteredData = null;
        target.search_bar = null;
        target.ivSearch = null;
        target.lnSearchView = null;
        target.ivback = null;
        target.lnToolbar = null;
        target.linTopmain = null;
    }
}
