/*
 * Handles clicks on the private photo pager, one action per mode fixed at construction. Mode 0
 * shares the current image, and mode 1 asks for confirmation before handing off to
 * PrivatePhotoDeleteListener. Any other mode starts PrivatePhotoDeleteTask directly, with no
 * confirmation.
 */
package com.brilevia.gallery.fragment;

import Gallery.DialogDismissListener2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;

public final class PrivatePhotoPagerClickListener implements View.OnClickListener {
    public final int mode;
    public final ClubPrivatePhotoPagerFragment photoPagerFragment;

    public PrivatePhotoPagerClickListener(ClubPrivatePhotoPagerFragment fragment, int i) {
        this.mode = i;
        this.photoPagerFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // The path is ClubUtil.pinnedImages at the fragment's position, indexed by the
                // pager's current page; position 2 with page 5 reads
                // pinnedImages.get(2).videoList.get(5). The authority string must match the
                // FileProvider declared for the app, or getUriForFile throws.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(photoPagerFragment.requireActivity(), "com.brilevia.gallery.provider", new File((String) ClubUtil.pinnedImages.get(photoPagerFragment.position).videoList.get(photoPagerFragment.pager.getCurrentItem()))));

                // Without this grant, the receiving app could not open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                photoPagerFragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;

            case 1:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(photoPagerFragment.requireActivity());
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setMessage("You want to delete?");
                // The values -1 and -2 are the dialog's positive and negative button slots, so OK
                // goes to PrivatePhotoDeleteListener and CANCEL to DialogDismissListener2.
                alertDialog.setButton(-1, "OK", new PrivatePhotoDeleteListener(photoPagerFragment));

                alertDialog.setButton(-2, "CANCEL", new DialogDismissListener2(alertDialog));

                alertDialog.show();
                break;

            default:
                // The task starts in mode 0 with an empty argument array.
                new PrivatePhotoDeleteTask(photoPagerFragment, 0).execute(new String[0]);
                break;
        }
    }
}
