/*
 * Lists selectable languages as rows with a title, a flag image loaded by Glide and a radio marker
 * chosen from selectedPosition. languages, selectedPosition and context are public fields set from
 * outside, and all must be set before RecyclerView counts or binds rows. Each radio view gets an
 * AdapterItemClickListener holding the row position and this adapter.
 */
package com.brilevia.gallery.adapter;

import Gallery.AdapterItemClickListener;
import Gallery.TextHelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brilevia.gallery.R;
import com.brilevia.gallery.model.ClubLanguage;

import java.util.ArrayList;

public class ClubLanguageAdapter extends RecyclerView.Adapter<ClubLanguageAdapter.ViewHolder> {
    public ArrayList languages;
    public int selectedPosition;
    public Context context;

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewHolder viewHolder = holder;
        ClubLanguage language = (ClubLanguage) languages.get(position);
        // The title shows the language's code field and the flag is loaded from its id field.
        viewHolder.titleView.setText(language.code);
        Glide.with(context).load(language.id).into(viewHolder.flagView);
        // Only the row equal to selectedPosition gets the selected drawable; changing that field
        // needs a rebind to show.
        if (selectedPosition == position) {
            viewHolder.checkboxView.setBackgroundResource(R.drawable.radio_select);
        } else {
            viewHolder.checkboxView.setBackgroundResource(R.drawable.radio_unselect);
        }
        // The listener keeps the position from bind time, so it goes stale if rows move without
        // being rebound.
        viewHolder.checkboxView.setOnClickListener(new AdapterItemClickListener(position, 4, this));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        View view = TextHelper.inflateLayout(group, R.layout.item_language, group, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View checkboxView;
        public final ImageView flagView;
        public final TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleLanguageItem);
            LinearLayout lnLangMain = itemView.findViewById(R.id.lnLangMain);
            flagView = itemView.findViewById(R.id.flagLanguageItem);
            checkboxView = itemView.findViewById(R.id.checkboxLanguageItem);
        }
    }
}
