/*
 * Handles a long press for one of two adapters, chosen by kind: 0 casts to ClubChoiceAdapter and
 * any other value casts to ClubHomeListAdapter, so a mismatched kind throws ClassCastException.
 * Each branch notifies the adapter's listener with the position and turns selection on. It then
 * marks the photo by name in selectionMap, toggles its date group by path and refreshes. Returning
 * true stops a normal click from following.
 */
package Gallery;

import android.view.View;

import com.brilevia.gallery.adapter.ClubChoiceAdapter;
import com.brilevia.gallery.adapter.ClubHomeListAdapter;
import com.brilevia.gallery.model.ClubAllImage;

/**
 * A long press on a photo of a date list starts selection with that photo: kind 0 in the choice
 * list (create album), 1 in the home list. The press is consumed.
 */
public final class SelectionLongClickListener implements View.OnLongClickListener {
    /**
     * Typed as Object because it holds either adapter; kind decides the cast.
     */
    public final Object adapter;
    public final int position;
    public final int kind;

    public SelectionLongClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (kind == 0) {
            ClubChoiceAdapter choiceAdapter = (ClubChoiceAdapter) adapter;
            ClubAllImage image = (ClubAllImage) choiceAdapter.items.get(position);
            choiceAdapter.longPressSelectionCallback.onItemLongClick(position);
            choiceAdapter.selectionEnabled = true;
            choiceAdapter.selectionMap.put(image.name, true);
            choiceAdapter.toggleDateSelection(image.path);
            choiceAdapter.refreshSelectionState();
            return true;
        }
        ClubHomeListAdapter homeAdapter = (ClubHomeListAdapter) adapter;
        ClubAllImage image = homeAdapter.items.get(position);
        homeAdapter.selectionListener.onItemLongClick(position);
        homeAdapter.anySelected = true;
        homeAdapter.hasSelection = true;
        homeAdapter.selectionMap.put(image.name, true);
        // Only the home list also records the pressed position in headerMap.
        homeAdapter.headerMap.put(position, true);
        homeAdapter.toggleDateSelection(image.path);
        homeAdapter.updateAnySelected();
        return true;
    }
}
