/*
 * Performs one step of loading or refreshing the ClubViewAllPhotosFragment grid; the mode field
 * picks the step. Mode 0 scrolls back to the saved position. Mode 1 loads a media page, then
 * reposts this class in mode 2 on the UI thread, where the grid is set up. Mode 3 groups
 * ClubUtil.syncedMediaList by day and posts ViewAllPhotosTask in mode 0 on the fragment's
 * mainHandler. Any other mode resolves the fragment's deletePaths to MediaStore content URIs and
 * passes them to ViewAllPhotosTask in mode 1 on the UI thread.
 */
package com.brilevia.gallery.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubMediaGroup;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;
import java.util.Locale;

public final class ViewAllLoadRunnable implements Runnable {

    public final int mode;
    public final ClubViewAllPhotosFragment fragment;

    public ViewAllLoadRunnable(final ClubViewAllPhotosFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:

                // -1 means no saved position; any other value, 0 included, is scrolled to.
                if (fragment.scrollPosition != -1) {
                    fragment.recyclerView.smoothScrollToPosition(fragment.scrollPosition);
                    Log.e("TAG", "Returned from image \u2014 scrolled to: " + fragment.scrollPosition);
                }
                break;

            case 1:
                // Calling loadMediaPage loads the page; its returned list is used here only for
                // the logged size.
                Log.e("TAG","currentPageSize:viewall "+ ClubUtil.loadMediaPage(fragment.initialViewMode).size());
                Activity activity = fragment.getActivity();
                // The follow-up runs only while the fragment is attached to a live activity;
                // otherwise grid setup is skipped.
                if(activity != null && fragment.isAdded()){
                    activity.runOnUiThread(new ViewAllLoadRunnable(fragment, 2));

                }
                break;

            case 2:
                Log.e("TAG","onStart:viewall... ");
                fragment.setupGridLayout();
                break;

            case 3:
                for (int i = 0; i < (ClubUtil.syncedMediaList).size(); i++) {
                    ClubAllImage image = ClubUtil.syncedMediaList.get(i);
                    Log.d("DEBUG_IMAGE",  "Image[" + i + "]: " + image.name + ", Date: " + image.path);
                }
                // syncedMediaList is grouped into day groups; the whole grouped list goes to the
                // task below.
                ArrayList<ClubMediaGroup> groupedMediaList = ClubViewAllPhotosFragment.groupByDays((ClubUtil.syncedMediaList));
                Log.e("TAG", "Grouped Media: " + groupedMediaList.size());

                for (ClubMediaGroup group : groupedMediaList) {
                    Log.e("TAG", "Grouped Media: Media count: " + group.items.size());
                }
                // mainHandler posts the task to run later on its own thread, not within this run
                // call.
                fragment.mainHandler.post(new ViewAllPhotosTask(fragment, groupedMediaList, 0));
                break;

            default:
                // resolve the content URIs of the files queued for deletion
                ArrayList<Uri> deletedUris = new ArrayList<>();
                for (String oldPath : fragment.deletePaths) {
                    // Extension checks ignore case, so "photo.JPG" is treated as an image; the
                    // original path is still used for the lookup.
                    String lowerPath = oldPath.toLowerCase(Locale.ROOT);
                    boolean isImage = lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg") || lowerPath.endsWith(".png") || lowerPath.endsWith(".webp");
                    boolean isVideo = lowerPath.endsWith(".mp4") || lowerPath.endsWith(".mov") || lowerPath.endsWith(".mkv");
                    // Paths with any other extension keep a null collection and are skipped:
                    // "clip.avi" or "anim.gif" yield no URI.
                    Uri collection = null;

                    if (isImage) {
                        collection = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (isVideo) {
                        collection = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    }

                    if (collection != null) {
                        // _data must equal the path exactly; try-with-resources closes the cursor,
                        // and only the first matching row is used.
                        try (Cursor cursor = fragment.requireActivity().getContentResolver().query(collection, null, "_data = ?", new String[]{oldPath}, null)) {
                            if (cursor != null && cursor.moveToFirst()) {
                                int id = cursor.getInt(cursor.getColumnIndex(android.provider.MediaStore.MediaColumns._ID));
                                deletedUris.add(android.content.ContentUris.withAppendedId(collection, id));
                            }
                        } catch (Exception e) {
                            // A failed lookup is logged, and only that path is left out of the
                            // list.
                            Log.e("TAG", "Failed to resolve media path: " + oldPath, e);
                        }
                    }
                }

                // The list is passed on even if it is empty or shorter than deletePaths, which
                // happens when some paths found no media row.
                fragment.requireActivity().runOnUiThread(new ViewAllPhotosTask(fragment, deletedUris, 1));
                break;
        }
    }
}
