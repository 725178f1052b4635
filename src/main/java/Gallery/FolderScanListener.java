package Gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brilevia.gallery.fragment.ClubFileExploreFragment;

import java.io.File;

/**
 * Once the new folder of the explorer is scanned, the selected items go into it (on the main
 * thread), as when paste is tapped.
 */
public final class FolderScanListener implements MediaScannerConnection.OnScanCompletedListener, Runnable {
    public final ClubFileExploreFragment fragment;
    public final File folder;

    public FolderScanListener(ClubFileExploreFragment fragment, File folder) {
        this.fragment = fragment;
        this.folder = folder;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(this);
        }
    }

    @Override
    public final void run() {
        fragment.picturesDir = folder;
        fragment.AlbumPositionUpdate();
        fragment.paste.setVisibility(View.GONE);
        fragment.createNewFolder.setVisibility(View.GONE);
    }
}
