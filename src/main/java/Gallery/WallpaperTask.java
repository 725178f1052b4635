/*
 * AsyncTask that sets the image shown in a preview activity as the device wallpaper.
 * doInBackground picks the source list by the "isFrom" extra, decodes the file at the ViewPager's
 * current position and hands the bitmap to WallpaperManager. It returns "yes" on success and null
 * on failure. onPostExecute reads that result to choose whether to show a toast, then closes the
 * progress dialog.
 */
package Gallery;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.IOException;

public final class WallpaperTask
        extends AsyncTask {

    public final ClubPreviewImages previewActivity;
    public final android.app.Dialog progressDialog;

    public WallpaperTask(final ClubPreviewImages previewActivity, final android.app.Dialog progressDialog) {
        super();
        this.previewActivity = previewActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final Object doInBackground(final Object[] params) {
        String s;


        Bitmap icon = null;
        // "wp" and "Favourite" both read .path from pathList; "home" reads .name from homeImages;
        // "duplicate" reads .name from the shared ClubUtil.duplicateImages; anything else reads
        // .path from imagePaths.
        if (ExceptionLogger.isExtraEqual(previewActivity, "isFrom", "wp")) {
            // decodeFile returns null for a file it cannot decode, so icon may be null when it
            // reaches setBitmap.
            icon = BitmapFactory.decodeFile(((ClubPath) previewActivity.pathList.get(previewActivity.viewPager.getCurrentItem())).path);
        } else if (ExceptionLogger.isExtraEqual(previewActivity, "isFrom", "Favourite")) {
            icon = BitmapFactory.decodeFile(((ClubPath) previewActivity.pathList.get(previewActivity.viewPager.getCurrentItem())).path);
        } else if (ExceptionLogger.isExtraEqual(previewActivity, "isFrom", "home")) {
            icon = BitmapFactory.decodeFile(((ClubAllImage) previewActivity.homeImages.get(previewActivity.viewPager.getCurrentItem())).name);
        } else if (ExceptionLogger.isExtraEqual(previewActivity, "isFrom", "duplicate")) {
            icon = BitmapFactory.decodeFile(ClubUtil.duplicateImages.get(previewActivity.viewPager.getCurrentItem()).name);
        } else {
            icon = BitmapFactory.decodeFile(((ClubPath) previewActivity.imagePaths.get(previewActivity.viewPager.getCurrentItem())).path);
        }

        WallpaperManager instance = WallpaperManager.getInstance(previewActivity);
        try {
            instance.setBitmap(icon);
            s = "yes";
        } catch (NullPointerException | IOException e) {
            TextHelper.logError(e, new StringBuilder("IOException : "), "TAG@@@");
            // A null result is the failure signal that onPostExecute checks; the error is only
            // logged.
            s = null;
        }
        return s;
    }

    @Override
    public final void onPostExecute(final Object result) {
        String s = (String) result;
        super.onPostExecute(s);

        // The success toast appears only when setBitmap finished without throwing.
        if (s != null) {
            Toast.makeText(previewActivity, (CharSequence) previewActivity.getResources().getString(R.string.wallpaper_changed), Toast.LENGTH_SHORT).show();
        }


        // Dismissing a dialog whose activity is closing can throw IllegalArgumentException, so the
        // call is skipped then and the exception is caught and logged otherwise.
        if (!previewActivity.isFinishing()) {
            try {
                this.progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Log.e("TAG@@@", "IllegalArgumentException : " + e.getMessage());
            }
        }
    }
}
