/*
 * Routes a tap on a gallery list row to the adapter that owns it, picked by an integer type fixed
 * at construction. Each instance holds the adapter (owner), a holder or model (item) and a
 * position, so one instance is made per bound row. For most types a tap first checks the adapter's
 * selection mode. When that mode is on, the tap flips the row's entry in a selection map, shows or
 * hides the row's overlay and has the adapter recount. When it is off, the tap opens the item
 * through the adapter's listener, a background runnable or a new activity. All shared state lives
 * in adapter fields that this class reads and writes directly.
 */
package com.brilevia.gallery.adapter;

import Gallery.AlbumClickRunnable;
import Gallery.AlbumItemClickRunnable;
import Gallery.AlbumStagerClickRunnable;
import Gallery.PrivatePhotoHolder;
import Gallery.PrivateVideoHolder;
import Gallery.TextHelper;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.activity.ClubPreviewImagesRecycleBin;
import com.brilevia.gallery.activity.SearchDataActivity;
import com.brilevia.gallery.holder.ClubAlbumHolder;
import com.brilevia.gallery.holder.ClubAlbumListHolder;
import com.brilevia.gallery.holder.ClubRecycleBinHolder;
import com.brilevia.gallery.holder.ClubVHHeader;
import com.brilevia.gallery.holder.ClubVHItems;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.model.ClubPath;
import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ClubAdapterClickListener implements View.OnClickListener {
    // Shared pool for normal album clicks; idle threads end on their own
    private static final ExecutorService CLICK_EXECUTOR = Executors.newCachedThreadPool();
    // Selects which adapter / item pair this listener handles
    public final int type;
    /**
     * Adapter that created the listener. Each branch casts it to the adapter class its type names,
     * so a mismatch between type and owner fails with a ClassCastException on tap, not at
     * construction.
     */
    public final Object owner;
    /**
     * Row holder for most types, but the album's ClubModel_Image in the default branch. It is cast
     * the same way as owner.
     */
    public final Object item;
    /**
     * Adapter position captured at construction. It is never re-read from the holder, so every
     * lookup uses the value given when the listener was made.
     */
    public final int position;

    /**
     * Arguments come in the order owner, position, item, type, unlike the field order. Position
     * and type are both ints, so swapping them compiles and routes the tap to the wrong branch.
     */
    public ClubAdapterClickListener(Object owner, int position, Object item, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 14 each map to one adapter. Any other value, including negative ones, falls
        // to the search branch at the bottom.
        switch (this.type) {
            case 0:
                ((ClubAlbumListAdapter.Holder) this.owner).getClass();
                throw null;
            case 1:
                // Selection here is keyed by the album's folder name from albumList, so two rows
                // with the same folder share one map entry.
                ClubAllPhotosAlbumAdapter adapter=(ClubAllPhotosAlbumAdapter) this.owner;
                ClubAllPhotosAlbumAdapter.Holder holder = (ClubAllPhotosAlbumAdapter.Holder) this.item;
                Log.e("TAG", "onBindViewHolder:isHighlited..all.. " + adapter.highlighted);
                // While any album is selected, a tap toggles selection instead of opening the
                // album. The method returns after the toggle, so onItemClick is not reached.
                if (adapter.anySelected) {
                    // A missing key counts as unselected. Only an explicit TRUE takes the deselect
                    // branch, and anything else selects.
                    if (adapter.selectionMap.containsKey(((ClubModel_Image) adapter.albumList.get(position)).getStr_folder()) && ((Boolean) adapter.selectionMap.get(((ClubModel_Image) adapter.albumList.get(position)).getStr_folder())).booleanValue()) {
                        adapter.selectionMap.put(((ClubModel_Image) adapter.albumList.get(position)).getStr_folder(), Boolean.FALSE);
                        holder.layout_selection.setVisibility(View.GONE);
                    } else {
                        adapter.selectionMap.put(((ClubModel_Image) adapter.albumList.get(position)).getStr_folder(), Boolean.TRUE);
                        holder.layout_selection.setVisibility(View.VISIBLE);
                    }
                    // Called after the map write, so the recount includes this tap's change.
                    adapter.updateSelectionState();
                    return;
                }
                Log.e("TAG", new StringBuilder("onBindViewHolder:pos... ").append(position).append("  name:..").append(((ClubModel_Image) adapter.albumList.get(position)).getStr_folder()).toString());
                adapter.itemClickListener.onItemClick(position, ((ClubModel_Image) adapter.albumList.get(position)).getStr_folder());
                return;
            case 2:
                ClubPhotosAlbumAdapter photosAlbumAdapter=(ClubPhotosAlbumAdapter) this.owner;
                // Tapping the already selected row skips this block but still reaches the callback
                // and full refresh below. Example: with row 3 selected, tapping 5 redraws row 3
                // and stores 5. Tapping 5 again only fires the callback and refresh.
                if (photosAlbumAdapter.selectedPosition != position) {
                    int previous = photosAlbumAdapter.selectedPosition;
                    // -1 means no row was selected yet, so there is no old row to redraw.
                    if (previous != -1) {
                        photosAlbumAdapter.notifyItemChanged(previous);
                    }
                    photosAlbumAdapter.selectedPosition = position;
                }
                Log.e("TAG", "onBindViewHolder:position.. " + position);
                Log.e("TAG", "onUpdate:bind.. " + ((ClubModel_Image) photosAlbumAdapter.albums.get(position)).getStr_folder() + " Pos: " + position);
                photosAlbumAdapter.itemClickListener.onItemClick(position, ((ClubModel_Image) photosAlbumAdapter.albums.get(position)).getStr_folder());
                // Rebinds every row after the callback, which also redraws the newly selected row
                // that was not notified on its own.
                photosAlbumAdapter.notifyDataSetChanged();
                return;
            case 3:
                ClubAlbumViewAdapter albumViewAdapter=(ClubAlbumViewAdapter) this.owner;
                ClubAlbumHolder albumHolder = (ClubAlbumHolder) this.item;
                if (albumViewAdapter.hasSelection) {
                    // Same toggle as the all-photos branch but keyed by ClubPath.path.
                    // Boolean.TRUE.equals also treats a null map value as unselected.
                    if (albumViewAdapter.selectionMap.containsKey(((ClubPath) albumViewAdapter.dataList.get(position)).path) && Boolean.TRUE.equals(albumViewAdapter.selectionMap.get(((ClubPath) albumViewAdapter.dataList.get(position)).path))) {
                        albumViewAdapter.selectionMap.put(((ClubPath) albumViewAdapter.dataList.get(position)).path, Boolean.FALSE);
                        albumHolder.layout_selection.setVisibility(View.GONE);
                    } else {
                        albumViewAdapter.selectionMap.put(((ClubPath) albumViewAdapter.dataList.get(position)).path, Boolean.TRUE);
                        albumHolder.layout_selection.setVisibility(View.VISIBLE);
                    }
                    // Runs only after the map write, so the count includes this tap.
                    albumViewAdapter.countSelection();
                    return;
                }
                // The normal click runs on the shared click executor, off the UI thread. The
                // runnable gets the adapter, position and holder.
                CLICK_EXECUTOR.execute(new AlbumItemClickRunnable(albumViewAdapter, position, albumHolder, 0));
                return;
            case 4:
                ClubAlbumViewListAdapter albumListAdapter= (ClubAlbumViewListAdapter) this.owner;
                ClubAlbumListHolder albumListHolder = (ClubAlbumListHolder) this.item;
                // List-layout twin of the grid branch above. It uses the same path-keyed toggle,
                // but a normal tap runs AlbumClickRunnable instead of AlbumItemClickRunnable.
                if (albumListAdapter.hasSelection) {
                    if (albumListAdapter.selectionMap.containsKey(((ClubPath) albumListAdapter.dataList.get(position)).path) && Boolean.TRUE.equals(albumListAdapter.selectionMap.get(((ClubPath) albumListAdapter.dataList.get(position)).path))) {
                        albumListAdapter.selectionMap.put(((ClubPath) albumListAdapter.dataList.get(position)).path, Boolean.FALSE);
                        albumListHolder.layout_selection.setVisibility(View.GONE);
                    } else {
                        albumListAdapter.selectionMap.put(((ClubPath) albumListAdapter.dataList.get(position)).path, Boolean.TRUE);
                        albumListHolder.layout_selection.setVisibility(View.VISIBLE);
                    }
                    albumListAdapter.countSelection();
                    return;
                }
                CLICK_EXECUTOR.execute(new AlbumClickRunnable(albumListAdapter, position, albumListHolder, 0));
                return;
            case 5:
                ClubAlbumViewStagerAdapter stagerAdapter=(ClubAlbumViewStagerAdapter) this.owner;
                ClubAlbumHolder stagerHolder = (ClubAlbumHolder) this.item;
                // Staggered-layout variant with the same path-keyed toggle. A normal tap goes to
                // AlbumStagerClickRunnable on the shared executor.
                if (stagerAdapter.hasSelection) {
                    if (stagerAdapter.selectionMap.containsKey(((ClubPath) stagerAdapter.dataList.get(position)).path) && Boolean.TRUE.equals(stagerAdapter.selectionMap.get(((ClubPath) stagerAdapter.dataList.get(position)).path))) {
                        stagerAdapter.selectionMap.put(((ClubPath) stagerAdapter.dataList.get(position)).path, Boolean.FALSE);
                        stagerHolder.layout_selection.setVisibility(View.GONE);
                    } else {
                        stagerAdapter.selectionMap.put(((ClubPath) stagerAdapter.dataList.get(position)).path, Boolean.TRUE);
                        stagerHolder.layout_selection.setVisibility(View.VISIBLE);
                    }
                    stagerAdapter.countSelection();
                    return;
                }
                CLICK_EXECUTOR.execute(new AlbumStagerClickRunnable(stagerAdapter, position, stagerHolder, 0));
                return;
            case 6:
                ClubChoiceAdapter choiceAdapter=(ClubChoiceAdapter) this.owner;
                ClubVHItems choiceItems = (ClubVHItems) this.item;
                // There is no selection-mode check here: every tap toggles the name-keyed entry
                // and then also fires the image callback.
                if (choiceAdapter.selectionMap.containsKey(((ClubAllImage) choiceAdapter.items.get(position)).name) && Boolean.TRUE.equals(choiceAdapter.selectionMap.get(((ClubAllImage) choiceAdapter.items.get(position)).name))) {
                    choiceAdapter.selectionMap.put(((ClubAllImage) choiceAdapter.items.get(position)).name, Boolean.FALSE);
                    choiceItems.layout_selection.setVisibility(View.GONE);
                } else {
                    choiceAdapter.selectionMap.put(((ClubAllImage) choiceAdapter.items.get(position)).name, Boolean.TRUE);
                    choiceItems.layout_selection.setVisibility(View.VISIBLE);
                }
                // Passes the item's path so the adapter can update that path's date entry, then
                // recomputes the overall selection state.
                choiceAdapter.toggleDateSelection(((ClubAllImage) choiceAdapter.items.get(position)).path);
                choiceAdapter.refreshSelectionState();
                choiceAdapter.clickCallback.onImageClick(position, choiceItems.imageView, ((ClubAllImage) choiceAdapter.items.get(position)).name);
                return;
            case 7:
                ClubFavouritePhotosAdapter favouriteAdapter=(ClubFavouritePhotosAdapter) this.owner;
                ClubAlbumHolder favouriteHolder = (ClubAlbumHolder) this.item;
                // The selectAll flag gates selection here. The key comes from the static paths
                // list on the adapter class, not from an instance field.
                if (favouriteAdapter.selectAll) {
                    // The test is inverted from the other branches: a missing or non-TRUE entry
                    // selects and an explicit TRUE deselects, so the outcome is the same.
                    if (!favouriteAdapter.selectionMap.containsKey(((ClubPath) ClubFavouritePhotosAdapter.paths.get(position)).path) || !Boolean.TRUE.equals(favouriteAdapter.selectionMap.get(((ClubPath) ClubFavouritePhotosAdapter.paths.get(position)).path))) {
                        favouriteAdapter.selectionMap.put(((ClubPath) ClubFavouritePhotosAdapter.paths.get(position)).path, Boolean.TRUE);
                        favouriteHolder.layout_selection.setVisibility(View.VISIBLE);
                    } else {
                        favouriteAdapter.selectionMap.put(((ClubPath) ClubFavouritePhotosAdapter.paths.get(position)).path, Boolean.FALSE);
                        favouriteHolder.layout_selection.setVisibility(View.GONE);
                    }
                    favouriteAdapter.updateSelectionState();
                    return;
                }
                // Opens the preview at the tapped index, with the whole static path list and the
                // source tag "Favourite".
                favouriteAdapter.activity.startActivity(new Intent(favouriteAdapter.activity, ClubPreviewImages.class).putExtra("isFrom", "Favourite").putExtra("path", ClubFavouritePhotosAdapter.paths).putExtra("pos", position));
                return;
            case 8:
                ClubHomeListAdapter homeAdapter=(ClubHomeListAdapter) this.owner;
                ClubVHHeader clubVHHeader = (ClubVHHeader) this.item;
                // Header rows act only in selection mode; otherwise the tap falls through to the
                // bare return and does nothing.
                if (homeAdapter.hasSelection) {
                    // The tapped header's path identifies its date group, and every row sharing
                    // that path is toggled together.
                    String datePath = homeAdapter.items.get(position).path;
                    if (homeAdapter.dateSelectionMap.containsKey(homeAdapter.items.get(position).path) && Boolean.TRUE.equals(homeAdapter.dateSelectionMap.get(homeAdapter.items.get(position).path))) {
                        // The icon is set before the maps change. Both branches then write each
                        // matching row and redraw it.
                        clubVHHeader.viewSelection.setImageResource(R.drawable.ic_unchecked);
                        homeAdapter.dateSelectionMap.put(homeAdapter.items.get(position).path, Boolean.FALSE);
                        // Scans all items, not just the rows after the header. Example: rows 0 to
                        // 4, with rows 0, 1 and 2 on path p. Deselecting header 0 sets the names
                        // of rows 0, 1 and 2 to FALSE and notifies those three positions.
                        for (int i = 0; i < homeAdapter.items.size(); i++) {
                            if (datePath.equals(homeAdapter.items.get(i).path)) {
                                homeAdapter.selectionMap.put(homeAdapter.items.get(i).name, Boolean.FALSE);
                                homeAdapter.notifyItemChanged(i);
                            }
                        }
                    } else {
                        clubVHHeader.viewSelection.setImageResource(R.drawable.check_mark);
                        homeAdapter.dateSelectionMap.put(homeAdapter.items.get(position).path, Boolean.TRUE);
                        for (int i = 0; i < homeAdapter.items.size(); i++) {
                            if (datePath.equals(homeAdapter.items.get(i).path)) {
                                homeAdapter.selectionMap.put(homeAdapter.items.get(i).name, Boolean.TRUE);
                                homeAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                    // Recomputes the adapter-wide flag once, after the whole group has changed.
                    homeAdapter.updateAnySelected();
                    return;
                }
                return;
            case 9:
                ClubHomeListAdapter homeListAdapter=(ClubHomeListAdapter) this.owner;
                ClubVHItems homeItems = (ClubVHItems) this.item;
                // Rejects an out-of-range position, such as -1, before any list access. The tap is
                // logged and ignored.
                if (position < 0 || position >= homeListAdapter.items.size()) {
                    TextHelper.logDebugInt("Invalid position: ", position, "ClubHomeListAdapter");
                    return;
                }
                if (homeListAdapter.anySelected) {
                    String name = homeListAdapter.items.get(position).name;
                    boolean containsKey = homeListAdapter.selectionMap.containsKey(name);
                    Boolean selected = Boolean.TRUE;
                    if (containsKey && Boolean.TRUE.equals(homeListAdapter.selectionMap.get(name))) {
                        homeListAdapter.selectionMap.put(name, Boolean.FALSE);
                        homeItems.layout_selection.setVisibility(View.GONE);
                    } else {
                        homeListAdapter.selectionMap.put(name, selected);
                        // Only the select branch writes headerMap, keyed by this row's position.
                        homeListAdapter.headerMap.put(position, selected);
                        homeItems.layout_selection.setVisibility(View.VISIBLE);
                    }
                    // Both branches then pass the row's path for the date-level update and
                    // recompute the adapter-wide flag.
                    homeListAdapter.toggleDateSelection(homeListAdapter.items.get(position).path);
                    homeListAdapter.updateAnySelected();
                    return;
                } else if (position < 0 || position >= homeListAdapter.items.size()) {
                    return;
                } else {
                    // A normal tap hands the position, the row's image view and the item name to
                    // the adapter's click listener.
                    homeListAdapter.clickListener.onImageClick(position, homeItems.imageView, homeListAdapter.items.get(position).name);
                    return;
                }
            case 10:
                ClubHomeListRecentAdapter clubHomeListRecentAdapter = (ClubHomeListRecentAdapter)this.owner;
                ClubVHItems recentItems = (ClubVHItems) this.item;
                if (clubHomeListRecentAdapter.hasSelection) {
                    // Keyed by image name in selectedMap. The select branch also marks extraMap at
                    // this position.
                    if (clubHomeListRecentAdapter.selectedMap.containsKey(clubHomeListRecentAdapter.images.get(position).name) && Boolean.TRUE.equals(clubHomeListRecentAdapter.selectedMap.get(clubHomeListRecentAdapter.images.get(position).name))) {
                        clubHomeListRecentAdapter.selectedMap.put(clubHomeListRecentAdapter.images.get(position).name, Boolean.FALSE);
                        recentItems.layout_selection.setVisibility(View.GONE);
                    } else {
                        clubHomeListRecentAdapter.selectedMap.put(clubHomeListRecentAdapter.images.get(position).name, Boolean.TRUE);
                        clubHomeListRecentAdapter.extraMap.put(position, Boolean.TRUE);
                        recentItems.layout_selection.setVisibility(View.VISIBLE);
                    }
                    // Runs for both select and deselect, so the row's path is re-evaluated either
                    // way before the state refresh.
                    clubHomeListRecentAdapter.updateDateSelection(clubHomeListRecentAdapter.images.get(position).path);
                    clubHomeListRecentAdapter.refreshSelectionState();
                } else {
                    clubHomeListRecentAdapter.clickListener.onImageClick(position, recentItems.imageView, clubHomeListRecentAdapter.images.get(position).name);
                }
                return;
            case 11:
                ClubPrivateAllPhotosAdapter privatePhotosAdapter=(ClubPrivateAllPhotosAdapter) this.owner;
                PrivatePhotoHolder photosHolder = (PrivatePhotoHolder) this.item;
                // multiSelectMode is a static field, so its value is shared by every instance of
                // this adapter.
                if (ClubPrivateAllPhotosAdapter.multiSelectMode) {
                    // Selection here is keyed by position, not by a path or name. An entry stays
                    // with the slot rather than with the item.
                    if (!privatePhotosAdapter.selectionStates.containsKey(position) || !((Boolean) privatePhotosAdapter.selectionStates.get(position)).booleanValue()) {
                        photosHolder.checkImage.setVisibility(View.VISIBLE);
                        privatePhotosAdapter.selectionStates.put(position, Boolean.TRUE);
                        photosHolder.checkImage.setImageResource(R.drawable.check_mark);
                    } else {
                        photosHolder.checkImage.setVisibility(View.GONE);
                        privatePhotosAdapter.selectionStates.put(position, Boolean.FALSE);
                        // Resource id 0 clears the check icon's drawable.
                        photosHolder.checkImage.setImageResource(0);
                    }
                    // Both toggle branches notify singleClickListener with the position. A normal
                    // tap goes to clickListener instead.
                    privatePhotosAdapter.singleClickListener.onItemClick(position);
                    return;
                }
                privatePhotosAdapter.clickListener.onItemClick(position);
                return;
            case 12:
                ClubPrivateAllVideoAdapter privateVideoAdapter=(ClubPrivateAllVideoAdapter) this.owner;
                PrivateVideoHolder allVideosHolder = (PrivateVideoHolder) this.item;
                if (ClubPrivateAllVideoAdapter.selectionMode) {
                    // Same pattern as private photos: a static selectionMode flag, a
                    // position-keyed map, and the drawable cleared with id 0.
                    if (!privateVideoAdapter.selectionMap.containsKey(position) || !((Boolean) privateVideoAdapter.selectionMap.get(position)).booleanValue()) {
                        allVideosHolder.checkIcon.setVisibility(View.VISIBLE);
                        privateVideoAdapter.selectionMap.put(position, Boolean.TRUE);
                        allVideosHolder.checkIcon.setImageResource(R.drawable.check_mark);
                    } else {
                        allVideosHolder.checkIcon.setVisibility(View.GONE);
                        privateVideoAdapter.selectionMap.put(position, Boolean.FALSE);
                        allVideosHolder.checkIcon.setImageResource(0);
                    }
                    // In selection mode clickListener receives the position; outside it,
                    // recyclerClick does.
                    privateVideoAdapter.clickListener.onItemClick(position);
                    return;
                }
                privateVideoAdapter.recyclerClick.onItemClick(position);
                return;
            case 13:
                ClubRecycleBinAdapter recycleBinAdapter=(ClubRecycleBinAdapter) this.owner;
                ClubRecycleBinHolder recycleBinHolder = (ClubRecycleBinHolder) this.item;
                if (recycleBinAdapter.inSelectionMode) {
                    // Recycle-bin selection is keyed by the item's thumbnail field instead of its
                    // path.
                    if (recycleBinAdapter.selectionMap.containsKey(((ClubPath) recycleBinAdapter.items.get(position)).thumbnail) && Boolean.TRUE.equals(recycleBinAdapter.selectionMap.get(((ClubPath) recycleBinAdapter.items.get(position)).thumbnail))) {
                        recycleBinAdapter.selectionMap.put(((ClubPath) recycleBinAdapter.items.get(position)).thumbnail, Boolean.FALSE);
                        recycleBinHolder.layout_selection.setVisibility(View.GONE);
                    } else {
                        recycleBinAdapter.selectionMap.put(((ClubPath) recycleBinAdapter.items.get(position)).thumbnail, Boolean.TRUE);
                        recycleBinHolder.layout_selection.setVisibility(View.VISIBLE);
                    }
                    recycleBinAdapter.updateSelectionState();
                    return;
                }
                // Serializes the full originalItems list with Gson, so the preview activity
                // receives it as one JSON string extra.
                String json = new Gson().toJson(recycleBinAdapter.originalItems);
                // The preview index is position minus one. Example: tapping adapter position 4
                // sends pos 3.
                recycleBinAdapter.activity.startActivity(new Intent(recycleBinAdapter.activity, ClubPreviewImagesRecycleBin.class).putExtra("list", json).putExtra("isFrom", "list").putExtra("pos", position - 1));
                return;
            case 14:
                ClubWhatsAppAdapter whatsAppAdapter=(ClubWhatsAppAdapter) this.owner;
                ClubAlbumHolder whatsAppHolder = (ClubAlbumHolder) this.item;
                if (whatsAppAdapter.selectionActive) {
                    if (whatsAppAdapter.selectionMap.containsKey(((ClubPath) whatsAppAdapter.items.get(position)).path) && Boolean.TRUE.equals(whatsAppAdapter.selectionMap.get(((ClubPath) whatsAppAdapter.items.get(position)).path))) {
                        whatsAppAdapter.selectionMap.put(((ClubPath) whatsAppAdapter.items.get(position)).path, Boolean.FALSE);
                        whatsAppHolder.layout_selection.setVisibility(View.GONE);
                    } else {
                        whatsAppAdapter.selectionMap.put(((ClubPath) whatsAppAdapter.items.get(position)).path, Boolean.TRUE);
                        whatsAppHolder.layout_selection.setVisibility(View.VISIBLE);
                    }
                    whatsAppAdapter.refreshSelectionState();
                    return;
                }
                // The extras are an int 0 under "list", the source tag "wp" and the tapped
                // position.
                whatsAppAdapter.activity.startActivity(new Intent(whatsAppAdapter.activity, ClubPreviewImages.class).putExtra("list", 0).putExtra("isFrom", "wp").putExtra("pos", position));
                return;
            default:
                // Reached by any type outside 0 to 14. In that case owner must be a
                // SearchViewAdapter and item the album's ClubModel_Image.
                SearchViewAdapter searchAdapter=(SearchViewAdapter) this.owner;
                ClubModel_Image image = (ClubModel_Image) this.item;
                // Passes the position as the album index, plus the album's image path and folder
                // name, to the search screen.
                searchAdapter.context.startActivity(new Intent(searchAdapter.context, SearchDataActivity.class).putExtra("album", position).putExtra("path", image.getAll_imgpath()).putExtra("AlbumName", image.getStr_folder()));
                return;
        }
    }
}
