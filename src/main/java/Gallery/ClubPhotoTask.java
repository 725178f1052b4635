/*
 * A Runnable whose mode picks one of two steps of a photo-folder refresh. Mode 0 raises the
 * fragment's running flag, loads folders with that flag, then posts a mode-1 task to the UI
 * thread. Every other mode refreshes the fragment's photos and, if the static active flag is set,
 * points the shared adapter at the "Camera" folder before clearing the flag.
 */
package Gallery;

import android.util.Log;

import com.brilevia.gallery.adapter.ClubPhotosAdapter;
import com.brilevia.gallery.fragment.ClubPhotoFragment;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ClubPhotoTask implements Runnable {
    public final int mode;
    public final ClubPhotoFragment fragment;

    public ClubPhotoTask(ClubPhotoFragment clubPhotoFragment, int i) {
        this.mode = i;
        this.fragment = clubPhotoFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            // The same AtomicBoolean is set and then passed to loadFolders. View work is not done
            // here; it is posted to the UI thread as a second task.
            case 0:
                AtomicBoolean atomicBoolean = fragment.running;
                atomicBoolean.set(true);
                ClubUtil.loadFolders(fragment.requireContext(), atomicBoolean);
                fragment.requireActivity().runOnUiThread(new ClubPhotoTask(fragment, 1));
                return;
            default:
                fragment.refreshPhotos();
                Log.e("TAG", "onStart:isImageClicked... " + ClubPhotoFragment.active);
                // active is cleared only after the folder switch, so one raised flag triggers
                // exactly one switch. A null adapter skips the switch but still clears the flag.
                if (ClubPhotoFragment.active) {
                    ClubPhotosAdapter currentAdapter = ClubPhotoFragment.photosAdapter;
                    if (currentAdapter != null) {
                        currentAdapter.updateFolder("Camera");
                    }
                    ClubPhotoFragment.active = false;
                    return;
                }
                return;
        }
    }
}
