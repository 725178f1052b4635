/*
 * Holds one media cell of the gallery grid and fills it from a ClubAllImage. Items flagged
 * selected get an image loaded through a FileProvider URI, plus a formatted duration label.
 * Whether that label shows depends on the fragment's shared static column count. Other items get
 * only the image, with the duration row hidden. Failures in the selected path are caught and the
 * cell is reset, so the bind does not fail.
 */
package com.brilevia.gallery.holder;

import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.IOException;

public class ClubVHItems extends RecyclerView.ViewHolder {
    @BindView(R.id.imageview)
    public SimpleDraweeView imageView;
    @BindView(R.id.layout_selection)
    public RelativeLayout layout_selection;
    @BindView(R.id.rlout_add)
    public RelativeLayout rlayout;
    @BindView(R.id.imgplay)
    public AppCompatImageView img_is_video;
    @BindView(R.id.layout_forvideo)
    public LinearLayout layout_forvideo;
    @BindView(R.id.txtvideo_duration)
    public AppCompatTextView txtvideo_duration;

    public ClubVHItems(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Both branches set layout_forvideo and the duration text, so a recycled cell never keeps the
     * previous item's label.
     */
    public final void bindImage(ClubAllImage clubAllImage) {
        if (clubAllImage.selected) {
            try {
                // name is used as a file path and turned into a content URI under the package's
                // ".provider" authority.
                Uri uriForFile=FileProvider.getUriForFile(ClubGalleryApplication.instance, ClubGalleryApplication.instance.getPackageName() + ".provider",new File(clubAllImage.name));
                try {
                    // The decoded bitmap is not kept; an IOException here is rewrapped and lands
                    // in the outer catch.
                    MediaStore.Images.Media.getBitmap(ClubGalleryApplication.instance.getContentResolver(), uriForFile);
                    Glide.with(ClubGalleryApplication.instance).load(uriForFile).into(imageView);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }


                layout_forvideo.setVisibility(View.VISIBLE);
                // folder carries the duration as a number string; the literal text "null" or an
                // empty value shows no label, and a null folder throws into the outer catch.
                if (clubAllImage.folder.equals("null") || clubAllImage.folder.isEmpty()) {
                    txtvideo_duration.setText("");
                } else {
                    try {
                        // For example, "90000" parses to 90000L and is passed to
                        // ClubUtil.formatDuration; non-numeric text falls to the catch below and
                        // clears the label.
                        txtvideo_duration.setText(ClubUtil.formatDuration(Long.parseLong(clubAllImage.folder)));
                    } catch (NumberFormatException | NullPointerException e) {
                        txtvideo_duration.setText("");
                    }
                }
                // With 6 or 8 columns the label is hidden; any other count, such as 3, shows it.
                if (ClubViewAllPhotosFragment.sColumnCount==8 || ClubViewAllPhotosFragment.sColumnCount==6) {
                    txtvideo_duration.setVisibility(View.GONE);
                } else {
                    txtvideo_duration.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any failure above hides the duration instead of failing the bind. This includes
                // the wrapped IOException; imageView is cleared so no earlier row's image remains.
                Log.w("ClubVHItems", "bindImage failed for selected item", e);
                Glide.with(ClubGalleryApplication.instance).clear(imageView);
                layout_forvideo.setVisibility(View.VISIBLE);
                txtvideo_duration.setText("");
                txtvideo_duration.setVisibility(View.GONE);
            }

        } else {
            txtvideo_duration.setText("");
            layout_forvideo.setVisibility(View.GONE);
            File file = new File(clubAllImage.name);
            // Unlike the selected branch, an exception from getUriForFile here is not caught and
            // reaches the caller.
            Uri uriForFile=FileProvider.getUriForFile(ClubGalleryApplication.instance, ClubGalleryApplication.instance.getPackageName() + ".provider",file);

            Glide.with(ClubGalleryApplication.instance)
                    .load(uriForFile)
                    .into(imageView);
        }
    }
}
