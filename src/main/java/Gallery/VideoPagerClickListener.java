/*
 * Bar action of the private video pager, acting on the video on the pager's current page. Delete
 * and restore both run DeleteVideoTask; the fragment's filePath, set just before the task starts,
 * tells the task which to do. Sharing builds a content URI for the current file and opens a
 * chooser.
 */
package Gallery;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.brilevia.gallery.fragment.ClubPrivateVideosPagerFragment;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;

/**
 * The private video pager's bar: action 0 asks before deleting the shown video, 1 moves it back
 * out of the vault, 2 shares it.
 */
public final class VideoPagerClickListener implements View.OnClickListener {
    public final ClubPrivateVideosPagerFragment fragment;
    public final int action;

    public VideoPagerClickListener(ClubPrivateVideosPagerFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // A tap while the activity is finishing does nothing, so no dialog or task is started on a
        // closing screen.
        if (fragment.requireActivity().isFinishing()) {
            return;
        }
        switch (action) {
            case 0: {
                // Deleting needs confirmation; nothing changes until OK is pressed.
                AlertDialog dialog = new AlertDialog.Builder(fragment.requireActivity()).create();
                dialog.setMessage("You want to delete?");
                // DeleteVideoTask restores the file only when filePath is "isPrivate".
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (d, which) -> {
                    // filePath must be set before execute, since the task reads it to choose
                    // delete over restore.
                    fragment.filePath = "delete";
                    new DeleteVideoTask(fragment, 1).execute(new String[0]);
                });
                // Cancel only dismisses; filePath is left as it was.
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", (d, which) -> d.dismiss());
                dialog.show();
                return;
            }
            // Restore needs no confirmation and runs the same task with "isPrivate".
            case 1:
                fragment.filePath = "isPrivate";
                new DeleteVideoTask(fragment, 1).execute(new String[0]);
                return;
            // Any action other than 0 and 1 shares.
            default: {
                // The album comes from the fragment's position in ClubUtil.recentImages and the
                // file from the pager's current page, e.g. album 2, page 5 shares pathList entry 5
                // of recentImages entry 2.
                String path = (String) ClubUtil.recentImages.get(fragment.position).pathList.get(fragment.viewPager.getCurrentItem());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                // The provider authority is a fixed string here, and the read-grant flag lets the
                // chosen app open the URI.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment.requireActivity(), "com.brilevia.gallery.provider", new File(path)));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.startActivity(Intent.createChooser(intent, "Share via"));
            }
        }
    }
}
