/*
 * Handles back presses for a ClubDuplicateFragment. When its adapter has a selection, a press only
 * clears that selection. Otherwise the host activity's bottom navigation is shown again, its More
 * item is checked, and the More screen is displayed.
 */
package Gallery;

import android.util.Log;

import android.view.View;
import androidx.activity.OnBackPressedCallback;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.adapter.DuplicateAdapter;
import com.brilevia.gallery.fragment.ClubDuplicateFragment;
import com.brilevia.gallery.methods.ClubFragmentPosition;

public final class BackPressHandler extends OnBackPressedCallback {
    public final ClubDuplicateFragment fragment;

    public BackPressHandler(ClubDuplicateFragment duplicateFragment) {
        // Passing true registers the callback as enabled, so it receives back presses as soon as
        // it is added.
        super(true);
        this.fragment = duplicateFragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        DuplicateAdapter duplicateAdapter = this.fragment.duplicateAdapter;
        // A null adapter counts as having no selection, so the press goes on to navigation.
        if (duplicateAdapter != null && duplicateAdapter.hasSelection) {
            fragment.clearSelection();
            return;
        }
        // The steps below cast the host to ClubHomeGallery. Any other host activity makes the cast
        // throw ClassCastException.
        Log.e("TAG@@@", "onKeyDown: ");
        ((ClubHomeGallery) fragment.requireActivity()).navView.setVisibility(View.VISIBLE);
        ((ClubHomeGallery) fragment.requireActivity()).navView.getMenu().findItem(R.id.navigation_more).setChecked(true);
        ((ClubHomeGallery) fragment.requireActivity()).showFragment(ClubFragmentPosition.MORE, null);
    }
}
