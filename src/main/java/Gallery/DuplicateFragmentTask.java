/*
 * Runnable with two steps chosen by action. Action 0 clears ClubUtil.duplicateImages, reruns
 * ClubUtil.findDuplicates() on the calling thread, then posts a new task with action 1 to the
 * fragment's UI thread; any other action calls setupRecyclerView().
 */
package Gallery;

import com.brilevia.gallery.fragment.ClubDuplicateFragment;
import com.brilevia.gallery.utility.ClubUtil;

public final class DuplicateFragmentTask implements Runnable {
    public final int action;
    public final ClubDuplicateFragment fragment;

    public DuplicateFragmentTask(ClubDuplicateFragment clubDuplicateFragment, int action) {
        this.action = action;
        this.fragment = clubDuplicateFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.action == 0) {
            int flags = ClubDuplicateFragment.NO_FLAGS;
            this.fragment.getClass();
            ClubUtil.duplicateImages.clear();
            ClubUtil.findDuplicates();
            // The recycler view setup touches views, so it is queued on the UI thread rather than
            // run here.
            this.fragment.requireActivity().runOnUiThread(new DuplicateFragmentTask(this.fragment, 1));
            return;
        }
        int flags = ClubDuplicateFragment.NO_FLAGS;
        this.fragment.setupRecyclerView();
    }
}
