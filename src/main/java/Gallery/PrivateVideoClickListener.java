/*
 * Handles three buttons on the private-videos screen, selected by the action number given at
 * construction. Action 0 toggles select-all over the videos of the recentImages album at the
 * fragment's position. It keys selectedItems by video index, then refreshes the adapter. Action 1
 * opens a confirmation dialog that cannot be cancelled, and its yes button goes to
 * GalleryClickListener with code 14. Any other action sets selectionEnabled and starts
 * DeleteVideoTask. The select-all flag lives in the fragment's one-element loadingFlag array.
 */
package Gallery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubPrivateAllVideosFragment;
import com.brilevia.gallery.model.ClubModelPrivateVideo;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.HashMap;

public final class PrivateVideoClickListener implements View.OnClickListener {

    /**
     * 0 toggles select-all, 1 shows the delete prompt, and any other value runs the delete.
     */
    public final int action;
    public final ClubPrivateAllVideosFragment fragment;
    public PrivateVideoClickListener(ClubPrivateAllVideosFragment clubPrivateAllVideosFragment, int action) {
        this.action = action;
        this.fragment = clubPrivateAllVideosFragment;
    }

    @Override
    public void onClick(View view) {

        int action = this.action;
        ClubPrivateAllVideosFragment fragment = this.fragment;
        switch (action) {
            case 0:
                // This is the fragment's own array, so writing allSelected[0] changes the
                // fragment's flag rather than a copy.
                boolean[] allSelected = fragment.loadingFlag;
                if (allSelected[0]) {
                    HashMap selectedItems = fragment.selectedItems;
                    // The size is re-read from the recentImages entry at fragment.position on each
                    // pass. Keys are the Integer indices 0 to size minus 1.
                    for (int i = 0; i < ClubUtil.recentImages.get(fragment.position).videoList.size(); i++) {
                        // Only keys that exist and are TRUE become FALSE; a missing key stays
                        // absent.
                        if (selectedItems.containsKey(i) && Boolean.TRUE.equals(selectedItems.get(i))) {
                            selectedItems.put(i, Boolean.FALSE);
                            fragment.deleteButton.setVisibility(View.VISIBLE);
                            fragment.checkButton.setVisibility(View.VISIBLE);
                            fragment.copyButton.setVisibility(View.VISIBLE);
                        }
                    }
                    // The icon, flag and selection state are reset after the loop, even when no
                    // entry was TRUE.
                    fragment.checkButton.setImageResource(R.drawable.ic_unchecked);
                    allSelected[0] = false;
                    fragment.updateSelectionState(ClubUtil.recentImages);
                    fragment.adapter.notifyDataSetChanged();
                    return;
                }
                // Writes TRUE for every index from 0 to size minus 1: with 5 videos, keys 0 to 4
                // all end TRUE. If the loop throws, the icon and flag are not changed, but the
                // adapter is still refreshed below.
                try {
                    HashMap selectedItems2 = fragment.selectedItems;
                    for (int i = 0; i < ClubUtil.recentImages.get(fragment.position).videoList.size(); i++) {
                        selectedItems2.put(i, Boolean.TRUE);
                    }
                    fragment.checkButton.setImageResource(R.drawable.ic_check);
                    allSelected[0] = true;
                    fragment.updateSelectionState(ClubUtil.recentImages);
                } catch (Exception e2) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Exception : ");
                    TextHelper.logError(e2, sb, "TAG@@@");
                }
                fragment.adapter.notifyDataSetChanged();
                return;
            case 1:
                fragment.requireActivity();
                // The dialog is built only while the activity is not finishing.
                if (!fragment.requireActivity().isFinishing()) {
                    try {
                        final Dialog dialog = new Dialog(fragment.requireActivity());
                        // Android requires FEATURE_NO_TITLE to be requested before setContentView.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_club_delete);
                        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Neither an outside tap nor the back key dismisses the dialog.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        ((AppCompatTextView) dialog.findViewById(R.id.dialog_title)).setText(String.format(fragment.requireActivity().getResources().getString(R.string.delete_alert), Integer.valueOf(fragment.selectedCount)));
                        dialog.findViewById(R.id.action_no).setOnClickListener(new DialogDismissListener(dialog, 16));
                        dialog.findViewById(R.id.action_yes).setOnClickListener(new GalleryClickListener(14, fragment, dialog));

                        ((WindowManager) fragment.requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(new DisplayMetrics());
                        // Applied after setContentView and before show, so the dialog spans the
                        // full width and wraps its height.
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.show();
                    } catch (Exception e) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Exception : ");
                        TextHelper.logError(e, sb, "TAG@@@");
                    }
                }
                return;
            default:
                // Set before the task starts, so it is already true when DeleteVideoTask runs.
                fragment.selectionEnabled = true;
                new DeleteVideoTask(fragment, 0).execute(new String[0]);
                return;
        }
    }
}
