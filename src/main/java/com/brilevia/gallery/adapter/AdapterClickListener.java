/*
 * Routes a tap on a gallery cell to one of five adapters, chosen by the viewType fixed at
 * construction, and casts the stored adapter, primary and secondary objects to the types that
 * branch expects. In each branch the adapter's own selection flag decides what happens. While
 * selection is active, the tap flips the cell's entry in a key-to-Boolean map, shows or hides the
 * holder's selection overlay and asks the adapter to refresh its selection state. Otherwise the
 * tap goes to the adapter's item callback or opens ClubPreviewImages. The position is captured at
 * construction, so the listener always reports the position the cell had when the listener was
 * built.
 */
package com.brilevia.gallery.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.model.ClubPath;

import java.util.ArrayList;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Cast to a concrete adapter class in onClick according to viewType; if the two don't match,
     * the click throws ClassCastException.
     */
    public final RecyclerView.Adapter adapter;
    public final Object primary; // First object (holder or item, depending on viewType)
    public final Object secondary; // Second object (holder or item, depending on viewType)
    public final int position;

    /**
     * 0 is ClubPhotosAdapter, 1 DaysGroupAdapter, 2 DuplicateAdapter, 3 SearchedDataAdapter, and
     * any other value YearsGroupAdapter, as dispatched in onClick.
     */
    public final int viewType;

    /**
     * The caller must pass primary and secondary in the order the chosen branch casts them: item
     * then holder for 0 and 2, holder then image for 1 and for the default branch.
     */
    public AdapterClickListener(int pos, int viewType, RecyclerView.Adapter adapter, Object primary, Object secondary) {
        this.viewType = viewType; // Initialize viewType
        this.adapter = adapter;
        this.primary = primary;
        this.secondary = secondary;
        this.position = pos;
    }

    /**
     * Fixes viewType 3 and stores the holder in primary and the path in secondary, which is the
     * order the SearchedDataAdapter branch reads them.
     */
    public AdapterClickListener(SearchedDataAdapter adapter, int position, SearchedDataAdapter.ViewHolder holder, ClubPath paths) {
        this.viewType = 3;
        this.adapter = adapter;
        this.position = position;
        this.primary = holder;
        this.secondary = paths;
    }

    @Override
    public void onClick(View v) {
        // Handle different view types separately
        switch (this.viewType) {
            case 0:
                ClubPhotosAdapter ca = (ClubPhotosAdapter) this.adapter;
                ClubModel_Image item = (ClubModel_Image) this.primary;
                ClubPhotosAdapter.Holder holder = (ClubPhotosAdapter.Holder) this.secondary;

                Log.e("TAG", "onBindViewHolder:Coppied  " + item.getStr_folder().equals(ClubPhotosAdapter.selectedFolder));
                String folderName = item.getStr_folder();
                // Tapping the currently highlighted folder hides the highlight and resets the
                // adapter's selected folder to null; this runs whether or not multi-select is
                // active, before the branch below.
                if (folderName != null && folderName.equals(ClubPhotosAdapter.selectedFolder)) {

                    holder.cvHighlight.setVisibility(View.INVISIBLE);
                    ca.updateFolder(null);

                    Log.d("TAG@@@", "Highlighting Click VISIBLE : " + folderName);

                }

                // In multi-select mode the tap toggles the folder: a missing key or a stored false
                // becomes true and shows the overlay, while a stored true becomes false and hides
                // it.
                if (ca.anySelected) {
                    if (ca.checkedFolders.containsKey(item.getStr_folder()) && ca.checkedFolders.get(item.getStr_folder())) {
                        ca.checkedFolders.put(item.getStr_folder(), false);
                        holder.layout_selection.setVisibility(View.GONE);
                    } else {
                        ca.checkedFolders.put(item.getStr_folder(), true);
                        holder.layout_selection.setVisibility(View.VISIBLE);
                    }
                    // Runs after every toggle so the adapter's selection state matches the updated
                    // checkedFolders map.
                    ca.updateSelectionState();
                } else {
                    Log.e("TAG@@@", "onBindViewHolder:position..... " + position + " : " + item.getStr_folder());

                    // Outside selection mode the tap is forwarded to the adapter's listener with
                    // the bound position and the folder name.
                    ca.itemClickListener.onItemClick(position, item.getStr_folder());
                }
                break;


            case 1:
                DaysGroupAdapter da = (DaysGroupAdapter) this.adapter;
                DaysGroupAdapter.ViewHolder holder1 = (DaysGroupAdapter.ViewHolder) this.primary;
                ClubAllImage image1 = (ClubAllImage) this.secondary;
                // The toggle itself lives in DaysGroupAdapter.toggleSelection, keyed by image
                // name.
                if (da.hasSelection) {
                    da.toggleSelection(holder1, image1.name, position);
                } else {
                    // Keeps the callback within mediaGroups; for example, position 5 with only 5
                    // groups just logs and does nothing.
                    if (position < da.mediaGroups.size()) {
                        da.clickListener.onImageClick(position, holder1.imageview, image1.name);
                    } else {
                        Log.e("TAG@@@", "Position out of bounds for click listener");
                    }
                }
                break;
            case 2:
                DuplicateAdapter duplicateadapter = (DuplicateAdapter) this.adapter;
                ClubAllImage selectedItem = (ClubAllImage) this.primary;
                DuplicateAdapter.ViewHolder holder2 = (DuplicateAdapter.ViewHolder) this.secondary;

                if (duplicateadapter.hasSelection) {
                    String selectedName = selectedItem.name;

                    // Selection is keyed by image name, so one toggle affects every image that
                    // shares that name.
                    if (duplicateadapter.selectionMap.containsKey(selectedName) && Boolean.TRUE.equals(duplicateadapter.selectionMap.get(selectedItem.name))) {

                        String key = selectedItem.name;
                        // Deselecting walks all images and clears each one whose name matches,
                        // then redraws the whole list so other cells with the same name also drop
                        // their overlay.
                        for (ClubAllImage item1 : (ArrayList<ClubAllImage>) duplicateadapter.images) {
                            if (item1.name.equals(key)) {
                                duplicateadapter.selectionMap.put(item1.name, false);
                            }
                        }
                        duplicateadapter.notifyDataSetChanged();
                        holder2.layout_selection.setVisibility(View.GONE);
                    } else {
                        // Selecting goes through markSelected with the same name key.
                        duplicateadapter.markSelected(selectedItem.name);
                        holder2.layout_selection.setVisibility(View.VISIBLE);
                    }
                    duplicateadapter.refreshSelectionState();
                } else {
                    // Outside selection mode, opens the preview screen with the image name as
                    // path, the source tag duplicate and the bound position.
                    duplicateadapter.context.startActivity(new Intent(duplicateadapter.context, ClubPreviewImages.class)
                            .putExtra("path", selectedItem.name)
                            .putExtra("isFrom", "duplicate")
                            .putExtra("pos", position));
                }
                break;
            case 3:
                SearchedDataAdapter searchedadapter = (SearchedDataAdapter) this.adapter;
                SearchedDataAdapter.ViewHolder holder3 = (SearchedDataAdapter.ViewHolder) primary;
                ClubPath path3 = (ClubPath) secondary;


                if (searchedadapter.anySelected) {

                    // The key is read from the adapter's current items at the bound position, not
                    // from path3, so the toggle follows whatever the list holds at that index now.
                    String key = ((ClubPath) searchedadapter.items.get(position)).path;

                    if (searchedadapter.selectionMap.containsKey(key) && Boolean.TRUE.equals(searchedadapter.selectionMap.get(((ClubPath) searchedadapter.items.get(position)).path))) {
                        searchedadapter.selectionMap.put(((ClubPath) searchedadapter.items.get(position)).path, false);
                        holder3.layout_selection.setVisibility(View.GONE);
                    } else {
                        searchedadapter.selectionMap.put(((ClubPath) searchedadapter.items.get(position)).path, true);
                        holder3.layout_selection.setVisibility(View.VISIBLE);
                    }
                    searchedadapter.updateSelectionState();
                } else {
                    // The preview opens with path3.path and the source tag home.
                    searchedadapter.activity.startActivity(new Intent(searchedadapter.activity, ClubPreviewImages.class)
                            .putExtra("path", path3.path)
                            .putExtra("isFrom", "home")
                            .putExtra("pos", position));
                }

                break;
            default:
                // Every viewType other than 0 to 3, including negative values, lands here and is
                // treated as a YearsGroupAdapter cell.
                YearsGroupAdapter ya = (YearsGroupAdapter) this.adapter;
                YearsGroupAdapter.ViewHolder holder4 = (YearsGroupAdapter.ViewHolder) this.primary;
                ClubAllImage image2 = (ClubAllImage) this.secondary;
                if (ya.hasSelection) {
                    ya.toggleSelection(holder4, image2.name, position);
                } else {

                    // Outside selection mode the tap goes to videoClickListener together with the
                    // cell's image view and the image name.
                    ya.videoClickListener.onImageClick(position, holder4.imageview, image2.name);
                }
                break;
        }
    }
}
