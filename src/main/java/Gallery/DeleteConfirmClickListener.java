/*
 * Click handler for a delete confirmation dialog: it starts a ClubDeleteImagesSync task on the
 * clicked file's absolute path and then dismisses the dialog. mode picks the PhotoActionHandler
 * code given to the task, 6 for mode 0 and 7 for any other mode.
 */
package Gallery;

import android.app.Dialog;
import android.view.View;

import com.brilevia.gallery.adapter.ClubPhotosAdapter;
import com.brilevia.gallery.async.ClubDeleteImagesSync;
import com.brilevia.gallery.fragment.ClubPhotoFragment;

import java.io.File;

public final class DeleteConfirmClickListener implements View.OnClickListener {
   public final int mode;
   public final ClubPhotoFragment fragment;
   public final File file;
   public final Dialog dialog;

   public DeleteConfirmClickListener(ClubPhotoFragment fragment, File file, Dialog dialog, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.file = file;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (mode) {
         case 0:
            // Throws NullPointerException before any task is built if fragment is null.
            fragment.getClass();
            // selectedPaths and the activity are read from the fragment at click time, not when the
            // listener was built. Only this one file's path is passed.
            new ClubDeleteImagesSync(fragment.getActivity(), new PhotoActionHandler(fragment, 6), fragment.selectedPaths)
               .execute(new String[]{file.getAbsolutePath()});
            // The dialog is dismissed only after execute has been called.
            dialog.dismiss();
            return;
         default:
            fragment.getClass();
            // Same steps as mode 0; only the handler code 7 differs.
            new ClubDeleteImagesSync(fragment.getActivity(), new PhotoActionHandler(fragment, 7), fragment.selectedPaths)
               .execute(new String[]{file.getAbsolutePath()});
            dialog.dismiss();
      }
   }
}
