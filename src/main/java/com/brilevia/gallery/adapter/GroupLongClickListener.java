/*
 * Handles long presses on grouped photo grids, dispatching on viewType to ClubPhotosAdapter,
 * DaysGroupAdapter, DuplicateAdapter or MonthGroupAdapter, and to YearsGroupAdapter for any other
 * value. For the photos, days, duplicate and years adapters, this press is what raises the
 * selection flag that AdapterClickListener's tap branches then check. What goes into primary and
 * secondary depends on the type, and every press returns true.
 */
package com.brilevia.gallery.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubModel_Image;

public final class GroupLongClickListener implements View.OnLongClickListener {
    public final Object primary;    // First object
    public final Object secondary;  // Second object
    public final int position;
    public final RecyclerView.Adapter adapter;
    public final int viewType;


    /**
     * Fixed viewType 0 constructor, with item and holder stored in the order that branch casts
     * them.
     */
    public GroupLongClickListener(ClubPhotosAdapter adapter, ClubModel_Image primary, ClubPhotosAdapter.Holder secondary, int position) {
        this.viewType = 0;
        this.adapter = adapter;
        this.primary = primary;
        this.secondary = secondary;
        this.position = position;
    }
    /**
     * Order of primary and secondary by type: item then holder for 0, 2 and 3; holder then image
     * for 1 and for the default.
     */
    public GroupLongClickListener(int position, int viewType, RecyclerView.Adapter adapter, Object primary, Object secondary) {
        this.viewType = viewType;
        this.adapter = adapter;
        this.position = position;
        this.primary = primary;
        this.secondary = secondary;
    }
    @Override
    public boolean onLongClick(View v) {
        switch (this.viewType) {
            case 0:
                // Handle view type 0
                ClubPhotosAdapter clubPhotosAdapter = (ClubPhotosAdapter) this.adapter;
                ClubModel_Image item = (ClubModel_Image) this.primary;
                ClubPhotosAdapter.Holder holder = (ClubPhotosAdapter.Holder) this.secondary;

                // Unlike the days, month and years branches, this always sets the folder true
                // rather than toggling it, and then redraws every cell.
                clubPhotosAdapter.anySelected = true;
                clubPhotosAdapter.checkedFolders.put(item.getStr_folder(), true);
                holder.layout_selection.setVisibility(View.VISIBLE);
                clubPhotosAdapter.notifyDataSetChanged();
                clubPhotosAdapter.updateSelectionState();
                break;


            case 1:
                DaysGroupAdapter photoAdapter = (DaysGroupAdapter) this.adapter;
                DaysGroupAdapter.ViewHolder holder2 = (DaysGroupAdapter.ViewHolder) this.primary;
                ClubAllImage image = (ClubAllImage) this.secondary;

                // The listener fires only on the press that starts selection mode; a later long
                // press only toggles, so long-pressing an already selected image deselects it.
                if (!photoAdapter.hasSelection) {
                    photoAdapter.hasSelection = true;
                    photoAdapter.longPressSelectionListener.onItemLongClick(position); // Handle long press callback
                }
                photoAdapter.toggleSelection(holder2, image.name, position); // Toggle selection
                break;
            case 2:

                DuplicateAdapter duplicateadapter = (DuplicateAdapter) this.adapter;
                ClubAllImage image1 = (ClubAllImage) this.primary;
                DuplicateAdapter.ViewHolder holder3 = (DuplicateAdapter.ViewHolder) this.secondary;

                // The callback runs on every long press here, even when selection mode is already
                // on, and markSelected always selects rather than toggles.
                duplicateadapter.longPressSelectionListener.onItemLongClick(position);
                duplicateadapter.hasSelection = true;
                duplicateadapter.markSelected(image1.name);
                holder3.layout_selection.setVisibility(View.VISIBLE);
                duplicateadapter.refreshSelectionState();
                break;
            case 3:
                MonthGroupAdapter ma = (MonthGroupAdapter) this.adapter;
                ClubAllImage dataa2 = (ClubAllImage) this.primary;
                MonthGroupAdapter.MediaGroupViewHolder holderr1 = (MonthGroupAdapter.MediaGroupViewHolder) this.secondary;

                if (!ma.anySelected) {
                    ma.anySelected = true;
                    ma.longPressSelectionListener.onItemLongClick(this.position);
                }
                // MonthGroupAdapter.toggleSelection takes the name before the holder, unlike the
                // days and years versions.
                ma.toggleSelection(dataa2.name, holderr1, this.position);
                break;
            default:
                YearsGroupAdapter ya = (YearsGroupAdapter) this.adapter;
                YearsGroupAdapter.ViewHolder holder4 = (YearsGroupAdapter.ViewHolder) this.primary;
                ClubAllImage image2 = (ClubAllImage) this.secondary;

                // As in the days branch, the listener fires only when selection mode starts, and
                // the toggle runs on every press.
                if (!ya.hasSelection) {
                    ya.hasSelection = true;
                    ya.selectionListener.onItemLongClick(position); // Handle long press callback
                }
                ya.toggleSelection(holder4, image2.name, position); // Toggle selection
                break;
        }
        return true;
    }

}
