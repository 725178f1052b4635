package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class ClubRecycleBinHolder extends RecyclerView.ViewHolder {
    @Nullable
    @BindView
    public AppCompatImageView checkUncheckImg;
    @BindView
    public LinearLayout layout_days;
    @Nullable
    @BindView
    public LinearLayout layout_forvideo;
    @BindView
    public AppCompatImageView imageView;
    @BindView
    public AppCompatTextView txtvideo_duration, txt_days;
    @Nullable
    @BindView
    public RelativeLayout layout_main, layout_selection;

    public ClubRecycleBinHolder(View itemView) {
        super(itemView);
    }
}
