/*
 * Collects the selected paths in the order of the activity's image list. Kind 0 shares them as
 * content URIs through a chooser. Any other kind opens a confirmation dialog and hands the recycle
 * bin folder path to the yes button's listener. With nothing selected it shows a toast and does
 * nothing else. The delete branch stores the paths in the activity's pathsToDelete before the
 * dialog appears.
 */
package Gallery;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.SearchDataActivity;
import com.brilevia.gallery.model.ClubPath;

import java.io.File;
import java.util.ArrayList;

/**
 * The search result screen's share (0) and delete (1) buttons, over the items whose path maps to
 * TRUE.
 */
public final class SearchDataClickListener implements View.OnClickListener {
    public final SearchDataActivity activity;
    public final int kind;

    public SearchDataClickListener(SearchDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> paths = new ArrayList<>();
        for (ClubPath image : activity.imagePaths) {
            // Boolean.TRUE.equals counts a missing or null map entry as not selected, so a null
            // cannot fail on unboxing.
            if (Boolean.TRUE.equals(activity.selectionMap.get(image.path))) {
                paths.add(image.path);
            }
        }
        // An empty selection stops here for both kinds, so neither the share intent nor the dialog
        // is built for zero items.
        if (paths.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.please_select_img), Toast.LENGTH_SHORT).show();
            return;
        }
        if (kind == 0) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : paths) {
                // Each file becomes a URI from the FileProvider registered under the package name
                // plus ".provider". getUriForFile throws for a path outside that provider's
                // configured roots.
                uris.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path)));
            }
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            activity.startActivity(Intent.createChooser(intent, "Share"));
            return;
        }
        // Any kind other than 0 reaches this point. The bin is a hidden ".recycle_bin" folder
        // under the app's external files dir, and mkdirs creates it when it is missing.
        File bin = new File(activity.getExternalFilesDir(null), ".recycle_bin");
        bin.mkdirs();
        activity.pathsToDelete = paths;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_club_recylebin_confirm);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        ((AppCompatTextView) dialog.findViewById(R.id.dialog_title)).setText(String.format(activity.getString(R.string.delete_title), paths.size()));
        dialog.findViewById(R.id.action_no).setOnClickListener(new DialogDismissListener(dialog, 16));
        dialog.findViewById(R.id.action_yes).setOnClickListener(new DialogActionListener(activity, bin.getAbsolutePath(), dialog, 2));
        dialog.show();
    }
}
