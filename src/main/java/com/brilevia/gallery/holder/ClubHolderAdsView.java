package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holder for an ad row with two views, layoutAdsContainer and layout_row.
 */
public class ClubHolderAdsView extends RecyclerView.ViewHolder {
    @BindView
    public LinearLayout layoutAdsContainer;
    @BindView
    public RelativeLayout layout_row;

    public ClubHolderAdsView(View itemView) {
        super(itemView);
        ButterKnife.a(itemView, (Object) this);
    }
}
