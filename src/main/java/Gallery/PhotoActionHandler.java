/*
 * Routes events from a ClubPhotoFragment's album grid back into that fragment. A tapped album
 * opens the album viewer, the action button opens the all-albums screen, and a long-press change
 * refreshes the selection UI. Popup menu items create an album or sort the grid, and an
 * image-update callback branches on mode. In modes 6 and 7, each selected file path is mapped to
 * its MediaStore image and video content URIs, and the system is asked through
 * MediaStore.createDeleteRequest to confirm deleting them, with request code 102 returned to the
 * fragment. The handler keeps only the fragment and the mode; all selection and list state lives
 * in the fragment.
 */
package Gallery;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.AllAlbumActivity;
import com.brilevia.gallery.activity.ClubCreateAlbumActivity;
import com.brilevia.gallery.activity.ClubViewAlbumActivity;
import com.brilevia.gallery.adapter.ClubPhotosAdapter;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.fragment.ClubPhotoFragment;
import com.brilevia.gallery.utility.ClubUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class PhotoActionHandler implements ClubPhotosAdapter.OnItemClickListener, ClubOnLongPressPhoto, ClubPhotosAdapter.ActionListener, PopupMenu.OnMenuItemClickListener, ClubOnUpdateImages {
    public final ClubPhotoFragment fragment;
    /**
     * Selects the branch that onImagesUpdated takes. Only 5, 6 and 7 are handled specially; every
     * other value takes the default branch.
     */
    public final int mode;

    public PhotoActionHandler(ClubPhotoFragment clubPhotoFragment, int mode) {
        this.mode = mode;
        this.fragment = clubPhotoFragment;
    }

    @Override // com.brilevia.gallery.adapter.ClubPhotosAdapter.OnItemClickListener
    public final void onItemClick(int position, String albumName) {
        // Records the tapped position on the fragment, then sends the same position as the album
        // extra, together with the album name and an Is_from value of other.
        fragment.selectedPosition = position;
        Log.e("TAG@@@", "adapterCombined :pos... " + position);
        fragment.startActivity(new Intent(fragment.getActivity(), ClubViewAlbumActivity.class).putExtra("album", position).putExtra("AlbumName", albumName).putExtra("Is_from", "other"));
    }

    @Override // com.brilevia.gallery.adapter.ClubPhotosAdapter.ActionListener
    public final void onActionClicked() {
        ClubPhotosAdapter clubPhotosAdapter = ClubPhotoFragment.photosAdapter;
        this.fragment.getClass();
        // requireActivity throws IllegalStateException when the fragment is not attached, whereas
        // onItemClick's getActivity would pass null into the Intent.
        fragment.startActivity(new Intent(fragment.requireActivity(), AllAlbumActivity.class));
    }

    @Override // com.brilevia.gallery.callback.ClubOnLongPressPhoto
    public final void onSelectionModeChanged(boolean isSelection) {
        ClubPhotosAdapter clubPhotosAdapter = ClubPhotoFragment.photosAdapter;
        // isSelection is only logged; updateSelectionUi is called the same way for true and for
        // false.
        this.fragment.updateSelectionUi();
        Log.e("TAG@@@", "onLongPressPhoto: " + isSelection);
    }

    @Override // com.brilevia.gallery.callback.ClubOnUpdateImages
    public final void onImagesUpdated() {
        switch (mode) {
            // Mode 5 clears the folder selection and resets the toolbar but, unlike modes 7 and
            // the default, does not reload the photos.
            case 5:
                fragment.selectedFolders.clear();
                fragment.resetToolbar();
                return;
            case 6: {
                ClubPhotosAdapter clubPhotosAdapter = ClubPhotoFragment.photosAdapter;
                fragment.getClass();
                // Collects content URIs to delete. A path found in both the image and video tables
                // adds two entries, and a path found in neither adds none.
                final ArrayList uris = new ArrayList();
                Iterator iterator = fragment.selectedPaths.iterator();
                while (iterator.hasNext()) {
                    // The path is bound as a selection argument and compared exactly with the
                    // _data column, so quotes or wildcard characters in a path need no escaping.
                    String[] selectionArgs = {(String) iterator.next()};
                    Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    // getActivity returns null once the fragment is detached, and this call would
                    // then throw NullPointerException.
                    Cursor imageCursor = fragment.getActivity().getContentResolver().query(imageUri, null, "_data = ?", selectionArgs, null);
                    if (imageCursor != null) {
                        try {
                            // Only the first matching row is used. Its _id is read with getInt,
                            // which narrows the row id to an int before it is appended to the
                            // table URI.
                            if (imageCursor.moveToFirst()) {
                                uris.add(ContentUris.withAppendedId(imageUri, imageCursor.getInt(imageCursor.getColumnIndex("_id"))));
                            }
                        } catch (Throwable error) {
                            try {
                                imageCursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                    }
                    // On the normal path the cursor is closed here instead, before the video
                    // lookup opens its own cursor.
                    if (imageCursor != null) {
                        imageCursor.close();
                    }
                    // Repeats the same exact-path lookup against the video table, so one path can
                    // match in either table.
                    Cursor videoCursor = fragment.getActivity().getContentResolver().query(videoUri, null, "_data = ?", selectionArgs, null);
                    if (videoCursor != null) {
                        try {
                            if (videoCursor.moveToFirst()) {
                                uris.add(ContentUris.withAppendedId(videoUri, videoCursor.getInt(videoCursor.getColumnIndex("_id"))));
                            }
                        } catch (Throwable error) {
                            try {
                                videoCursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                    }
                    if (videoCursor != null) {
                        videoCursor.close();
                    }
                }
                try {
                    // Only a non-empty list is sent. createDeleteRequest is available from Android
                    // 11 (API 30), and the user's answer to the system dialog comes back to the
                    // fragment with request code 102.
                    if (!uris.isEmpty()) {
                        fragment.startIntentSenderForResult(MediaStore.createDeleteRequest(fragment.getActivity().getContentResolver(), uris).getIntentSender(), 102, null, 0, 0, 0, null);
                    } else {
                        // When nothing matched, the folder selection is cleared and a short toast
                        // reports that no media was found; the toolbar and the photo list are left
                        // unchanged.
                        fragment.selectedFolders.clear();
                        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.no_media_found), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TextHelper.logError(e, new StringBuilder("Exception during delete request: "), "TAG@@@");
                }
                return;
            }
            case 7: {
                // Mode 7 keeps a local reference to the folder map, so the clears below act on the
                // same map the fragment holds.
                HashMap selectedFolders = fragment.selectedFolders;
                // Same path-to-URI lookup as mode 6, with the same cursor handling.
                final ArrayList uris = new ArrayList();
                Iterator iterator = fragment.selectedPaths.iterator();
                while (iterator.hasNext()) {
                    String[] selectionArgs = {(String) iterator.next()};
                    Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    Cursor imageCursor = fragment.getActivity().getContentResolver().query(imageUri, null, "_data = ?", selectionArgs, null);
                    if (imageCursor != null) {
                        try {
                            if (imageCursor.moveToFirst()) {
                                uris.add(ContentUris.withAppendedId(imageUri, imageCursor.getInt(imageCursor.getColumnIndex("_id"))));
                            }
                        } catch (Throwable error) {
                            try {
                                imageCursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                    }
                    if (imageCursor != null) {
                        imageCursor.close();
                    }
                    Cursor videoCursor = fragment.getActivity().getContentResolver().query(videoUri, null, "_data = ?", selectionArgs, null);
                    if (videoCursor != null) {
                        try {
                            if (videoCursor.moveToFirst()) {
                                uris.add(ContentUris.withAppendedId(videoUri, videoCursor.getInt(videoCursor.getColumnIndex("_id"))));
                            }
                        } catch (Throwable error) {
                            try {
                                videoCursor.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                    }
                    if (videoCursor != null) {
                        videoCursor.close();
                    }
                }
                try {
                    if (!uris.isEmpty()) {
                        fragment.startIntentSenderForResult(MediaStore.createDeleteRequest(fragment.getActivity().getContentResolver(), uris).getIntentSender(), 102, null, 0, 0, 0, null);
                    } else {
                        // With nothing to delete, the selection is cleared and the photos reloaded
                        // here. The steps after this try block then repeat the same reset.
                        selectedFolders.clear();
                        fragment.resetToolbar();
                        fragment.refreshPhotos();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TextHelper.logError(e, new StringBuilder("Exception during delete request: "), "TAG@@@");
                }
                // These steps run whether or not a delete request was launched. Because launching
                // the intent sender returns at once, the grid is refreshed and the selection
                // cleared before the user answers the system dialog.
                Log.d("TAG@@@", "Listssssss:Before notifyDataSetChanged, folderList size: " + ClubUtil.folders.size());
                ClubPhotoFragment.photosAdapter.notifyDataSetChanged();
                Log.d("TAG@@@", "Listssssss:After notifyDataSetChanged");
                selectedFolders.clear();
                fragment.resetToolbar();
                fragment.refreshPhotos();
                return;
            }
            default:
                // Any other mode clears the folder selection, resets the toolbar and reloads the
                // photos.
                fragment.selectedFolders.clear();
                fragment.resetToolbar();
                fragment.refreshPhotos();
                return;
        }
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ClubPhotosAdapter clubPhotosAdapter = ClubPhotoFragment.photosAdapter;
        this.fragment.getClass();
        // action_new opens ClubCreateAlbumActivity, action_select is consumed with no action, and
        // action_sort shows the sort dialog. Any other id returns false, so the menu event is not
        // consumed.
        int itemId = menuItem.getItemId();
        if (itemId != R.id.action_new) {
            if (itemId == R.id.action_select) {
                return true;
            }
            if (itemId == R.id.action_sort) {
                this.fragment.showSortDialog();
                return true;
            }
            return false;
        }
        this.fragment.startActivity(new Intent(this.fragment.requireActivity(), (Class<?>) ClubCreateAlbumActivity.class));
        return true;
    }
}
