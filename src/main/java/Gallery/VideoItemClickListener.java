/*
 * Click handler for ClubPrivateAllVideosFragment with two roles chosen by kind: kind 0 opens the
 * full-view video screen for the tapped item, and any other kind enters selection mode and shows
 * the copy, delete and check buttons.
 */
package Gallery;

import android.os.Bundle;
import android.view.View;

import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.adapter.ClubPrivateAllVideoAdapter;
import com.brilevia.gallery.fragment.ClubPrivateAllVideosFragment;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.methods.ClubRecyclerClick;
import com.brilevia.gallery.utility.ClubUtil;

public final class VideoItemClickListener implements ClubRecyclerClick, ClubPrivateAllVideosFragment.RecyclerClickSingle {

    public final ClubPrivateAllVideosFragment allViewFragment;
    public final int kind;

    public VideoItemClickListener(ClubPrivateAllVideosFragment fh, int kind) {
        this.kind = kind;
        this.allViewFragment = fh;
    }

    @Override
    public void onItemClick(int position) {
        switch (this.kind) {
            case 0:
                Bundle args = new Bundle();
                // Both the fragment's own position and the tapped item's position go into the
                // bundle, under "position" and "pos", passed along with PRIVATE_FULL_VIEW_VIDEOS.
                args.putInt("position", allViewFragment.position);
                args.putInt("pos", position);
                ((ClubHomeGallery) allViewFragment.requireActivity()).showFragment(ClubFragmentPosition.PRIVATE_FULL_VIEW_VIDEOS, args);
                return;
            default:
                // selectionMode is static on the adapter, so it holds for every instance of that
                // adapter; the tapped position is not used in this branch.
                ClubPrivateAllVideoAdapter.selectionMode = true;
                allViewFragment.copyButton.setVisibility(View.VISIBLE);
                allViewFragment.deleteButton.setVisibility(View.VISIBLE);
                allViewFragment.checkButton.setVisibility(View.VISIBLE);
                // Selection state is refreshed from the shared ClubUtil.recentImages list.
                allViewFragment.updateSelectionState(ClubUtil.recentImages);
        }
    }

}
