/*
 * Puts one of eleven adapter and holder pairs into multi-select on a long press, picked by the
 * viewType given at construction: 0 to 9 name specific adapters, and any other value falls to
 * SearchedDataAdapter. Most branches follow one order: notify the adapter's long-press listener,
 * raise its selection flag, mark the pressed item true in its selection map, show the holder's
 * overlay, then ask the adapter to recompute its selection state. The map key differs by adapter:
 * folder name, path, image name, thumbnail or integer position. Every branch returns true, so the
 * press is always consumed.
 */
package com.brilevia.gallery.adapter;

import Gallery.PrivatePhotoHolder;
import Gallery.PrivateVideoHolder;
import Gallery.TextHelper;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.holder.ClubAlbumHolder;
import com.brilevia.gallery.holder.ClubAlbumListHolder;
import com.brilevia.gallery.holder.ClubRecycleBinHolder;
import com.brilevia.gallery.holder.ClubVHItems;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.model.ClubPath;

public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int position;
    public final RecyclerView.Adapter adapter;

    // Selects which adapter and holder types this listener works with
    public final int viewType;

    /**
     * Takes position before holder; the constructor below takes holder before position and is
     * otherwise identical.
     */
    public AdapterLongClickListener(RecyclerView.Adapter adapter, int mPosition, RecyclerView.ViewHolder mHolder, int viewType) {
        this.viewType = viewType; // Initialize the viewType field
        this.adapter = adapter;
        this.position = mPosition;
        this.holder = mHolder;
    }

    public AdapterLongClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder mHolder, int mPosition, int viewType) {
        this.viewType = viewType;
        this.adapter = adapter;
        this.holder = mHolder;
        this.position = mPosition;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Use this.viewType to determine the specific behavior
        switch (this.viewType) {
            case 0:
                ClubAllPhotosAlbumAdapter.Holder holder = (ClubAllPhotosAlbumAdapter.Holder) this.holder;
                ClubAllPhotosAlbumAdapter adapter = (ClubAllPhotosAlbumAdapter) this.adapter;
                // No long-press callback fires in this branch, and notifyDataSetChanged redraws
                // every cell so all holders pick up the raised anySelected flag.
                adapter.anySelected = true;
                // The key is the folder name of the album at the bound position in albumList.
                adapter.selectionMap.put(((ClubModel_Image) adapter.albumList.get(this.position)).getStr_folder(), true);
                holder.layout_selection.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                adapter.updateSelectionState();
                return true;

            case 1:

                ClubAlbumHolder holder1 = (ClubAlbumHolder) this.holder;
                ClubAlbumViewAdapter albumViewAdapter = (ClubAlbumViewAdapter) this.adapter;
                // The callback runs while hasSelection still holds its earlier value, because the
                // flag is raised only on the next line.
                albumViewAdapter.selectionCallback.onItemLongClick(this.position);
                albumViewAdapter.hasSelection = true;
                Log.e("TAG", "getCheckState:if.. ");
                // The key is the ClubPath.path of the dataList item at the bound position; the
                // list and staggered album branches below use the same keying.
                albumViewAdapter.selectionMap.put(((ClubPath) albumViewAdapter.dataList.get(this.position)).path, true);
                holder1.layout_selection.setVisibility(View.VISIBLE);
                albumViewAdapter.countSelection();
                return true;
            case 2:


                ClubAlbumListHolder viewHolder = (ClubAlbumListHolder) this.holder;
                ClubAlbumViewListAdapter listAdapter = (ClubAlbumViewListAdapter) this.adapter;
                listAdapter.selectionCallback.onItemLongClick(this.position);
                listAdapter.hasSelection = true;
                listAdapter.selectionMap.put(((ClubPath) listAdapter.dataList.get(this.position)).path, true);
                viewHolder.layout_selection.setVisibility(View.VISIBLE);
                listAdapter.countSelection();
                return true;

            case 3:
                ClubAlbumHolder staggerViewHolder = (ClubAlbumHolder) this.holder;
                ClubAlbumViewStagerAdapter staggerAdapter = (ClubAlbumViewStagerAdapter) this.adapter;
                staggerAdapter.selectionCallback.onItemLongClick(this.position);
                staggerAdapter.hasSelection = true;
                staggerAdapter.selectionMap.put(((ClubPath) staggerAdapter.dataList.get(this.position)).path, true);
                staggerViewHolder.layout_selection.setVisibility(View.VISIBLE);
                staggerAdapter.countSelection();
                return true;

            case 4:
                ClubAlbumHolder albumvh = (ClubAlbumHolder) this.holder;
                ClubFavouritePhotosAdapter photosAdapter = (ClubFavouritePhotosAdapter) this.adapter;
                // Unlike the other album branches, the item is read from the static
                // ClubFavouritePhotosAdapter.paths list, and the flag raised is selectAll.
                photosAdapter.selectionLongPressListener.onItemLongClick(this.position);
                photosAdapter.selectAll = true;
                photosAdapter.selectionMap.put(((ClubPath) ClubFavouritePhotosAdapter.paths.get(this.position)).path, true);
                albumvh.layout_selection.setVisibility(View.VISIBLE);
                photosAdapter.updateSelectionState();
                return true;

            case 5:
                ClubVHItems viewHolder2 = (ClubVHItems) this.holder;
                ClubHomeListRecentAdapter recentAdapter = (ClubHomeListRecentAdapter) this.adapter;
                recentAdapter.longPressSelectionListener.onItemLongClick(this.position);
                recentAdapter.hasSelection = true;
                Log.e("pos", this.position + "-------------22222222222");
                // Selection is keyed by image name, while updateDateSelection receives the path of
                // the same item.
                recentAdapter.selectedMap.put(recentAdapter.images.get(this.position).name, true);
                viewHolder2.layout_selection.setVisibility(View.VISIBLE);
                recentAdapter.updateDateSelection(recentAdapter.images.get(this.position).path);
                recentAdapter.refreshSelectionState();
                return true;
            case 6:
                PrivatePhotoHolder privateAllPhotos = (PrivatePhotoHolder) this.holder;
                ClubPrivateAllPhotosAdapter privateAllPhotosAdapter = (ClubPrivateAllPhotosAdapter) this.adapter;
                try {
                    // multiSelectMode is static, so the mode is shared by every
                    // ClubPrivateAllPhotosAdapter instance; selectionStates is keyed by position,
                    // and the callback fires last, after the check mark is drawn.
                    ClubPrivateAllPhotosAdapter.multiSelectMode = true;
                    privateAllPhotos.checkImage.setVisibility(View.VISIBLE);
                    privateAllPhotosAdapter.selectionStates.put(this.position, true);

                    privateAllPhotos.checkImage.setImageResource(R.drawable.check_mark);
                    privateAllPhotosAdapter.singleClickListener.onItemLongClick(this.position);

                } catch (Exception e) {
                    // If any step above throws, the error is logged and the press is still
                    // consumed.
                    TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                }
                return true;

            case 7:
                PrivateVideoHolder contentVid = (PrivateVideoHolder) this.holder;
                ClubPrivateAllVideoAdapter videoAdapter = (ClubPrivateAllVideoAdapter) this.adapter;
                try {
                    // selectionMode is static and shared across instances; here the adapter is
                    // told through onItemClick, not a long-click callback, and only after its
                    // state has changed.
                    ClubPrivateAllVideoAdapter.selectionMode = true;
                    contentVid.checkIcon.setVisibility(View.VISIBLE);
                    videoAdapter.selectionMap.put(this.position, true);

                    contentVid.checkIcon.setImageResource(R.drawable.check_mark);
                    videoAdapter.clickListener.onItemClick(this.position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case 8:
                ClubRecycleBinHolder mainHolder = (ClubRecycleBinHolder) this.holder;
                ClubRecycleBinAdapter recycleBinAdapter = (ClubRecycleBinAdapter) this.adapter;
                recycleBinAdapter.selectionListener.onItemLongClick(position);
                recycleBinAdapter.inSelectionMode = true;
                // Recycle bin items are keyed by their thumbnail field instead of by path.
                recycleBinAdapter.selectionMap.put(((ClubPath) recycleBinAdapter.items.get(position)).thumbnail, true);
                mainHolder.layout_selection.setVisibility(View.VISIBLE);
                recycleBinAdapter.updateSelectionState();
                return true;
            case 9:

                ClubAlbumHolder holder9 = (ClubAlbumHolder) this.holder;
                ClubWhatsAppAdapter adapter9 = (ClubWhatsAppAdapter) this.adapter;
                adapter9.longPressSelectionListener.onItemLongClick(this.position);
                // The WhatsApp adapter tracks selection mode in selectionActive, and its map is
                // keyed by path.
                adapter9.selectionActive = true;
                adapter9.selectionMap.put(((ClubPath) adapter9.items.get(this.position)).path, true);
                holder9.layout_selection.setVisibility(View.VISIBLE);
                adapter9.refreshSelectionState();
                return true;
            default:
                // Any viewType outside 0 to 9 lands here and is treated as a SearchedDataAdapter
                // cell; if the types don't match, the press throws ClassCastException.
                SearchedDataAdapter.ViewHolder holder10 = (SearchedDataAdapter.ViewHolder) this.holder;
                SearchedDataAdapter adapter10 = (SearchedDataAdapter) this.adapter;
                adapter10.longPressSelectionListener.onItemLongClick(this.position);
                adapter10.anySelected = true;
                adapter10.selectionMap.put(((ClubPath) adapter10.items.get(this.position)).path, true);
                holder10.layout_selection.setVisibility(View.VISIBLE);
                adapter10.updateSelectionState();
                return true;
        }
    }
}
