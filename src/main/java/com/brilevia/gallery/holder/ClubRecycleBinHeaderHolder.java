/*
 * Holds a recycle-bin header row with one text view; the constructor does not bind it, so textView
 * is null until its binding runs.
 */
package com.brilevia.gallery.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brilevia.gallery.R;

public class ClubRecycleBinHeaderHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_exprid)
    public AppCompatTextView textView;

    public ClubRecycleBinHeaderHolder(View itemView) {
        super(itemView);
    }
}
