/*
 * Holds a list row that carries an ad container inside its row layout; the constructor binds both
 * fields through ButterKnife, so they are set as soon as the holder exists.
 */
package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ClubHolderAdsView extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_ads_container)
    public LinearLayout layoutAdsContainer;
    @BindView(R.id.layout_row)
    public RelativeLayout layout_row;

    public ClubHolderAdsView(View itemView) {
        super(itemView);
        ButterKnife.bind((Object) this, itemView);
    }
}
