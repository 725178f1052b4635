/*
 * Routes two callbacks from a fragment to the ClubHomeGallery activity's showFragment. An item
 * click assumes the fragment is a ClubPrivateAllPhotosFragment and opens the full photo view,
 * passing the fragment's position and the clicked position. A finger scan assumes a
 * ClubPrivateFragment and opens the private tab with no arguments.
 */
package Gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.fragment.ClubPrivateAllPhotosFragment;
import com.brilevia.gallery.fragment.ClubPrivateFragment;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.brilevia.gallery.methods.ClubRecyclerClick;
import com.brilevia.gallery.utility.ClubOnFingerScan;

public final class GalleryClickRouter implements ClubRecyclerClick, ClubOnFingerScan {
    public final Fragment fragment;

    public GalleryClickRouter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int pos) {
        String key;
        Fragment fragment = this.fragment;
        try {
            Bundle bundle = new Bundle();
            key = "position";
            // Only NullPointerException is caught; a ClassCastException from these casts or an
            // IllegalStateException from requireActivity on a detached fragment propagates.
            ClubPrivateAllPhotosFragment clubPrivateAllPhotosFragment = (ClubPrivateAllPhotosFragment) fragment;
            bundle.putInt(key, clubPrivateAllPhotosFragment.position);
            key = "pos";
            bundle.putInt(key, pos);
            ClubFragmentPosition clubFragmentPosition = ClubFragmentPosition.PRIVATE_FULL_VIEW_PHOTOS;
            ((ClubHomeGallery) clubPrivateAllPhotosFragment.requireActivity()).showFragment(clubFragmentPosition, bundle);
        } catch (NullPointerException e) {
            String prefix = "NullPointerException : ";
            // The exception is logged and the click is dropped, so no fragment change happens.
            TextHelper.logError(e, new StringBuilder(prefix), "TAG@@@");
        }
    }

    @Override
    public final void onFingerScanned() {
        ClubHomeGallery clubHomeGallery = (ClubHomeGallery) ((ClubPrivateFragment) this.fragment).requireActivity();
        clubHomeGallery.showFragment(ClubFragmentPosition.PRIVATE_TAB, null);
    }
}
