package Gallery;

import com.brilevia.gallery.async.ClubSaveItemsSync;

/**
 * Finishes a background task a moment after it ended: kind 1 closes the save dialog and reports
 * the saved items, kinds 5 and 6 refresh the private photos, kinds 7 and 12 the private videos.
 */
public final class CodelessStarter implements Runnable {
    public final Object target;
    public final int kind;

    public CodelessStarter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                ClubSaveItemsSync task = (ClubSaveItemsSync) target;
                if (task.progressDialog != null && task.progressDialog.isShowing() && !task.activity.isFinishing()) {
                    task.progressDialog.dismiss();
                }
                task.callback.onCopyingItems();
                return;
            }
            case 5:
            case 6:
                ((HideImagesTask) target).resetAndDismiss();
                return;
            default:
                ((DeleteVideoTask) target).onDeleteComplete();
        }
    }
}
