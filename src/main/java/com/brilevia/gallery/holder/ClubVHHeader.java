/*
 * Row holder for a date header in a RecyclerView grid, exposing the header text, its container
 * layout and a selection check image.
 */
package com.brilevia.gallery.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;

public class ClubVHHeader extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_header)
    public TextView txtHeader;
    @BindView(R.id.layout_date_header)
    public LinearLayout layoutHeader;
    @BindView(R.id.img_check)
    public AppCompatImageView viewSelection;

    public ClubVHHeader(View view) {
        super(view);
        // Fills the three annotated fields from the row view; they stay unset until this runs.
        ButterKnife.bind(this, view);
    }
}
