package Gallery;

import com.brilevia.gallery.fragment.ClubFiltersListFragment;

/**
 * UI-thread step of background work; type 3 shows the filter thumbnails that TaskRunnable 27
 * built into the fragment's list.
 */
public final class UiRunnable implements Runnable {
    public final Object target;
    public final int type;

    public UiRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        ((ClubFiltersListFragment) target).thumbnailsAdapter.notifyDataSetChanged();
    }
}
