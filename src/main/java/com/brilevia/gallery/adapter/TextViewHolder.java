/*
 * RecyclerView holder for a text row; label is never set by the constructor, so it starts as null.
 */
package com.brilevia.gallery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public static final int HEADER_TYPE = 0;

    public TextView label;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
