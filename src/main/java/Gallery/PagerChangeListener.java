package Gallery;

import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.viewpager.widget.ViewPager;

import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;

/**
 * On each page change of the preview screen, the favourite icon is tinted for the new page: red
 * when its path is a favourite, white when it is not. The path comes from the list that "isFrom"
 * chose, as in onFilter.
 */
public final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    public final ClubPreviewImages activity;

    public PagerChangeListener(ClubPreviewImages activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        String path;
        if (ExceptionLogger.isExtraEqual(activity, "isFrom", "wp") || ExceptionLogger.isExtraEqual(activity, "isFrom", "Favourite")) {
            path = ((ClubPath) activity.pathList.get(position)).path;
        } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "home")) {
            path = ((ClubAllImage) activity.homeImages.get(position)).path;
        } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "duplicate")) {
            path = ClubUtil.duplicateImages.get(position).path;
        } else {
            path = ((ClubPath) activity.imagePaths.get(position)).path;
        }
        activity.imageFavIcon.setColorFilter(activity.databaseHelper.isFavorite(path) ? Color.RED : Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
