/*
 * Shows an album's media in a staggered layout with no tile sizing of its own, so tile size comes
 * from the inflated layout and the image. Selection state is read from and written to a
 * path-to-Boolean map shared with the caller. countSelection reports the selection mode through
 * the long-press callback. onBindViewHolder loads the image from a file URI, sets the selection
 * and duration overlays, and attaches the shared click and long-click listeners.
 */
package com.brilevia.gallery.adapter;

import Gallery.DragSelectCallback;
import Gallery.TextHelper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.holder.ClubAlbumHolder;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ClubAlbumViewStagerAdapter extends RecyclerView.Adapter<ClubAlbumHolder> {

  public ArrayList dataList;
  public final int spanCount;
  public final Activity activity;

  public final ClubOnLongPressPhoto longPressPhotoCallback;
  public final ClubOnLongPressSelection selectionCallback;
  public final Map selectionMap;
  public boolean hasSelection;


  public ClubAlbumViewStagerAdapter(int spancount, Activity activity2, ArrayList dataList,
      HashMap selectListMain,
      ClubOnLongPressPhoto clubOnLongPressPhoto,
      DragSelectCallback dragSelect) {
    this.activity = activity2;
    this.dataList = dataList;
    this.spanCount = spancount;
    this.selectionMap = selectListMain;
    this.longPressPhotoCallback = clubOnLongPressPhoto;
    this.selectionCallback = dragSelect;
  }

  /**
   * Counts paths that map to TRUE. A count of zero clears hasSelection and redraws everything. A
   * nonzero count leaves the flag as set elsewhere before the callback is told.
   */
  public final void countSelection() {
    int selectedCount = 0;

    for (int i = 0; i < dataList.size(); i++) {
      if (selectionMap.containsKey(((ClubPath) dataList.get(i)).path) &&
          Boolean.TRUE.equals(selectionMap.get(((ClubPath) dataList.get(i)).path))) {
        selectedCount++;
      }
    }

    if (selectedCount == 0) {
      hasSelection = false;
      notifyDataSetChanged();
    }
    longPressPhotoCallback.onSelectionModeChanged(
        hasSelection);

  }


  @Override
  public final ClubAlbumHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View view = TextHelper.inflateLayout(viewGroup, R.layout.club_row_album_stag, viewGroup, false);
    ClubAlbumHolder holder = new ClubAlbumHolder(view);
    return holder;
  }

  /**
   * Replaces the list reference and redraws all rows. The selection map is not pruned.
   */
  public final void updateDataList(ArrayList clubPath) {
    dataList = clubPath;
    notifyDataSetChanged();

  }

  @Override
  public final int getItemCount() {
    return dataList.size();
  }

  @Override
  public final void onBindViewHolder(ClubAlbumHolder holder, int i) {

    // The path is prefixed with a file scheme. A 0.3 thumbnail request shows a 30%-size version
    // while the full image loads, and ALL caches both the source and the transformed result on
    // disk.
    Glide.with(ClubGalleryApplication.instance)
        .load("file://" + ((ClubPath) dataList.get(i)).path)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .thumbnail(0.3f)
        .into(holder.imageView);

    // Missing or non-TRUE entries are stored as false, so after binding each shown path has an
    // explicit value.
    if (selectionMap.containsKey(((ClubPath) dataList.get(i)).path)
        && Boolean.TRUE.equals(selectionMap.get(((ClubPath) dataList.get(i)).path))) {
      Objects.requireNonNull(holder.layout_selection).setVisibility(View.VISIBLE);
      selectionMap.put(((ClubPath) dataList.get(i)).path, true);

    } else {
      selectionMap.put(((ClubPath) dataList.get(i)).path, false);
      Objects.requireNonNull(holder.layout_selection).setVisibility(View.GONE);
    }

    // On a parse failure or a null folder, only the duration text is hidden. The video overlay set
    // visible just before stays shown.
    if (((ClubPath) dataList.get(i)).selected) {
      try {
        Objects.requireNonNull(holder.layout_forvideo).setVisibility(View.VISIBLE);
        holder.txtvideo_duration.setVisibility(View.VISIBLE);
        holder.txtvideo_duration.setText(
            ClubUtil.formatDuration(Long.parseLong(((ClubPath) dataList.get(i)).folder)));
      } catch (Exception e) {
        holder.txtvideo_duration.setVisibility(View.GONE);
      }


    } else {
      Objects.requireNonNull(holder.layout_forvideo).setVisibility(View.GONE);
      holder.txtvideo_duration.setText("");
    }

    // Codes 5 for click and 3 for long click identify this adapter's calls to the shared listener
    // classes.
    holder.imageView.setOnClickListener(new ClubAdapterClickListener(
        ClubAlbumViewStagerAdapter.this, i, holder, 5));
    holder.imageView.setOnLongClickListener(
        new AdapterLongClickListener(ClubAlbumViewStagerAdapter.this, i,
            holder, 3));
  }
}
