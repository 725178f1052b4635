package Gallery;

import androidx.viewpager.widget.ViewPager;

import com.brilevia.gallery.fragment.ClubPrivatePhotoPagerFragment;

/**
 * Keeps the private photo pager's current page view up to date as the user swipes.
 */
public final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ClubPrivatePhotoPagerFragment fragment;

    public PagerPageChangeListener(ClubPrivatePhotoPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ClubPrivatePhotoPagerFragment.updateCurrentView(fragment, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
