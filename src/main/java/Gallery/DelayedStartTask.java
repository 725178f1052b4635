package Gallery;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.activity.ClubSplashScreenActivity;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.activity.SearchDataActivity;

/**
 * A delayed step of one screen, chosen by kind: 0 moves the viewer's slideshow on one page every
 * 3 s, 1 goes on from the splash, 2 starts the slideshow of an album in the viewer, 3 reloads the
 * search results.
 */
public final class DelayedStartTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedStartTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ClubPreviewImages preview = (ClubPreviewImages) target;
                if (preview.isFinishing() || preview.viewPager.getAdapter() == null) {
                    return;
                }
                preview.isSlideShow = true;
                ViewPager pager = preview.viewPager;
                int next = pager.getCurrentItem() + 1;
                pager.setCurrentItem(next < pager.getAdapter().getCount() ? next : 0, true);
                preview.slideHandler.postDelayed(this, 3000);
                return;
            }
            case 1:
                ((ClubSplashScreenActivity) target).preloadDataAndStart();
                return;
            case 2: {
                ClubViewAlbumActivity activity = (ClubViewAlbumActivity) target;
                activity.startActivity(new Intent(activity, ClubPreviewImages.class).putExtra("list", activity.albumPosition).putExtra("isFrom", "list").putExtra("pos", 0).putExtra("slideShow", true));
                return;
            }
            default:
                ((SearchDataActivity) target).loadSearchData();
        }
    }
}
