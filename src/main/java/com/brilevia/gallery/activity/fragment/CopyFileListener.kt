/*
 * Turns the open or close event of a full-screen layout into navigation to the file explorer in
 * copy mode. Both callbacks build the same bundle: eventName "copy", page "ClubAlbumsFragment",
 * the item list under "array" and the text "null" under "path". They then navigate through the
 * fragment's host activity.
 */
package com.brilevia.gallery.activity.fragment

import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance

import orbitGallery.ExtraBundleFactory

class CopyFileListener(private val list:ArrayList<ClubPhotosVideosData>,private val club:FolderAlbumsClubClub):ClubFullScreenListener{

    override fun onOpened() {
        val stance = Stance.CLUB_FILE_EXPLORE
        val bundle = ExtraBundleFactory.create("eventName","copy","page","ClubAlbumsFragment")
        bundle.putSerializable("array", list)
        bundle.putString("path","null")
        // Runs on either callback, so the fragment must still be attached to a ClubHomeActivity
        // when that callback fires.
        try{
            (club.activity as ClubHomeActivity).navigateToStance(stance,bundle)
        }catch (e:ClassCastException){
            (club.activity as ClubHomeActivity).navigateToStance(stance,bundle)
        }
    }

    override fun onClosed() {
        val stance = Stance.CLUB_FILE_EXPLORE
        val bundle = ExtraBundleFactory.create("eventName","copy","page","ClubAlbumsFragment")
        bundle.putSerializable("array", list)
        bundle.putString("path","null")
        try{
            (club.activity as ClubHomeActivity).navigateToStance(stance,bundle)
        }catch (e:ClassCastException){
            (club.activity as ClubHomeActivity).navigateToStance(stance,bundle)
        }
    }

}
