/*
 * Dispatches taps on a private folder's selection bar by the action fixed at construction. Action
 * 0 only builds and shows a confirmation dialog; its yes button gets a GalleryClickListener that
 * carries the fragment and dialog. Action 1 starts a HideImagesTask. Any other action flips
 * select-all over the folder at fragment.position in the shared ClubUtil.pinnedImages list, then
 * refreshes the icon, the selection state and the grid.
 */
package Gallery;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import android.view.Window;
import android.view.WindowManager;
import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubPrivateAllPhotosFragment;
import com.brilevia.gallery.utility.ClubUtil;

/**
 * The selection bar of one private photo folder: action 0 asks before deleting the selected
 * photos, 1 moves them back out of the vault, 2 selects or clears all.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final ClubPrivateAllPhotosFragment fragment;
    public final int action;

    public SelectClickListener(ClubPrivateAllPhotosFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // No dialog is built while the host activity is finishing.
                if (fragment.requireActivity().isFinishing()) {
                    return;
                }
                Dialog dialog = new Dialog(fragment.requireActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_club_delete);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Neither an outside touch nor the back key closes this dialog; only its two
                // buttons do.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                ((AppCompatTextView) dialog.findViewById(R.id.dialog_title)).setText(String.format(fragment.getResources().getString(R.string.delete_alert), fragment.selectedCount));
                dialog.findViewById(R.id.action_no).setOnClickListener(new DialogDismissListener(dialog, 17));
                dialog.findViewById(R.id.action_yes).setOnClickListener(new GalleryClickListener(13, fragment, dialog));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();
                return;
            }
            case 1:
                new HideImagesTask(fragment, 1).execute(new String[0]);
                return;
            default: {
                // selectionMode[0] holds the select-all state.
                boolean allSelected = fragment.selectionMode[0];
                // Sets keys 0 to size - 1, one for each entry in the video list of the current
                // folder.
                int size = ClubUtil.pinnedImages.get(fragment.position).videoList.size();
                for (int i = 0; i < size; i++) {
                    // Every index gets the opposite of the old flag. With size 4 and allSelected
                    // true, indices 0 to 3 all become false.
                    fragment.selectedItems.put(i, !allSelected);
                }
                // The icon shows the new state: unchecked after clearing, checked after selecting
                // all.
                fragment.checkIcon.setImageResource(allSelected ? R.drawable.ic_unchecked : R.drawable.ic_check);
                fragment.selectionMode[0] = !allSelected;
                // Runs only after the map and the flag hold the new state, then the whole grid is
                // redrawn.
                fragment.updateSelectionState(ClubUtil.pinnedImages);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
