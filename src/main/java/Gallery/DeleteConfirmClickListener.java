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

   /**
    * file, dialog and fragment are dereferenced on every click, so none may be null.
    */
   public DeleteConfirmClickListener(ClubPhotoFragment fragment, File file, Dialog dialog, int mode) {
      this.mode = mode;
      this.fragment = fragment;
      this.file = file;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int currentMode = this.mode;
      Dialog currentDialog = this.dialog;
      File currentFile = this.file;
      ClubPhotoFragment currentFragment = this.fragment;
      // The modes differ only in the PhotoActionHandler code: 6 for mode 0, and 7 for any other
      // value.
      switch (currentMode) {
         case 0:
            ClubPhotosAdapter photosAdapter = ClubPhotoFragment.photosAdapter;
            currentFragment.getClass();
            // selectedPaths and the activity are read from the fragment at click time, not when the
            // listener was built. Only this one file's path is passed.
            new ClubDeleteImagesSync(currentFragment.getActivity(), new PhotoActionHandler(currentFragment, 6), currentFragment.selectedPaths)
               .execute(new String[]{currentFile.getAbsolutePath()});
            currentDialog.dismiss();
            return;
         default:
            ClubPhotosAdapter adapter = ClubPhotoFragment.photosAdapter;
            currentFragment.getClass();
            new ClubDeleteImagesSync(currentFragment.getActivity(), new PhotoActionHandler(currentFragment, 7), currentFragment.selectedPaths)
               .execute(new String[]{currentFile.getAbsolutePath()});
            currentDialog.dismiss();
      }
   }
}
