/*
 * Dispatches the recent screen's toolbar clicks. Every click first collects the names of images
 * whose entry in the fragment's selectedItems map is TRUE. Back goes through the activity's back
 * dispatcher. Sort and delete open a dialog whose confirm button passes the work to
 * DialogActionListener. Select all marks every image, share sends the selection through a
 * FileProvider, and favourite stores the selected images that are not yet favourites.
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
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubRecentFragment;
import com.brilevia.gallery.model.ClubAllImage;

import java.io.File;
import java.util.ArrayList;

/**
 * The recent screen's toolbar buttons, chosen by kind: 0 back, 1 sort, 2 select all, 3 share,
 * 4 favourite, 5 delete. Items count as selected when their name maps to TRUE.
 */
public final class RecentFragmentClickListener implements View.OnClickListener {
    /**
     * Supplies selectedItems, the database helper and the exit from selection; recentAdapter is
     * read from the fragment class, so it must be set before any click.
     */
    public final ClubRecentFragment fragment;
    /**
     * Any kind above 4 falls to delete.
     */
    public final int kind;

    public RecentFragmentClickListener(ClubRecentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<ClubAllImage> images = ClubRecentFragment.recentAdapter.images;
        ArrayList<String> paths = new ArrayList<>();
        for (ClubAllImage image : images) {
            // TRUE.equals treats a missing or FALSE entry as unselected, so nothing null is
            // unboxed.
            if (Boolean.TRUE.equals(fragment.selectedItems.get(image.name))) {
                paths.add(image.name);
            }
        }
        switch (kind) {
            case 0:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1: {
                Dialog dialog = newDialog(R.layout.dialog_club_sorting);
                RadioGroup sortType = dialog.findViewById(R.id.action_radio_group_sort_type);
                ((AppCompatRadioButton) dialog.findViewById(fragment.sortAscending ? R.id.action_radio_asc : R.id.action_radio_desc)).setChecked(true);
                dialog.findViewById(R.id.action_cancel).setOnClickListener(new DialogDismissListener(dialog, 14));
                // The radio group is passed on so the select button can read the chosen order.
                dialog.findViewById(R.id.action_select).setOnClickListener(new DialogActionListener(fragment, sortType, dialog, 6));
                dialog.show();
                return;
            }
            case 2:
                for (ClubAllImage image : images) {
                    fragment.selectedItems.put(image.name, Boolean.TRUE);
                }
                // hasSelection makes the back callback leave the selection first instead of
                // leaving the screen.
                ClubRecentFragment.recentAdapter.hasSelection = true;
                ClubRecentFragment.recentAdapter.notifyDataSetChanged();
                fragment.updateSelectedCount(images);
                return;
            case 3: {
                if (paths.isEmpty()) {
                    Toast.makeText(view.getContext(), fragment.getString(R.string.please_select_img), Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<Uri> uris = new ArrayList<>();
                for (String path : paths) {
                    // Each name is used as a file path; the authority is the package name plus
                    // ".provider", so package p gives "p.provider".
                    uris.add(FileProvider.getUriForFile(view.getContext(), view.getContext().getPackageName() + ".provider", new File(path)));
                }
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                fragment.startActivity(Intent.createChooser(intent, "Share"));
                fragment.exitSelectionMode();
                return;
            }
            case 4:
                for (ClubAllImage image : images) {
                    // Images already in favourites are not inserted again.
                    if (paths.contains(image.name) && !fragment.databaseHelper.isFavorite(image.name)) {
                        fragment.databaseHelper.insertFavorite(image.name, image.path, String.valueOf(image.selected), image.folder);
                    }
                }
                // The toast shows and the selection ends even when nothing was picked.
                Toast.makeText(view.getContext(), fragment.getString(paths.isEmpty() ? R.string.please_select_img : R.string.add_to_fav), Toast.LENGTH_SHORT).show();
                fragment.exitSelectionMode();
                return;
            default: {
                // The bin folder under the app's external files dir is created if absent, and its
                // path goes to the yes button.
                File bin = new File(fragment.requireActivity().getExternalFilesDir(null), ".recycle_bin");
                bin.mkdirs();
                fragment.selectedPaths = paths;
                Dialog dialog = newDialog(R.layout.dialog_club_recylebin_confirm);
                ((AppCompatTextView) dialog.findViewById(R.id.dialog_title)).setText(String.format(fragment.getString(R.string.delete_title), paths.size()));
                dialog.findViewById(R.id.action_no).setOnClickListener(new DialogDismissListener(dialog, 15));
                dialog.findViewById(R.id.action_yes).setOnClickListener(new DialogActionListener(fragment, bin.getAbsolutePath(), dialog, 7));
                dialog.show();
            }
        }
    }

    /**
     * Builds a title-less, full-width dialog with a transparent background that a touch outside
     * does not close; the caller sets listeners and shows it.
     */
    public final Dialog newDialog(int layout) {
        Dialog dialog = new Dialog(fragment.requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
