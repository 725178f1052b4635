package Gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.brilevia.gallery.activity.ClubPreviewImagesRecycleBin;
import com.brilevia.gallery.async.ClubRestoreSync;
import com.brilevia.gallery.fragment.ClubRecycleBinFragment;
import com.brilevia.gallery.model.ClubPath;

import java.util.ArrayList;
import java.util.concurrent.Executors;

/**
 * Action buttons of the recycle bin. On the preview activity: 0 delete, 1 back, 2 restore. On the
 * bin fragment: 0 restore the selected items, 1 empty the bin, 2 delete the selected items for
 * good; the list is then read again from the trash table.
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
        ArrayList<String> paths = new ArrayList<>();
        for (Object item : ClubRecycleBinFragment.trashItems) {
            ClubPath path = (ClubPath) item;
            // The list's head placeholder has no row id.
            if (path.thumbnail == null) {
                continue;
            }
            if (which == 1 || Boolean.TRUE.equals(fragment.selectionStates.get(path.thumbnail))) {
                fragment.databaseHelper.deleteTrash(path.thumbnail);
                paths.add(path.path);
            }
        }
        if (which == 0) {
            ClubRestoreSync task = new ClubRestoreSync(fragment.requireActivity(), () -> reload(fragment), paths);
            new DispatchTask(9, fragment, task, Executors.newSingleThreadExecutor()).run();
            return;
        }
        for (String path : paths) {
            fragment.deleteFileAt(path);
        }
        reload(fragment);
    }

    public static void reload(ClubRecycleBinFragment fragment) {
        ClubRecycleBinFragment.trashItems = fragment.databaseHelper.getTrash();
        fragment.exitSelectionMode();
        fragment.setupList();
    }
}
