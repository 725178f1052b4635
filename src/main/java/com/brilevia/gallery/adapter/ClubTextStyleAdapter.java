/*
 * Lists font choices, one row per entry of fonts, each drawn in its own typeface loaded from the
 * app's assets. context and fonts are public fields that are not set here, so they must be
 * assigned before the list is shown. Each holder's views are bound with ButterKnife when the
 * holder is created.
 */
package com.brilevia.gallery.adapter;

import Gallery.AdapterItemClickListener;
import Gallery.TextHelper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.utility.ClubUtil;

public class ClubTextStyleAdapter extends RecyclerView.Adapter<ClubTextStyleAdapter.TextStyleViewHolder> {
    public Context context;
    public String[] fonts;
    
    public int getItemCount() {
        // fonts must be non-null, since its length is read directly.
        return this.fonts.length;
    }

        public void onBindViewHolder(TextStyleViewHolder textStyleViewHolder, int i) {
        String font = this.fonts[i];
        // Each entry is an asset path, and createFromAsset throws if no such asset exists. A new
        // Typeface is built on every bind.
        textStyleViewHolder.tv_style.setTypeface(Typeface.createFromAsset(this.context.getAssets(), font));
        textStyleViewHolder.tv_style.setOnClickListener(new AdapterItemClickListener(i,7,this));
    }

    public TextStyleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate= TextHelper.inflateLayout(viewGroup, R.layout.club_text_style_rowlist, viewGroup, false);
        TextStyleViewHolder textStyleViewHolder = new TextStyleViewHolder(inflate);
        ButterKnife.bind(textStyleViewHolder, inflate);
        return textStyleViewHolder;
    }

    public static class TextStyleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in onCreateViewHolder, so it stays null until then.
         */
        @BindView(R.id.tv_style)
        AppCompatTextView tv_style;

        public TextStyleViewHolder(View view) {
            super(view);
        }
    }
}
