/*
 * Applies a drag selection over a range of positions in the shared static sHomeAdapter to the
 * fragment's state. For each position it stores the item's flag in selectionMap by name. It then
 * recomputes whether every item sharing that item's path is selected and stores the answer in
 * dateSelectionMap under that path. Each position triggers a full adapter refresh plus an item
 * refresh, and once the range is done the fragment recomputes its selected count from
 * ClubUtil.syncedMediaList.
 */
package Gallery;

import android.util.Log;

import com.brilevia.gallery.adapter.ClubHomeListAdapter;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.utility.ClubDragSelectTouchListener;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;

public final class DragSelectListener implements ClubDragSelectTouchListener.OnAdvancedDragSelectListener {
    public final ClubViewAllPhotosFragment fragment;

    public DragSelectListener(ClubViewAllPhotosFragment clubViewAllPhotosFragment) {
        this.fragment = clubViewAllPhotosFragment;
    }

    @Override
    public final void onSelectionChanged(int startPosition, int endPosition, boolean selected) {
        boolean isSelected = selected;
        Log.e("TAG", "onSelectChange:start...  " + startPosition + " end: " + endPosition + " isSelected: " + isSelected);
        ClubViewAllPhotosFragment fragment = this.fragment;
        int start = startPosition;
        int end = endPosition;
        // start and end are both inclusive; if start exceeds end, no item changes but the count is
        // still updated.
        while (start <= end) {
            String name = ClubViewAllPhotosFragment.sHomeAdapter.items.get(start).name;
            fragment.selectionMap.put(name, isSelected);
            String path = ClubViewAllPhotosFragment.sHomeAdapter.items.get(start).path;
            ClubHomeListAdapter adapter = ClubViewAllPhotosFragment.sHomeAdapter;
            if (adapter == null || adapter.items == null) {
                Log.e("ClubViewAllPhotosFragment", "dateWiseAdapter or its list is null");
            } else {
                boolean matchFound = false;
                int matchIndex = 0;
                // Scans the whole list for the same path, so each position costs one pass over all
                // items. Example: A and B share path P; selecting only A finds B missing and
                // stores false for P, and selecting B as well makes both true and stores true.
                for (int indexOfAllImages = 0; indexOfAllImages < ClubViewAllPhotosFragment.sHomeAdapter.items.size(); indexOfAllImages++) {
                    if (path.equals(ClubViewAllPhotosFragment.sHomeAdapter.items.get(indexOfAllImages).path)) {
                        // a single unselected image of the same date leaves the date unselected
                        if (!fragment.selectionMap.containsKey(ClubViewAllPhotosFragment.sHomeAdapter.items.get(indexOfAllImages).name) || !Boolean.TRUE.equals(fragment.selectionMap.get(ClubViewAllPhotosFragment.sHomeAdapter.items.get(indexOfAllImages).name))) {
                            matchFound = false;
                            matchIndex = indexOfAllImages;
                            break;
                        }
                        matchIndex = indexOfAllImages;
                        matchFound = true;
                    }
                }
                // matchIndex always points at an item with the current path, because the scan
                // finds the current item itself.
                if (matchFound) {
                    fragment.dateSelectionMap.put(ClubViewAllPhotosFragment.sHomeAdapter.items.get(matchIndex).path, true);
                } else {
                    fragment.dateSelectionMap.put(ClubViewAllPhotosFragment.sHomeAdapter.items.get(matchIndex).path, false);
                }
                ClubViewAllPhotosFragment.sHomeAdapter.notifyDataSetChanged();
            }
            ClubViewAllPhotosFragment.sHomeAdapter.notifyItemChanged(start);
            start++;
        }
        fragment.updateSelectedCount((ArrayList) ClubUtil.syncedMediaList);
    }
}
