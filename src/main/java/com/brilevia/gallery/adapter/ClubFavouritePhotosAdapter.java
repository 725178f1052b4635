/*
 * Displays a grid of favourite media items as square cells, each one third of the screen wide.
 * Each cell is marked selected or not from a shared map keyed by item path, and video entries show
 * a duration badge. The item list sits in a static field, so every instance shares the same list.
 * onBindViewHolder keeps the selection map filled for every bound path. updateSelectionState reads
 * that map to detect when nothing is selected and reports the selection mode to the photo
 * long-press listener.
 */
package com.brilevia.gallery.adapter;

import Gallery.TextHelper;
import Gallery.DragSelectCallback;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.holder.ClubAlbumHolder;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;
import java.util.Map;

public class ClubFavouritePhotosAdapter extends RecyclerView.Adapter<ClubAlbumHolder> {
    /**
     * Static, so each constructor call replaces the list for every instance. Entries are cast to
     * ClubPath wherever they are read.
     */
    public static ArrayList paths;
    public final Activity activity;
    public final Map selectionMap;
    public final ClubOnLongPressSelection selectionLongPressListener;
    public final ClubOnLongPressPhoto photoLongPressListener;
    public boolean selectAll;
    public int screenWidth = 0;

    public ClubFavouritePhotosAdapter(FragmentActivity activity, ArrayList list, Map hashMap, ClubOnLongPressPhoto onLongPressPhoto, DragSelectCallback onLongPressSelection) {
        this.activity = activity;
        paths = list;
        selectionMap = hashMap;
        photoLongPressListener = onLongPressPhoto;
        selectionLongPressListener = onLongPressSelection;
        // Screen width is read once at construction and reused to size every cell created
        // afterwards.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }

    /**
     * Counts the entries whose path maps to TRUE. Only when the count is zero is selectAll cleared
     * and the whole list rebound. The listener receives the current selectAll in every case, so a
     * non-zero count reports whatever value was set elsewhere.
     */
    public final void updateSelectionState() {
        int selectedCount = 0;
        for (int i = 0; i < paths.size(); i++) {
            String path = ((ClubPath) paths.get(i)).path;
            if (selectionMap.containsKey(path) && Boolean.TRUE.equals(selectionMap.get(((ClubPath) paths.get(i)).path))) {
                selectedCount++;
            }
        }
        if (selectedCount == 0) {
            selectAll = false;
            notifyDataSetChanged();
        }
        photoLongPressListener.onSelectionModeChanged(selectAll);
    }

    @Override
    public final int getItemCount() {
        return paths.size();
    }

    @Override
    public final void onBindViewHolder(ClubAlbumHolder vh, int position) {

        String imagePth = ((ClubPath) paths.get(position)).path;
        // The selected field marks a video entry here, and that entry's folder field carries the
        // value parsed as a duration below.
        boolean isVideo = ((ClubPath) paths.get(position)).selected;
        vh.loadImage(imagePth);

        boolean isSelected = Boolean.TRUE.equals(selectionMap.get(((ClubPath) paths.get(position)).path));
        // The resolved state is written back, so each bound path ends up with an explicit true or
        // false entry, and a missing key becomes false.
        if (selectionMap.containsKey(((ClubPath) paths.get(position)).path) && isSelected) {
            vh.layout_selection.setVisibility(View.VISIBLE);
            selectionMap.put(((ClubPath) paths.get(position)).path, true);
        } else {
            selectionMap.put(((ClubPath) paths.get(position)).path, false);
            vh.layout_selection.setVisibility(View.GONE);
        }

        if (((ClubPath) paths.get(position)).selected) {
            try {
                vh.layout_forvideo.setVisibility(View.VISIBLE);
                String strTime = ((ClubPath) paths.get(position)).folder;
                // A null or non-numeric folder value throws, which leaves the video badge visible
                // with empty text.
                String videoDuration = ClubUtil.formatDuration(Long.parseLong(strTime));
                vh.txtvideo_duration.setText(videoDuration);
            } catch (NumberFormatException | NullPointerException e) {
                vh.txtvideo_duration.setText("");
            }
        } else {
            vh.layout_forvideo.setVisibility(View.GONE);
            vh.txtvideo_duration.setText("");
        }

        // Both listeners capture this bind's position and holder, so a recycled holder gets fresh
        // listeners on every rebind.
        vh.imageView.setOnClickListener(new ClubAdapterClickListener(this, position, vh, 7));
        vh.imageView.setOnLongClickListener(new AdapterLongClickListener(this, position, vh, 4));
    }

    @Override
    public final ClubAlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflateLayout(parent, R.layout.club_row_album, parent, false);
        ClubAlbumHolder rcv = new ClubAlbumHolder(view);
        // Each cell is a square a third of the screen width; for example, 1080 px gives 360 by
        // 360, and integer division drops any remainder.
        rcv.layout_main.getLayoutParams().width = screenWidth / 3;
        rcv.layout_main.getLayoutParams().height = screenWidth / 3;
        return rcv;
    }
}
