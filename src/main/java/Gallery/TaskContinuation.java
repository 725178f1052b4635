/*
 * Popup-menu handler for the favourites screen: select marks every favourite in the fragment's map
 * and recounts, while share and delete reuse other click listeners on the anchor view.
 */
package Gallery;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubFavouriteFragment;
import com.brilevia.gallery.model.ClubPath;

/**
 * The favourites' option menu (kind 1): select all, share or delete the selected favourites.
 */
public final class TaskContinuation implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final ClubFavouriteFragment fragment;
    public final View rootView;
    public final View anchor;

    public TaskContinuation(int kind, ClubFavouriteFragment fragment, View rootView, View anchor) {
        this.kind = kind;
        this.fragment = fragment;
        this.rootView = rootView;
        this.anchor = anchor;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // Select all marks every favourite path true, redraws the shared static adapter, then
        // recomputes the count from the same list.
        if (id == R.id.action_select) {
            for (Object favourite : ClubFavouriteFragment.favouriteItems) {
                fragment.selectionMap.put(((ClubPath) favourite).path, true);
            }
            ClubFavouriteFragment.photoAdapter.notifyDataSetChanged();
            ClubFavouriteFragment.updateSelectionCount(fragment, ClubFavouriteFragment.favouriteItems);
        } else if (id == R.id.action_share) {
            // Share and delete reuse existing click handlers with their codes, run against the
            // anchor view.
            new ClickDispatcher(fragment, 26).onClick(anchor);
        } else if (id == R.id.action_delete) {
            new GalleryClickListener(8, fragment, fragment.requireActivity()).onClick(anchor);
        }
        // Returns true for every item, so the menu treats even an unmatched id as handled.
        return true;
    }
}
