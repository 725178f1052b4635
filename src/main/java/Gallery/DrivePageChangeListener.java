/*
 * Keeps the border highlight on Drive preview thumbnails in step with a ViewPager, using views the
 * fragment stores in previewCache by page index. On selection, the listener moves the fragment's
 * pager and stores the old and new indices in previousPosition and retryCount. It then swaps the
 * highlighted and normal borders between those two views. On scroll, it sets a border on the view
 * at currentPosition. All state lives in the fragment, and the listener holds only that reference.
 */
package Gallery;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubGoogleDrivePagerFragment;

public final class DrivePageChangeListener implements ViewPager.OnPageChangeListener {

    public final ClubGoogleDrivePagerFragment fragment;

    public DrivePageChangeListener(ClubGoogleDrivePagerFragment clubGoogleDrivePagerFragment) {
        this.fragment = clubGoogleDrivePagerFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ClubGoogleDrivePagerFragment fragment = this.fragment;
        // Both fields receive the same cached view, and the branch below picks its border.
        // Example: with currentPosition 2, position 2 gives border_image, while position 1 gives
        // border_image_normal.
        fragment.emptyView = (View) fragment.previewCache.get(fragment.currentPosition);
        fragment.loadingView = (View) fragment.previewCache.get(fragment.currentPosition);
        if (fragment.currentPosition == position) {
            fragment.emptyView.setBackgroundResource(R.drawable.border_image);
        } else {
            fragment.loadingView.setBackgroundResource(R.drawable.border_image_normal);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        ClubGoogleDrivePagerFragment fragment = this.fragment;
        fragment.viewPager.setCurrentItem(position);
        // retryCount still holds the last selected index at this point, so it must be copied into
        // previousPosition before being overwritten with the new position.
        fragment.previousPosition = fragment.retryCount;
        fragment.loadingView = (View) fragment.previewCache.get(fragment.previousPosition);
        fragment.retryCount = position;
        fragment.emptyView = (View) fragment.previewCache.get(fragment.retryCount);
        // A missing cache entry makes setBackgroundResource throw on null; the exception is only
        // logged, so the borders keep their previous state.
        try {
            // Skipped when the same page is selected again, so the highlighted view is not first
            // reset to normal.
            if (fragment.previousPosition != fragment.retryCount) {
                fragment.loadingView.setBackgroundResource(R.drawable.border_image_normal);
            }
            fragment.emptyView.setBackgroundResource(R.drawable.border_image);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Exception : ");
            TextHelper.logError(e, sb, "TAG@@@");
        }
    }
}
