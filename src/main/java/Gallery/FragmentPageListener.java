/*
 * ViewPager listener that writes into a ClubGoogleDrivePagerFragment's shared fields: pageState
 * from scroll-state changes, currentPosition and displayedPosition from selections, and
 * displayedPosition again while scrolling. onPageSelected moves the preview pager to the same page
 * and sets its background. onPageScrolled, unless pageState is 2, picks one page from the scroll
 * offset and sets its background only when that page differs from the one last given it.
 */
package Gallery;

import androidx.viewpager.widget.ViewPager;

import com.brilevia.gallery.fragment.ClubGoogleDrivePagerFragment;

/**
 * <p>Follows page changes and keeps the fragment's preview pager and page state in step.</p>
 */
public final class FragmentPageListener implements ViewPager.OnPageChangeListener {

    public final ClubGoogleDrivePagerFragment drivePagerFragment;

    public FragmentPageListener(ClubGoogleDrivePagerFragment clubGoogleDrivePagerFragment) {
        this.drivePagerFragment = clubGoogleDrivePagerFragment;
    }

    @Override
    public void onPageScrolled(int pos, float posOffset, int posPixel) {
        // pageState holds the last state from onPageScrollStateChanged; ViewPager's
        // SCROLL_STATE_SETTLING is 2, so frames while the pager settles change nothing.
        if (drivePagerFragment.pageState != 2) {
            if (pos == drivePagerFragment.currentPosition) {
                // An offset below 0.5 picks pos + 1, otherwise pos; e.g. pos 3 with offset 0.3
                // picks page 4, with offset 0.7 picks page 3.
                if (posOffset < 0.5) {
                    int nextPosition = pos + 1;
                    // Compared with displayedPosition (the page last given its background) so the background is reset only when the
                    // shown page changes.
                    if (nextPosition != drivePagerFragment.displayedPosition) {
                        drivePagerFragment.displayedPosition = nextPosition;
                        ClubGoogleDrivePagerFragment.setPageBackground(drivePagerFragment, nextPosition);
                    }
                } else if (pos != drivePagerFragment.displayedPosition) {
                    drivePagerFragment.displayedPosition = pos;
                    ClubGoogleDrivePagerFragment.setPageBackground(drivePagerFragment, pos);
                }
            } else if (posOffset < 0.5) {
                int nextPosition = pos + 1;
                if (nextPosition != drivePagerFragment.displayedPosition) {
                    drivePagerFragment.displayedPosition = nextPosition;
                    ClubGoogleDrivePagerFragment.setPageBackground(drivePagerFragment, nextPosition);
                }
            } else if (pos != drivePagerFragment.displayedPosition) {
                drivePagerFragment.displayedPosition = pos;
                ClubGoogleDrivePagerFragment.setPageBackground(drivePagerFragment, pos);
            }
        }
    }

    @Override
    public void onPageSelected(int pos) {
        // Setting displayedPosition to pos here means the next onPageScrolled frame that picks
        // this page does not set the same background again.
        drivePagerFragment.previewPager.setCurrentItem(pos);
        ClubGoogleDrivePagerFragment.setPageBackground(this.drivePagerFragment, pos);
        drivePagerFragment.currentPosition = pos;
        drivePagerFragment.displayedPosition = pos;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        drivePagerFragment.pageState = state;
    }
}
