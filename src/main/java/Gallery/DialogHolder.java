package Gallery;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.brilevia.gallery.fragment.ClubGoogleDrivePagerFragment;
import com.brilevia.gallery.model.ClubModelDriveImage;
import com.brilevia.gallery.utility.ClubDeleteFileFromDrive;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;

/**
 * Shows the loading dialog on the Drive pager while an image is deleted from Drive. Afterwards
 * the image's downloaded copy goes too, the pagers are refreshed and the dialog is dismissed.
 */
public final class DialogHolder implements ClubDeleteFileFromDrive.Callback {
    public final ClubGoogleDrivePagerFragment host;
    public final String path;

    public DialogHolder(ClubGoogleDrivePagerFragment host, String path) {
        this.host = host;
        this.path = path;
    }

    @Override
    public final void onStart() {
        host.dialog = new Dialog(host.requireActivity());
        ClubUtil.showLoadingDialog(host.dialog, host.requireActivity());
    }

    @Override
    public final void onSuccess() {
        new File(path).delete();
        for (int i = 0; i < ClubUtil.favoriteImages.size(); i++) {
            if (path.equals(((ClubModelDriveImage) ClubUtil.favoriteImages.get(i)).path)) {
                ClubUtil.favoriteImages.remove(i);
                break;
            }
        }
        host.imagePagerAdapter.notifyDataSetChanged();
        host.previewPagerAdapter.notifyDataSetChanged();
        new Handler(Looper.getMainLooper()).post(new FragmentRefreshRunnable(this, 0));
    }
}
