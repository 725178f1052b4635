/*
 * Routes the callbacks of several unrelated screens and background tasks through one class. The
 * constructor fixes a target object and a kind, and each callback casts target to the class its
 * case expects, then updates that screen's views or passes the event on. Only onImagesUpdated and
 * onSelectionModeChanged branch on kind; the colour, Drive, upload and item-click callbacks rely
 * on target's class alone. The Drive path is a two-step chain: onDriveIdResolved starts the upload
 * with this object as its callback, so onUploadComplete arrives back here with the same target.
 * Some branches read or write static lists and flags that every instance shares.
 */
package Gallery;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubImageEditActivity;
import com.brilevia.gallery.activity.ClubLanguageActivity;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.activity.ClubWhatsAppStatus;
import com.brilevia.gallery.adapter.ClubPrivateAllPhotosAdapter;
import com.brilevia.gallery.async.ClubCopingItemsSync;
import com.brilevia.gallery.async.ClubCopingItemsSyncss;
import com.brilevia.gallery.async.ClubMovingItemsSync;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.fragment.ClubPrivateAllPhotosFragment;
import com.brilevia.gallery.fragment.ClubRecycleBinFragment;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;
import com.brilevia.gallery.utility.ClubUploadFileDrive;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.android.gms.drive.DriveId;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.File;

/**
 * Callbacks of several screens, told apart by kind: media reloaded (9 home, 11 language, 16, 17
 * and 19 after a copy, album creation or move), the text colour picked (10), the Drive folder found
 * and the upload done for the viewer (12), selection mode changed (13 statuses, 27 recycle bin)
 * and a private photo picked (25).
 */
public final class ActionCallback implements ClubOnUpdateImages, ColorSeekBar.OnColorChangeListener,
        ClubFinderCreateFolder.Callback, ClubUploadFileDrive.Callback, ClubOnLongPressPhoto,
        ClubPrivateAllPhotosFragment.RecyclerClickSingle {
    /**
     * Cast differently in each callback; a target whose class does not match the kind or interface
     * in use makes the cast throw ClassCastException.
     */
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onImagesUpdated() {
        switch (kind) {
            case 9: {
                // The media are in ClubUtil now: the Photos grid, if it is the screen shown, is
                // rebuilt from them; another screen (albums, private) stays as it is.
                ClubHomeGallery home = (ClubHomeGallery) target;
                Fragment photos = home.getSupportFragmentManager().findFragmentByTag("FragmentHome");
                if (!home.isFinishing() && photos != null && photos.isVisible()) {
                    ((ClubViewAllPhotosFragment) photos).setupGridLayout();
                }
                return;
            }
            case 11: {
                ClubLanguageActivity activity = (ClubLanguageActivity) target;
                // The two flags start the home in a fresh task and clear the old one, so back
                // cannot return to the language screen; finish then closes this activity as well.
                activity.startActivity(new Intent(activity, ClubHomeGallery.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                return;
            }
            case 16: {
                ClubCopingItemsSync task = (ClubCopingItemsSync) target;
                // The dialog is touched only while it is showing and its activity is not
                // finishing, but the listener is told in either case, so the caller still learns
                // the work ended when no dialog was dismissed.
                if (task.progressDialog != null && task.progressDialog.isShowing() && !task.activity.isFinishing()) {
                    task.progressDialog.dismiss();
                }
                task.listener.onCopyingItems();
                return;
            }
            case 17: {
                ClubCopingItemsSyncss task = (ClubCopingItemsSyncss) target;
                if (task.progressDialog != null && task.progressDialog.isShowing() && !task.activity.isFinishing()) {
                    task.progressDialog.dismiss();
                }
                task.callback.onCopyingItems();
                return;
            }
            default: {
                // Any kind other than 9, 11, 16 and 17 lands here and is taken as the move task,
                // with the same dismiss-then-notify order as the copy tasks.
                ClubMovingItemsSync task = (ClubMovingItemsSync) target;
                if (task.progressDialog != null && task.progressDialog.isShowing() && !task.activity.isFinishing()) {
                    task.progressDialog.dismiss();
                }
                task.callback.onCopyingItems();
            }
        }
    }

    @Override
    public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
        // Only the final colour is used; both bar positions are ignored.
        ClubImageEditActivity.setTextColor((ClubImageEditActivity) target, color);
    }

    @Override
    public void onDriveIdResolved(DriveId driveId) {
        // Here target is the preview's connection callbacks object, and the activity it holds is
        // the one acted on.
        ClubPreviewImages activity = ((PreviewConnectionCallbacks) target).activity;
        // A null id means the folder could not be had, so nothing is uploaded.
        if (driveId != null) {
            // Stored on the activity before the upload starts.
            activity.driveId = driveId;
            // The file of the page shown, from the list that backs the pager for this "isFrom".
            int page = activity.viewPager.getCurrentItem();
            // The "isFrom" extra picks the list: "wp" or "Favourite" read pathList, "home" reads
            // homeImages by name, "duplicate" reads the static ClubUtil.duplicateImages, and any
            // other value reads imagePaths. For example, isFrom "home" on page 2 uploads
            // homeImages.get(2).name; the page index must lie within the chosen list.
            String path = ExceptionLogger.isExtraEqual(activity, "isFrom", "wp") || ExceptionLogger.isExtraEqual(activity, "isFrom", "Favourite") ? ((ClubPath) activity.pathList.get(page)).path : ExceptionLogger.isExtraEqual(activity, "isFrom", "home") ? ((ClubAllImage) activity.homeImages.get(page)).name : ExceptionLogger.isExtraEqual(activity, "isFrom", "duplicate") ? ClubUtil.duplicateImages.get(page).name : ((ClubPath) activity.imagePaths.get(page)).path;
            // Passing this makes onUploadComplete call back into this same object, which finds the
            // activity through the same target.
            new ClubUploadFileDrive(activity.googleApiClient, driveId, new File(path), this).execute();
        }
    }

    @Override
    public void onUploadComplete(boolean success) {
        ClubPreviewImages activity = ((PreviewConnectionCallbacks) target).activity;
        int message = success ? R.string.successfully_save_in_drive : R.string.please_try_again;
        Toast.makeText(activity, activity.getResources().getString(message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSelectionModeChanged(boolean isFolder) {
        if (kind == 13) {
            ClubWhatsAppStatus activity = (ClubWhatsAppStatus) target;
            // Share and save are shown only in selection mode, where the up button becomes a close
            // icon; leaving it restores the back icon and the plain title.
            activity.shareButton.setVisibility(isFolder ? View.VISIBLE : View.GONE);
            activity.saveButton.setVisibility(isFolder ? View.VISIBLE : View.GONE);
            activity.getSupportActionBar().setHomeAsUpIndicator(isFolder ? R.drawable.ic_close : R.drawable.ic_back_view);
            if (isFolder) {
                // The count comes from the static statusFiles list, not from the callback
                // argument.
                activity.updateSelectionCount(ClubWhatsAppStatus.statusFiles);
            } else {
                activity.titleView.setText(activity.getResources().getString(R.string.status));
            }
            return;
        }
        // Every kind other than 13 is taken as the recycle bin fragment.
        ClubRecycleBinFragment fragment = (ClubRecycleBinFragment) target;
        if (!isFolder) {
            // Leaving selection is handed wholly to the fragment, so none of the steps below run.
            fragment.exitSelectionMode();
            return;
        }
        fragment.trashLayout.setVisibility(View.VISIBLE);
        ((AppCompatActivity) fragment.requireActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        fragment.updateSelectedCount(ClubRecycleBinFragment.trashItems);
    }

    @Override
    public void onItemClick(int position) {
        ClubPrivateAllPhotosFragment fragment = (ClubPrivateAllPhotosFragment) target;
        // The flag is static, so selection mode holds for every adapter instance.
        ClubPrivateAllPhotosAdapter.multiSelectMode = true;
        fragment.copyIcon.setVisibility(View.VISIBLE);
        fragment.deleteIcon.setVisibility(View.VISIBLE);
        fragment.checkIcon.setVisibility(View.VISIBLE);
        // The clicked position is not used; the selection shown comes from the static
        // ClubUtil.pinnedImages list.
        fragment.updateSelectionState(ClubUtil.pinnedImages);
    }

    @Override
    public void onItemLongClick(int position) {
        // A long press behaves exactly like a click.
        onItemClick(position);
    }
}
