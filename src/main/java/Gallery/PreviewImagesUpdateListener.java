/*
 * Removes the currently shown image from whichever list feeds the preview pager, then rebuilds the
 * pager. The isFrom extra, checked through ExceptionLogger.isExtraEqual, selects the list:
 * pathList for wp and Favourite, homeImages for home, and the static ClubUtil.duplicateImages for
 * duplicate. Any other value uses imagePaths and also prunes the album in
 * ClubGalleryApplication.items. Each branch ends with the same toast.
 */
package Gallery;

import android.widget.Toast;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;

public final class PreviewImagesUpdateListener implements ClubOnUpdateImages {
    public final ClubPreviewImages activity;
    /**
     * Used only in the fallback branch, where entries are matched to album entries by their path
     * strings.
     */
    public final ArrayList<ClubPath> images;

    public PreviewImagesUpdateListener(ClubPreviewImages activity, ArrayList<ClubPath> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onImagesUpdated() {
        ClubPreviewImages activity = this.activity;
        if (ExceptionLogger.isExtraEqual(activity, "isFrom", "wp")) {
            String galleryFolder = ClubUtil.galleryFolder;
            // Removing the last item restarts the pager at 0; otherwise the same index now holds
            // the next item. Example: with 5 items, index 4 leaves 4 items shown from 0, while
            // index 2 leaves 4 items still shown at 2, now the former fourth item. An empty list
            // reaches the else branch and remove(0) throws IndexOutOfBoundsException.
            if (activity.pathList.size() - 1 == activity.viewPager.getCurrentItem()) {
                // The removal must come before setupPager, or the rebuilt pager would still
                // include the item.
                activity.pathList.remove(activity.viewPager.getCurrentItem());
                activity.setupPager(0, true);
            } else {
                activity.pathList.remove(activity.viewPager.getCurrentItem());
                activity.setupPager(activity.viewPager.getCurrentItem(), true);
            }
        } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "Favourite")) {
            String galleryFolder = ClubUtil.galleryFolder;
            if (activity.pathList.size() - 1 == activity.viewPager.getCurrentItem()) {
                activity.pathList.remove(activity.viewPager.getCurrentItem());
                // With no favourite left setupPager keeps this adapter, which must learn of the removal.
                activity.imageAdapter.notifyDataSetChanged();
                activity.setupPager(0, true);
            } else {
                activity.pathList.remove(activity.viewPager.getCurrentItem());
                activity.setupPager(activity.viewPager.getCurrentItem(), true);
            }
        } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "home")) {
            String galleryFolder = ClubUtil.galleryFolder;
            if (activity.homeImages.size() - 1 == activity.viewPager.getCurrentItem()) {
                activity.homeImages.remove(activity.viewPager.getCurrentItem());
                activity.setupPager(0, true);
            } else {
                activity.homeImages.remove(activity.viewPager.getCurrentItem());
                activity.setupPager(activity.viewPager.getCurrentItem(), true);
            }
        } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "duplicate")) {
            // duplicateImages is static, so this removal is visible to every other reader of
            // ClubUtil.
            if (ClubUtil.duplicateImages.size() - 1 == activity.viewPager.getCurrentItem()) {
                ClubUtil.duplicateImages.remove(activity.viewPager.getCurrentItem());
                activity.setupPager(0, true);
            } else {
                ClubUtil.duplicateImages.remove(activity.viewPager.getCurrentItem());
                activity.setupPager(activity.viewPager.getCurrentItem(), true);
            }
        } else {
            String galleryFolder = ClubUtil.galleryFolder;
            // The album index comes from the list extra and defaults to 0; the loops remove each
            // album path equal to any entry in images.
            int albumIndex = activity.getIntent().getIntExtra("list", 0);
            // Example: album paths [x, y, z] with images holding y. At pathIndex 1, y is removed,
            // pathIndex drops to 0, and the increment returns it to 1, which now holds z.
            for (int pathIndex = 0; pathIndex < ((ClubModel_Image) ClubGalleryApplication.items.get(albumIndex)).getAll_imgpath().size(); pathIndex++) {
                for (int imageIndex = 0; imageIndex < images.size(); imageIndex++) {
                    if (((ClubModel_Image) ClubGalleryApplication.items.get(albumIndex)).getAll_imgpath().get(pathIndex).path.equals(images.get(imageIndex).path)) {
                        ((ClubModel_Image) ClubGalleryApplication.items.get(albumIndex)).getAll_imgpath().remove(pathIndex);
                        // Check again the entry that moved into this index
                        pathIndex--;
                        break;
                    }
                }
            }
            // imagePaths is the pager's own list and is trimmed separately from the album.
            if (activity.imagePaths.size() - 1 == activity.viewPager.getCurrentItem()) {
                activity.imagePaths.remove(activity.viewPager.getCurrentItem());
                activity.setupPager(0, true);
            } else {
                activity.imagePaths.remove(activity.viewPager.getCurrentItem());
                activity.setupPager(activity.viewPager.getCurrentItem(), true);
            }
        }

        // The toast text is the add_to_private string whichever branch ran.
        Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.add_to_private), Toast.LENGTH_SHORT);
        toast.show();
    }

}
