package Gallery;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.brilevia.gallery.fragment.ClubPrivatePhotoPagerFragment;

import java.io.File;

/**
 * Has the media scanner look at a folder again after a private photo was deleted from it;
 * connects on construction and disconnects once the scan is done.
 */
public final class PhotoFolderHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    public final ClubPrivatePhotoPagerFragment fragment;
    public final MediaScannerConnection scanner;
    public final String path;

    public PhotoFolderHelper(ClubPrivatePhotoPagerFragment fragment, Context context, File folder) {
        this.fragment = fragment;
        this.path = folder.getAbsolutePath();
        this.scanner = new MediaScannerConnection(context, this);
        scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        scanner.scanFile(path, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
    }
}
