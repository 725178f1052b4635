/*
 * Confirms and then deletes selected albums, where the map's keys are folder paths and true marks
 * a selected album. The dialog only passes the user's choice to its listener. deleteFolders
 * deletes every item of each selected album through the content resolver. It then replaces the
 * shared folderAlbums list with the albums that remain and passes that list on.
 */
package com.brilevia.gallery.root.supplement

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData
import com.brilevia.gallery.root.app_media.folderAlbums
import com.brilevia.gallery.root.club_callback.ClubDeleteAlbumCallbackListener
import com.brilevia.gallery.root.club_callback.ClubTwoAlbumsCallbackListener
import io.realm.Realm

/** Asks whether the selected albums are to be deleted. */
fun Context.deleteAlbums(listener: ClubTwoAlbumsCallbackListener, albums: HashMap<String, Boolean>, realm: Realm) {
    // Only entries set to true are counted, so deselected albums still in the map are left out.
    AlertDialog.Builder(this)
        .setMessage("Delete ${albums.count { it.value }} albums?")
        .setPositiveButton("Delete") { _, _ -> listener.delete() }
        .setNegativeButton("Cancel") { _, _ -> listener.cancel() }
        .show()
}

/** Deletes the media of the selected albums from the device and hands on the albums left. */
class FileDirectoryFetcher(private val context: Context) {
    fun deleteFolders(albums: HashMap<String, Boolean>, listener: ClubDeleteAlbumCallbackListener) {
        val left = ArrayList<FolderAlbumsClubData>()
        for (album in folderAlbums) {
            if (albums[album.folderPath] == true) {
                // Items without a uri are skipped.
                album.items.forEach { item -> item.uri?.let { context.contentResolver.delete(it, null, null) } }
            } else {
                left.add(album)
            }
        }
        folderAlbums = left
        listener.secondReScan(left)
    }
}
