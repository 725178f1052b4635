/*
 * Maps the id of a selected bottom-navigation item to a ClubFragmentPosition and passes it to the
 * home's showFragment with no extra argument. It also records, in home.showAlbums, whether the
 * albums tab is the one now shown.
 */
package Gallery;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.methods.ClubFragmentPosition;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The home's bottom navigation: Photos, Albums and More each show their fragment.
 */
public final class NavItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final ClubHomeGallery home;

    public NavItemListener(ClubHomeGallery home) {
        this.home = home;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.navigation_photos) {
            // Photos and Albums each set showAlbums explicitly. More leaves the flag as it was, so
            // it keeps the last of the two tabs visited.
            home.showAlbums = false;
            home.showFragment(ClubFragmentPosition.VIEW_ALL, null);
        } else if (id == R.id.navigation_albums) {
            home.showAlbums = true;
            home.showFragment(ClubFragmentPosition.VIEW_ALBUMS, null);
        } else if (id == R.id.navigation_more) {
            home.showFragment(ClubFragmentPosition.MORE, null);
        } else {
            // Returning false tells BottomNavigationView not to mark an unrecognised item as
            // selected.
            return false;
        }
        return true;
    }
}
