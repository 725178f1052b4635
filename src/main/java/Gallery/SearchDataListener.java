/*
 * Reacts to selection and update callbacks for a SearchDataActivity by reading and changing that
 * activity's views and fields directly. Entering selection mode swaps the home icon for a close
 * icon, refreshes the selection count and shows the share and delete buttons; leaving it hides
 * them, restores the back icon, clears the selection and reloads the album photos. An
 * images-updated callback resolves each path in pathsToDelete to media-store URIs and asks the
 * system to confirm deleting them, then refreshes the list.
 */
package Gallery;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.ads.control.R;
import com.brilevia.gallery.activity.SearchDataActivity;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnUpdateImages;

import java.util.ArrayList;
import java.util.Objects;

public final class SearchDataListener implements ClubOnLongPressPhoto, ClubOnUpdateImages {

    public final SearchDataActivity activity;

    public SearchDataListener(SearchDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionModeChanged(boolean selectionMode) {
        if(selectionMode){
            int defaultIndex = SearchDataActivity.defaultIndex;
            Log.d("TAG@@@", "searchData:other clubAlbumViewAdapter onLongPressPhoto: ");
            ActionBar supportActionBar2 = activity.getSupportActionBar();
            // An activity without an action bar throws NullPointerException here.
            Objects.requireNonNull(supportActionBar2);
            supportActionBar2.setHomeAsUpIndicator(R.drawable.ic_close);
            activity.updateSelectionCount(activity.imagePaths);
            // Both buttons are shown and hidden together, so the share button's visibility stands
            // for both.
            if (activity.shareButton.getVisibility() != View.VISIBLE) {
                activity.shareButton.setVisibility(View.VISIBLE);
                activity.deleteButton.setVisibility(View.VISIBLE);
            }
        }else{
            activity.shareButton.setVisibility(View.GONE);
            activity.deleteButton.setVisibility(View.GONE);

            ActionBar supportActionBar3 = activity.getSupportActionBar();
            Objects.requireNonNull(supportActionBar3);
            supportActionBar3.setHomeAsUpIndicator(com.brilevia.gallery.R.drawable.ic_back_view);
            // selectionMap is emptied before showAlbumPhotos is called, so that call sees no
            // selected entries.
            activity.selectionMap.clear();
            activity.showAlbumPhotos();

            activity.titleText.setText(activity.albumName);

            TextHelper.logErrorAppend(new StringBuilder("searchData:updateListResult11 : "), activity.albumName,
                    "TAG@@@");
        }
    }

    @Override
    public final void onImagesUpdated() {

        int defaultIndex = SearchDataActivity.defaultIndex;

        ArrayList<Uri> urisToDelete = new ArrayList();
        // Looks up each path as an image and as a video in the media store.
        for (String path : activity.pathsToDelete) {
            // The path must match the media store's _data column exactly; a path with no row in
            // either table adds no URI.
            String[] selectionArgs = {path};
            Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri externalContentUri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // A null projection returns all columns, and _id is read from whatever index the
            // cursor reports for it.
            Cursor imageCursor = activity.getContentResolver().query(externalContentUri, null, "_data = ?", selectionArgs, null);
            if (imageCursor != null) {
                try {
                    if (imageCursor.moveToFirst()) {
                        // Only the first matching row is used: its _id is read with getInt,
                        // widened to long and appended to the collection URI, so _id 42 in the
                        // images table gives the images external URI ending in /42.
                        urisToDelete.add(ContentUris.withAppendedId(externalContentUri, (long) imageCursor.getInt(imageCursor.getColumnIndex("_id"))));
                    }
                } catch (Throwable th) {
                    // If reading the cursor throws, the cursor is closed before the exception is
                    // rethrown, with any close failure attached as suppressed, as
                    // try-with-resources would do.
                    try {
                        imageCursor.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            }
            // This close covers the normal path only, since the exception path already closed the
            // cursor and rethrew.
            if (imageCursor != null) {
                imageCursor.close();
            }

            // The video table is queried separately, so a path found in both tables contributes
            // two URIs.
            Cursor videoCursor = activity.getContentResolver().query(externalContentUri2, null, "_data = ?", selectionArgs, null);
            if (videoCursor != null) {
                try {
                    if (videoCursor.moveToFirst()) {
                        urisToDelete.add(ContentUris.withAppendedId(externalContentUri2, (long) videoCursor.getInt(videoCursor.getColumnIndex("_id"))));
                    }
                } catch (Throwable th3) {
                    try {
                        videoCursor.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
            }
            if (videoCursor != null) {
                videoCursor.close();
            }
        }

        try {
            if (!urisToDelete.isEmpty()) {
                ContentResolver contentResolver = activity.getContentResolver();
                // createDeleteRequest returns a PendingIntent whose IntentSender shows a system
                // dialog asking the user to approve deleting every listed item.
                IntentSender intentSender = MediaStore.createDeleteRequest(contentResolver, urisToDelete).getIntentSender();
                // Request code 103 marks this confirmation's result when it returns to the
                // activity; nothing is deleted unless the user approves.
                activity.startIntentSenderForResult(intentSender, 103, null, 0, 0, 0, null);
            } else {
                Toast.makeText(activity, activity.getResources().getString(com.brilevia.gallery.R.string.no_media_found), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e2) {
            // Failures while building or launching the request are only logged, and the refresh
            // below still runs.
            Log.e("TAG@@@", "Exception during delete request: " + e2.getMessage());
            e2.printStackTrace();
        }

        // The refresh and selection reset run as soon as the request is launched, before the user
        // has answered the confirmation dialog.
        activity.adapter.notifyDataSetChanged();
        activity.selectionMap.clear();
        activity.showAlbumPhotos();
    }
}
