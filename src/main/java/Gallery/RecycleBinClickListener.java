package Gallery;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubPreviewImagesRecycleBin;
import com.brilevia.gallery.async.ClubRestoreSync;
import com.brilevia.gallery.fragment.ClubRecycleBinFragment;
import com.brilevia.gallery.fragment.RecycleBinClearRunnable;
import com.brilevia.gallery.model.ClubPath;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * Action buttons of the recycle bin. On the preview activity: 0 delete, 1 back, 2 restore. On the
 * bin fragment: 0 restore the selected items, 1 ask to empty the bin, 2 delete the selected items
 * for good; the list is then read again from the trash table.
 */
public final class RecycleBinClickListener extends DebouncingOnClickListener {
    public final Object target;
    public final int which;

    public RecycleBinClickListener(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public final void doClick(View view) {
        if (target instanceof ClubPreviewImagesRecycleBin) {
            ClubPreviewImagesRecycleBin activity = (ClubPreviewImagesRecycleBin) target;
            if (which == 0) {
                activity.onDelete();
            } else if (which == 1) {
                activity.onBack();
            } else {
                activity.onRestore();
            }
            return;
        }
        ClubRecycleBinFragment fragment = (ClubRecycleBinFragment) target;
        if (which == 1) {
            showEmptyDialog(fragment);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<String> binPaths = new ArrayList<>();
        for (Object item : ClubRecycleBinFragment.trashItems) {
            ClubPath path = (ClubPath) item;
            // The list's head placeholder has no row id.
            if (path.thumbnail == null) {
                continue;
            }
            if (Boolean.TRUE.equals(fragment.selectionStates.get(path.thumbnail))) {
                fragment.databaseHelper.deleteTrash(path.thumbnail);
                paths.add(path.path);
                // The bin keeps each file under its bare name.
                binPaths.add(fragment.recycleBinPath + File.separator + new File(path.path).getName());
            }
        }
        if (which == 0) {
            // As in the preview, the bin copy goes once it is restored.
            ClubRestoreSync task = new ClubRestoreSync(fragment.requireActivity(), () -> deleteAndReload(fragment, binPaths), paths);
            new DispatchTask(9, fragment, task, Executors.newSingleThreadExecutor()).run();
            return;
        }
        deleteAndReload(fragment, binPaths);
    }

    public static void deleteAndReload(ClubRecycleBinFragment fragment, ArrayList<String> binPaths) {
        for (String path : binPaths) {
            fragment.deleteFileAt(path);
        }
        reload(fragment);
    }

    /** Asks before emptying the bin; yes runs RecycleBinClearRunnable. */
    public static void showEmptyDialog(ClubRecycleBinFragment fragment) {
        Dialog dialog = new Dialog(fragment.requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_club_delete);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(String.format(fragment.getString(R.string.delete_alert),
                ClubRecycleBinFragment.trashItems.size() - 1));
        dialog.findViewById(R.id.action_no).setOnClickListener(new DialogDismissListener(dialog, 11));
        dialog.findViewById(R.id.action_yes).setOnClickListener(v -> new RecycleBinClearRunnable(fragment, dialog).run());
        dialog.show();
    }

    public static void reload(ClubRecycleBinFragment fragment) {
        ClubRecycleBinFragment.trashItems = fragment.databaseHelper.getTrash();
        fragment.exitSelectionMode();
        fragment.setupList();
    }
}
