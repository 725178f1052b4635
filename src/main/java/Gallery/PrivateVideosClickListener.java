/*
 * Handles three click actions on the private videos pager, chosen by the action fixed at
 * construction. Action 0 asks the user to confirm deletion in an alert dialog. Action 1 clears and
 * hides the host's selection bar and starts PrivateVideoTask. Any other value clears that bar and
 * shares the currently shown video through a chooser. The last two cast the host activity to
 * ClubHomeGallery, so the host must be one.
 */
package Gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.fragment.ClubPrivateVideosPagerFragment;
import com.brilevia.gallery.model.ClubModelPrivateVideo;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;

public final class PrivateVideosClickListener implements View.OnClickListener {
    public final int action;
    public final ClubPrivateVideosPagerFragment fragment;

    public PrivateVideosClickListener(ClubPrivateVideosPagerFragment privateVideosPagerFragment, int i) {
        this.action = i;
        this.fragment = privateVideosPagerFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ClubPrivateVideosPagerFragment privateVideosPagerFragment = this.fragment;
        switch (i) {
            case 0:
                {
                    // requireActivity throws IllegalStateException when the fragment is detached,
                    // so a click after detach fails at this call.
                    privateVideosPagerFragment.requireActivity();
                    if (!privateVideosPagerFragment.requireActivity().isFinishing()) {
                        AlertDialog dialog = new AlertDialog.Builder(privateVideosPagerFragment.requireActivity()).create();
                        // set the dialog's message directly on its controller
                        DialogController controller = dialog.b;
                        // The message is stored on the controller and also pushed to its TextView
                        // when that view already exists, so the text is right whether or not the
                        // dialog's views have been created.
                        controller.message = "You want to delete?";
                        TextView messageView = controller.messageView;
                        if (messageView != null) {
                            messageView.setText("You want to delete?");
                        }
                        // -1 and -2 are the positive and negative button ids; OK hands the
                        // fragment to PrivateVideoDialogListener with code 1.
                        dialog.e(-1, "OK", new PrivateVideoDialogListener(privateVideosPagerFragment, 1));
                        dialog.e(-2, "CANCEL", new DialogClickListener(dialog, 2));
                        dialog.show();
                    }
                    return;
                }
            case 1:
                {
                    privateVideosPagerFragment.actionType = "isPrivate";
                    try {
                        // A NullPointerException while clearing or hiding the bar is logged and
                        // swallowed, so the task below still starts.
                        if (((ClubHomeGallery) privateVideosPagerFragment.requireActivity()).selectionBar != null) {
                            ((ClubHomeGallery) privateVideosPagerFragment.requireActivity()).selectionBar.clearSelection();
                            ((ClubHomeGallery) privateVideosPagerFragment.requireActivity()).selectionBar.hide();
                        }
                    } catch (NullPointerException e) {
                        StringBuilders.logException(e, new StringBuilder("NullPointerException : "), "TAG@@@");
                    }
                    new PrivateVideoTask(privateVideosPagerFragment, 1).execute(new String[0]);
                    return;
                }
            default:
                {
                    try {
                        if (((ClubHomeGallery) privateVideosPagerFragment.requireActivity()).selectionBar != null) {
                            ((ClubHomeGallery) privateVideosPagerFragment.requireActivity()).selectionBar.clearSelection();
                            ((ClubHomeGallery) privateVideosPagerFragment.requireActivity()).selectionBar.hide();
                        }
                    } catch (NullPointerException e) {
                        StringBuilders.logException(e, new StringBuilder("NullPointerException : "), "TAG@@@");
                    }
                    privateVideosPagerFragment.requireActivity();
                    // Sharing is skipped on a finishing activity, though the bar has already been
                    // cleared above.
                    if (!privateVideosPagerFragment.requireActivity().isFinishing()) {
                        try {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("video/*");
                            // The file is the video at the pager's current page inside the album
                            // at selectedIndex of ClubUtil.privateVideoList; for example,
                            // selectedIndex 2 and page 0 share the first path of the third album.
                            // FileProvider throws IllegalArgumentException, which is not caught
                            // here, when the file lies outside its configured paths.
                            intent.putExtra("android.intent.extra.STREAM",
                                    FileProvider.getUriForFile(privateVideosPagerFragment.requireActivity(), "com.brilevia.gallery.provider",
                                    new File((String) ((ClubModelPrivateVideo) ClubUtil.privateVideoList.get(privateVideosPagerFragment.selectedIndex)).videoPaths
                                    .get(privateVideosPagerFragment.viewPager.getCurrentItem()))));
                            // grant read access to the shared uri
                            intent.addFlags(1);
                            privateVideosPagerFragment.startActivity(Intent.createChooser(intent, "Share via"));
                        } catch (NullPointerException | ActivityNotFoundException e) {
                            Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
                        }
                    }
                    return;
                }
        }
    }
}
