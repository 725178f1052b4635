/*
 * Fills a ClubAlbumHolder's view fields from its row view and clears them again on unbind, as a
 * ButterKnife Unbinder. Three views are required, imageView, imageFavIcon and txtvideo_duration,
 * and construction throws if any is absent from the layout; the other five are looked up with
 * plain findViewById and are left null when the layout does not contain them.
 */
package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubAlbumHolder_ViewBinding implements Unbinder {
    private ClubAlbumHolder target;

    @UiThread
    public ClubAlbumHolder_ViewBinding(ClubAlbumHolder targetView, View sourceView) {
        this.target = targetView;
        targetView.imageView = Utils.findRequiredViewAsType(sourceView, R.id.iv_image, "field 'imageView'", AppCompatImageView.class);
        targetView.imageFavIcon = Utils.castView(Utils.findRequiredView(sourceView, R.id.imageFavIcon, "field 'imageFavIcon'"), R.id.imageFavIcon, "field 'imageFavIcon'", AppCompatImageView.class);
        // Optional lookups from here: a view absent from the layout leaves its field null instead
        // of throwing.
        targetView.checkUncheckImg = Utils.castView(sourceView.findViewById(R.id.check_uncheck_img), R.id.check_uncheck_img, "field 'checkUncheckImg'", AppCompatImageView.class);
        targetView.layout_main = Utils.castView(sourceView.findViewById(R.id.layout_main), R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
        targetView.layout_selection = Utils.castView(sourceView.findViewById(R.id.layout_selection), R.id.layout_selection, "field 'layout_selection'", RelativeLayout.class);
        targetView.rlayout = Utils.castView(sourceView.findViewById(R.id.rlayout), R.id.rlayout, "field 'rlayout'", RelativeLayout.class);
        targetView.layout_forvideo = Utils.castView(sourceView.findViewById(R.id.layout_forvideo), R.id.layout_forvideo, "field 'layout_forvideo'", LinearLayout.class);
        targetView.txtvideo_duration = Utils.castView(Utils.findRequiredView(sourceView, R.id.txtvideo_duration, "field 'txtvideo_duration'"), R.id.txtvideo_duration, "field 'txtvideo_duration'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ClubAlbumHolder target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.imageView = null;
        target.imageFavIcon = null;
        target.checkUncheckImg = null;
        target.layout_main = null;
        target.layout_selection = null;
        target.rlayout = null;
        target.layout_forvideo = null;
        target.txtvideo_duration = null;
    }
}
