package Gallery;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.fragment.ClubRecentFragment;
import com.brilevia.gallery.methods.ClubFragmentPosition;

/**
 * Back on the recent screen leaves the selection first, then goes to the albums tab. Once the
 * screen is gone the callback turns itself off and hands the press on.
 */
public final class RecentBackPressedCallback extends OnBackPressedCallback {
    public final ClubRecentFragment fragment;

    public RecentBackPressedCallback(ClubRecentFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        if (!fragment.isVisible()) {
            setEnabled(false);
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        if (ClubRecentFragment.recentAdapter != null && ClubRecentFragment.recentAdapter.hasSelection) {
            fragment.exitSelectionMode();
            return;
        }
        ClubHomeGallery home = (ClubHomeGallery) fragment.requireActivity();
        home.navView.setVisibility(View.VISIBLE);
        home.navView.getMenu().findItem(R.id.navigation_albums).setChecked(true);
        home.showFragment(ClubFragmentPosition.VIEW_ALBUMS, null);
    }
}
