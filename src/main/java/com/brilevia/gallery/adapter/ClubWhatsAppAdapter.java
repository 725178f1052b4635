/*
 * Shows a grid of ClubPath items and keeps per-path selection in a map shared with the caller.
 * Binding loads each path's image and shows the selection overlay from the map, writing an
 * explicit true or false back for every bound path. When the item's own selected flag is set, it
 * also shows a duration badge read from the item's folder string. Clicks and long clicks go to
 * listener objects built from this adapter, the position, the holder and a code.
 * refreshSelectionState counts selected paths and reports the selection mode to the photo
 * listener.
 */
package com.brilevia.gallery.adapter;

import Gallery.ActionCallback;
import Gallery.DragSelectCallback;
import Gallery.TextHelper;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.holder.ClubAlbumHolder;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClubWhatsAppAdapter extends RecyclerView.Adapter<ClubAlbumHolder> {
    public final ClubOnLongPressPhoto longPressPhotoListener;
    public final Activity activity;
    public final ArrayList  items;
    /**
     * Keyed by path with Boolean values. It is the caller's map, so entries written during binding
     * are visible to the caller.
     */
    public final Map selectionMap;
    public final ClubOnLongPressSelection longPressSelectionListener;
    /**
     * Cleared by refreshSelectionState when no path is selected, and passed to the photo listener
     * on every refresh.
     */
    public boolean selectionActive;

    /**
     * The two callback arguments are stored in fields of the long-press listener types, so the
     * objects passed in must implement those interfaces.
     */
    public ClubWhatsAppAdapter(Activity activity, ArrayList arrayList, HashMap map, ActionCallback clubOnLongPressPhoto, DragSelectCallback clubOnLongPressSelection) {
        this.activity = activity;
        this.items = arrayList;
        this.selectionMap = map;
        this.longPressPhotoListener = clubOnLongPressPhoto;
        this.longPressSelectionListener = clubOnLongPressSelection;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Counts items whose path maps to TRUE, with missing or false entries not counted. With items
     * a, b, c and a map of {a: true, b: false}, the count is 1 and selectionActive is left as it
     * was. Only a count of 0 clears the flag and redraws every row. The listener is told the
     * current flag either way.
     */
    public final void refreshSelectionState() {
        int totalSelected = 0;
        for (int i = 0; i < this.items.size(); i++) {
            if (this.selectionMap.containsKey(((ClubPath) this.items.get(i)).path) && Boolean.TRUE.equals(this.selectionMap.get(((ClubPath) this.items.get(i)).path))) {
                totalSelected++;
            }
        }
        if (totalSelected == 0) {
            this.selectionActive = false;
            notifyDataSetChanged();
        }
        this.longPressPhotoListener.onSelectionModeChanged(this.selectionActive);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final ClubAlbumHolder holder, int i) {
        final ClubAlbumHolder albumHolder = holder;

        final String path = ((ClubPath) this.items.get(i)).path;
        final boolean isSelected = ((ClubPath) this.items.get(i)).selected;

        albumHolder.loadImage(path);


        // A path missing from the map counts as unselected and is then stored as false, so after a
        // bind every shown path has an entry.
        if (this.selectionMap.containsKey(((ClubPath) this.items.get(i)).path) && Boolean.TRUE.equals(this.selectionMap.get(((ClubPath) this.items.get(i)).path))) {
            albumHolder.layout_selection.setVisibility(View.VISIBLE); // Show if selected
            selectionMap.put(((ClubPath) this.items.get(i)).path, true);
        } else {
            selectionMap.put(((ClubPath) this.items.get(i)).path, false);
            albumHolder.layout_selection.setVisibility(View.GONE);    // Hide if not selected
        }


        // The item's selected flag controls the duration badge, not the selection overlay. The
        // folder string is parsed as a long and formatted by ClubUtil.formatDuration.
        if (((ClubPath) this.items.get(i)).selected) {
            try {
                albumHolder.layout_forvideo.setVisibility(View.VISIBLE);
                albumHolder.txtvideo_duration.setText(ClubUtil.formatDuration(Long.parseLong(((ClubPath) this.items.get(i)).folder)));
                albumHolder.txtvideo_duration.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                albumHolder.txtvideo_duration.setVisibility(View.GONE);
            }
        } else {
            albumHolder.layout_forvideo.setVisibility(View.GONE);
            // Clearing the text stops a recycled holder from showing the previous item's duration.
            albumHolder.txtvideo_duration.setText("");
        }

        // Both listeners capture the bind-time position i and the holder, with codes 14 and 9
        // telling the shared listener classes which adapter they serve.
        albumHolder.imageView.setOnClickListener(new ClubAdapterClickListener(this, i, albumHolder,14));
        albumHolder.imageView.setOnLongClickListener(new AdapterLongClickListener(this, i, albumHolder,9));
    }


    @Override
    public final ClubAlbumHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = TextHelper.inflateLayout(viewGroup, R.layout.club_row_album_stag, viewGroup, false);
        return new ClubAlbumHolder(inflate);
    }
}
