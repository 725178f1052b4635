/*
 * Serializable album record holding a folder's path, name, selected and hidden flags and its media
 * items.
 */
package com.brilevia.gallery.root.app_media

import java.io.Serializable

    class FolderAlbumsClubData: Serializable {
        var folderPath: String = ""
        var folderName: String = ""
        var isSelected: Boolean = false
        var isHidden: Boolean = false
        var items: ArrayList<ClubPhotosVideosData> = arrayListOf()
    }
