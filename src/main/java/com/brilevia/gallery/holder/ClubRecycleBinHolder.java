/*
 * Holds one recycle-bin grid cell: image, day-count text, optional check mark and video overlay.
 * The constructor only passes the view to the base class, so every field stays null until a
 * ButterKnife binding runs for it.
 */
package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brilevia.gallery.R;

public class ClubRecycleBinHolder extends RecyclerView.ViewHolder {
    @Nullable
    @BindView(R.id.check_uncheck_img)
    public AppCompatImageView checkUncheckImg;
    @BindView(R.id.layout_days)
    public LinearLayout layout_days;
    @Nullable
    @BindView(R.id.layout_forvideo)
    public LinearLayout layout_forvideo;
    @BindView(R.id.iv_image)
    public AppCompatImageView imageView;
    /**
     * One annotation covers both declarations, so both fields name R.id.txt_days.
     */
    @BindView(R.id.txt_days)
    public AppCompatTextView txtvideo_duration, txt_days;
    @Nullable
    @BindView(R.id.layout_selection)
    public RelativeLayout layout_main, layout_selection;

    public ClubRecycleBinHolder(View itemView) {
        super(itemView);
    }
}
