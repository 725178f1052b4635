/*
 * Bar action of the status screen: collects the checked statuses from the activity's shared list
 * and selection map, then hands them to a background save task or to a share chooser.
 */
package Gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubWhatsAppStatus;
import com.brilevia.gallery.async.ClubSaveItemsSync;
import com.brilevia.gallery.model.ClubPath;

import java.io.File;
import java.util.ArrayList;

/**
 * The status screen's bar: action 0 saves the selected statuses to Pictures/WhatsApp Statuses,
 * action 1 shares them.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final ClubWhatsAppStatus activity;
    public final int action;

    public StatusClickListener(ClubWhatsAppStatus activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Only paths whose map entry is exactly TRUE count; a missing or null entry is unselected,
        // and results keep statusFiles order.
        ArrayList<String> selected = new ArrayList<>();
        for (Object item : ClubWhatsAppStatus.statusFiles) {
            String path = ((ClubPath) item).path;
            if (Boolean.TRUE.equals(activity.selectionMap.get(path))) {
                selected.add(path);
            }
        }
        // With nothing selected the user gets a toast and no save or share starts.
        if (selected.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.please_select_img), Toast.LENGTH_SHORT).show();
            return;
        }
        if (action == 0) {
            // mkdirs result is ignored, so an already existing folder is simply reused.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WhatsApp Statuses");
            folder.mkdirs();
            // The save runs off the UI thread; the callback gets the same folder path.
            new ClubSaveItemsSync(selected, folder.getAbsolutePath(), activity, new TaggedCallback(9, activity, folder.getAbsolutePath())).execute();
            return;
        }
        // Any action other than 0 shares; each file becomes a content URI under the
        // "<package>.provider" authority, and the read-grant flag lets the receiving app open
        // them.
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : selected) {
            uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
