/*
 * Handles clicks in the album screen, choosing the action by a fixed classId. 0 triggers a back
 * press. 1 collects the image paths of every folder marked true in the activity's selection map,
 * makes a recycle-bin directory and shows a delete confirmation; the confirm listener differs on
 * API 30 and above. 2 pins or unpins the selected folders and saves the pinned list as JSON under
 * setting "3". 3 opens one of two popup menus, and any other id toggles the view mode stored under
 * setting "2".
 */
package Gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.AllAlbumActivity;
import com.brilevia.gallery.adapter.ClubAllPhotosAlbumAdapter;
import com.brilevia.gallery.model.ClubGetAllImg;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class AlbumMenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 to 3 pick a branch of onClick, and any other value runs the default
     * view-mode toggle.
     */
    public final int classId;
    public final AllAlbumActivity activity;

    public AlbumMenuClickListener(AllAlbumActivity allAlbumActivity, int i) {
        this.classId = i;
        this.activity = allAlbumActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                ClubAllPhotosAlbumAdapter adapter = AllAlbumActivity.sharedAdapter;
                // Goes through the back-pressed dispatcher, so any enabled registered callback
                // handles the press before the default behaviour.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // The API level chooses between two delete flows that differ in where the paths
                // are kept and which listener the confirm button gets.
                int sdkInt = Build.VERSION.SDK_INT;
                // Maps folder name to Boolean; a folder counts as selected only when its key is
                // present and the value is true, and the containsKey check keeps a missing key
                // from unboxing null.
                HashMap selected = activity.selectedFolders;
                int index = 0;
                if (sdkInt >= 30) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    try {
                        // The bin lives under the app-specific external files directory, created
                        // on first use.
                        File recycleBin = new File(activity.getExternalFilesDir(null), ".recycle_bin");
                        if (!recycleBin.exists()) {
                            recycleBin.mkdir();
                        }
                        // A .nomedia file tells the Android media scanner to skip this directory,
                        // so binned images stay out of gallery queries.
                        File noMedia = new File(recycleBin, ".nomedia");
                        if (!noMedia.exists()) {
                            noMedia.createNewFile();
                        }
                        // Both activity lists are rebuilt on every click, so paths from an earlier
                        // selection do not remain.
                        activity.selectedPhotos = new ArrayList();
                        new HashMap();
                        activity.allPhotos = new ArrayList();
                        while (true) {
                            if (index >= ClubUtil.folders.size()) {
                                break;
                            }
                            // Each selected folder adds all its image paths to selectedPhotos and
                            // its name to allPhotos; for example, two selected folders holding 3
                            // and 5 images give 8 paths, and the dialog title is formatted with 8.
                            if (selected.containsKey(ClubUtil.folders.get(index).getStr_folder()) && ((Boolean) selected.get(ClubUtil.folders.get(index).getStr_folder())).booleanValue()) {
                                Iterator<ClubGetAllImg> it = ClubUtil.folders.get(index).getTest_all_imgpath().iterator();
                                while (it.hasNext()) {
                                    String path = it.next().path;
                                    activity.selectedPhotos.add(path);
                                }
                                activity.allPhotos.add(ClubUtil.folders.get(index).getStr_folder());
                            }
                            index++;
                        }
                        Dialog dialog = new Dialog(activity);
                        // The no-title feature must be requested before setContentView.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_club_recylebin_confirm);
                        Window window = dialog.getWindow();
                        // With no window this throws inside the try, so no dialog appears and the
                        // exception is only logged.
                        Objects.requireNonNull(window);
                        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // With both flags off, the dialog closes only through its two buttons.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        ((AppCompatTextView) dialog.findViewById(R.id.dialog_title)).setText(String.format(activity.getResources().getString(R.string.delete_title), Integer.valueOf(activity.selectedPhotos.size())));
                        dialog.findViewById(R.id.action_no).setOnClickListener(new DialogDismissListener(dialog, 0));
                        // Yes hands the activity, the bin directory and the dialog to the
                        // listener, which reads the lists filled above from the activity.
                        dialog.findViewById(R.id.action_yes).setOnClickListener(new DialogActionListener(activity, recycleBin, dialog, 0));
                        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(new DisplayMetrics());
                        // Full width, with height sized to the dialog content.
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.show();
                        return;
                    } catch (Exception e) {
                        // Any failure while creating the bin, the .nomedia file or the dialog ends
                        // the click here after logging.
                        TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                        return;
                    }
                } else {
                    // Below API 30 the finishing check uses the view's context, while the dialog
                    // is still built on the stored activity.
                    Activity context = (Activity) view.getContext();
                    if (context == null || context.isFinishing()) {
                        return;
                    }
                    try {
                        File recycleBin = new File(context.getExternalFilesDir(null), ".recycle_bin");
                        if (!recycleBin.exists()) {
                            recycleBin.mkdir();
                        }
                        File noMedia = new File(recycleBin, ".nomedia");
                        if (!noMedia.exists()) {
                            noMedia.createNewFile();
                        }
                        // The bin's absolute path goes to the confirm listener together with the
                        // collected paths.
                        String absolutePath = recycleBin.getAbsolutePath();
                        // Here the paths stay local to the click and are handed to the listener,
                        // rather than stored on the activity.
                        ArrayList paths = new ArrayList();
                        while (true) {
                            if (index >= ClubUtil.folders.size()) {
                                break;
                            }
                            if (selected.containsKey(ClubUtil.folders.get(index).getStr_folder()) && ((Boolean) selected.get(ClubUtil.folders.get(index).getStr_folder())).booleanValue()) {
                                for (int j = 0; j < ClubUtil.folders.get(index).getTest_all_imgpath().size(); j++) {
                                    paths.add(ClubUtil.folders.get(index).getTest_all_imgpath().get(j).path);
                                }
                            }
                            index++;
                        }
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_club_recylebin_confirm);
                        Window window = dialog.getWindow();
                        Objects.requireNonNull(window);
                        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        ((AppCompatTextView) dialog.findViewById(R.id.dialog_title)).setText(String.format(activity.getResources().getString(R.string.delete_title), Integer.valueOf(paths.size())));
                        dialog.findViewById(R.id.action_no).setOnClickListener(new DialogDismissListener(dialog, 1));
                        // Yes passes the activity, the path list, the bin path and the dialog.
                        dialog.findViewById(R.id.action_yes).setOnClickListener(new ClickActionListener(activity, paths, absolutePath, dialog, 0));
                        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(new DisplayMetrics());
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.show();
                        return;
                    } catch (Exception e) {
                        TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
                        return;
                    }
                }
            case 2:
                // pinnedState picks unpinning, which removes the selected names from savedFolders,
                // or pinning, which adds them.
                boolean pinned = activity.pinnedState;
                HashMap selectedMap = activity.selectedFolders;
                if (pinned) {
                    for (int i = 0; i < ClubUtil.folders.size(); i++) {
                        if (selectedMap.containsKey(ClubUtil.folders.get(i).getStr_folder()) && ((Boolean) selectedMap.get(ClubUtil.folders.get(i).getStr_folder())).booleanValue()) {
                            // Removes from savedFolders each entry equal to the selected folder's
                            // name.
                            for (int j = 0; j < activity.savedFolders.size(); j++) {
                                if (ClubUtil.folders.get(i).getStr_folder().equals(activity.savedFolders.get(j))) {
                                    activity.savedFolders.remove(j);
                                }
                            }
                        }
                    }
                } else {
                    ArrayList folders = new ArrayList();
                    for (int i = 0; i < ClubUtil.folders.size(); i++) {
                        if (selectedMap.containsKey(ClubUtil.folders.get(i).getStr_folder()) && ((Boolean) selectedMap.get(ClubUtil.folders.get(i).getStr_folder())).booleanValue()) {
                            folders.add(ClubUtil.folders.get(i).getStr_folder());
                        }
                    }
                    // Appending and then rebuilding from a HashSet drops duplicates, but HashSet
                    // order is unspecified; for example, [A, B] plus [B, C] becomes A, B and C in
                    // any order.
                    activity.savedFolders.addAll(folders);
                    ArrayList saved = activity.savedFolders;
                    HashSet unique = new HashSet();
                    unique.addAll(saved);
                    activity.savedFolders.clear();
                    activity.savedFolders.addAll(unique);
                }
                // The first saveSetting argument is true when key "3" already has a stored value
                // and false when it has none.
                String json = new Gson().toJson(activity.savedFolders);
                if (activity.databaseHelper.getSetting("3") != null) {
                    activity.databaseHelper.saveSetting(true, "3", json);
                } else {
                    activity.databaseHelper.saveSetting(false, "3", json);
                }
                // Clearing the selection map before the activity resets its own selection state
                // leaves nothing marked when the grid redraws.
                selectedMap.clear();
                activity.clearSelection();
                activity.refreshGrid();
                return;
            case 3:
                ClubAllPhotosAlbumAdapter albumAdapter = AllAlbumActivity.sharedAdapter;
                // A missing adapter, or one with nothing selected, falls through to the view menu.
                if (albumAdapter != null && albumAdapter.anySelected) {
                    PopupMenu optionsMenu = new PopupMenu(new ContextThemeWrapper(activity, R.style.PopupMenuOverlapAnchor), view, 0);
                    optionsMenu.inflate(R.menu.club_menu_album_options);
                    // AdapterCallback ids 2 and 3 tell the callback which of the two menus
                    // produced the item click.
                    optionsMenu.setOnMenuItemClickListener(new AdapterCallback(activity, 2));
                    optionsMenu.show();
                    return;
                }
                PopupMenu viewMenu = new PopupMenu(new ContextThemeWrapper(activity, R.style.PopupMenuOverlapAnchor), view, 0);
                viewMenu.inflate(R.menu.club_menu_album_view);
                viewMenu.setOnMenuItemClickListener(new AdapterCallback(activity, 3));
                viewMenu.show();
                return;
            default:
                // A null mode is treated as first use: it becomes compact and is stored.
                String mode = activity.viewMode;
                if (mode != null) {
                    if (mode.equals("grid")) {
                        // Grid switches to compact and compact switches to grid, each with its
                        // matching icon; a stored value that is neither changes nothing.
                        activity.databaseHelper.saveSetting(ClubUtil.isEnabled, "2", "compact");
                        activity.cancelButton.setImageResource(R.drawable.ic_grid);
                    } else if (activity.viewMode.equals("compact")) {
                        activity.databaseHelper.saveSetting(ClubUtil.isEnabled, "2", "grid");
                        activity.cancelButton.setImageResource(R.drawable.ic_gride_comp);
                    }
                } else {
                    activity.viewMode = "compact";
                    activity.databaseHelper.saveSetting(ClubUtil.isEnabled, "2", "compact");
                    activity.cancelButton.setImageResource(R.drawable.ic_grid);
                }
                // Re-reading the setting keeps the field equal to what was persisted, whichever
                // branch ran.
                activity.viewMode = activity.databaseHelper.getSetting("2");
                activity.refreshGrid();
                return;
        }
    }
}
