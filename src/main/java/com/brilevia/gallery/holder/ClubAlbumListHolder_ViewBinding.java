/*
 * Binds and releases the view fields of a ClubAlbumListHolder as a ButterKnife Unbinder. Six views
 * must be in the row, among them tv_path, rl_image and layout_selection, and construction throws
 * if any is absent; only layout_forvideo is optional and stays null when the layout lacks it.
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

public class ClubAlbumListHolder_ViewBinding implements Unbinder {
    private ClubAlbumListHolder target;

    @UiThread
    public ClubAlbumListHolder_ViewBinding(ClubAlbumListHolder target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", AppCompatImageView.class);
        target.imageFavIcon = Utils.castView(Utils.findRequiredView( source, R.id.imageFavIcon, "field 'imageFavIcon'"), R.id.imageFavIcon, "field 'imageFavIcon'", AppCompatImageView.class);
        target.tv_path = Utils.castView(Utils.findRequiredView( source, R.id.tv_path, "field 'tv_path'"), R.id.tv_path, "field 'tv_path'",AppCompatTextView.class);
        // Each RelativeLayout field is looked up by its own id here.
        target.layout_selection = Utils.castView(Utils.findRequiredView( source, R.id.layout_selection, "field 'layout_selection'"), R.id.layout_selection, "field 'layout_selection'", RelativeLayout.class);
        target.rl_image = Utils.castView(Utils.findRequiredView( source, R.id.rl_image, "field 'rl_image'"), R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
        // Optional lookup: the field is null rather than an exception when the layout has no such
        // view.
        target.layout_forvideo = Utils.castView(source.findViewById(R.id.layout_forvideo), R.id.layout_forvideo, "field 'layout_forvideo'", LinearLayout.class);
        target.txtvideo_duration = Utils.castView(Utils.findRequiredView( source, R.id.txtvideo_duration, "field 'txtvideo_duration'"), R.id.txtvideo_duration, "field 'txtvideo_duration'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ClubAlbumListHolder target = this.target;
        // Calling unbind twice throws because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field releases the holder's references to the row's views.
        target.imageView = null;
        target.imageFavIcon = null;
        target.tv_path = null;
        target.layout_selection = null;
        target.rl_image = null;
        target.layout_forvideo = null;
        target.txtvideo_duration = null;
    }
}
